package os.social.android.account.viewmodel;

import androidx.lifecycle.ViewModelKt;

import b7.b0_2;
import b7.u_2;

import f6.e;

import g7.m_2;

import os.social.android.oss.UploadModel;

import app.function.l;

/**
 * 头像上传完成回调：地址为空时在主线程通知调用方，否则更新资料中的头像。
 */
public final class UploadAvatarCallback implements l {

    public final AccountViewModel viewModel;
    public final l onUploaded;

    public UploadAvatarCallback(AccountViewModel viewModel, l onUploaded) {
        this.viewModel = viewModel;
        this.onUploaded = onUploaded;
    }

    @Override
    public final Object invoke(Object p1) {
        UploadModel result = (UploadModel) p1;
        // The result and its URL must be non-null. An empty URL counts as a failed upload, and
        // only onUploaded is notified.
        int length = result.getUrl().length();
        l onUploaded = this.onUploaded;
        AccountViewModel viewModel = this.viewModel;
        if (length == 0) {
            u_2 cs = ViewModelKt.getViewModelScope(viewModel);
            i7.b_2 dispatcher = b0_2.a;
            kotlinx.coroutines.c_2.b(cs, m_2.a, null, new AccountViewModel$uploadAvatar$1$3$1(onUploaded, null), 2);
        } else {
            // The profile's "avatar" field gets the file name, not the URL. onUploaded is handed
            // to updateProfile.
            viewModel.updateProfile("avatar", result.getFileName(), onUploaded);
        }
        return e.a;
    }
}
