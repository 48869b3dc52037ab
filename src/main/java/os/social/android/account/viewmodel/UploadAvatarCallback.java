/*
 * Receives an avatar upload result and checks its URL. An empty URL reports false to the caller
 * from a coroutine on the main dispatcher. A non-empty URL leads to updateProfile with the key
 * "avatar", the upload's file name and the same callback, which is passed on for updateProfile to
 * use.
 */
package os.social.android.account.viewmodel;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import os.social.android.oss.UploadModel;

/**
 * 头像上传完成回调：地址为空时在主线程通知调用方，否则更新资料中的头像。
 */
public final class UploadAvatarCallback implements Function1<UploadModel, Unit> {

    public final AccountViewModel viewModel;
    public final Function1<? super Boolean, Unit> onUploaded;

    public UploadAvatarCallback(AccountViewModel viewModel, Function1<? super Boolean, Unit> onUploaded) {
        this.viewModel = viewModel;
        this.onUploaded = onUploaded;
    }

    @Override
    public final Unit invoke(UploadModel result) {
        // Calling length() on a null URL would throw NullPointerException, so the upload model
        // must carry a non-null URL, possibly empty.
        int length = result.getUrl().length();
        Function1<? super Boolean, Unit> onUploaded = this.onUploaded;
        AccountViewModel viewModel = this.viewModel;
        if (length == 0) {
            // Dispatching to Main means onUploaded receives false on the main thread after this
            // method has already returned.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> onUploaded.invoke(false));
        } else {
            // Sends the file name rather than the URL, and this method does not call onUploaded
            // itself on this path.
            viewModel.updateProfile("avatar", result.getFileName(), onUploaded);
        }
        return Unit.INSTANCE;
    }
}
