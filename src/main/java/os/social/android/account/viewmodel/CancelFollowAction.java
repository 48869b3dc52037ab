package os.social.android.account.viewmodel;

import androidx.lifecycle.ViewModelKt;

import f6.e;

import app.function.l;

/**
 * 取消关注成功回调：更新关注状态，并在 viewModel 作用域内启动后续任务。
 */
public final class CancelFollowAction implements l {

    public final AccountViewModel viewModel;
    public final String userId;

    public CancelFollowAction(AccountViewModel viewModel, String userId) {
        this.viewModel = viewModel;
        this.userId = userId;
    }

    /**
     * The argument is ignored. The live data is set to false, and unlike the follow path there is
     * no caller callback. setValue needs the main thread.
     */
    @Override
    public final Object invoke(Object p1) {
        AccountViewModel viewModel = this.viewModel;
        viewModel.uploadResultLiveData.setValue(Boolean.FALSE);
        kotlinx.coroutines.c_2.b(ViewModelKt.getViewModelScope(viewModel), null, null, new AccountViewModel$cancelFollow$2$1(userId, null), 3);
        return e.a;
    }
}
