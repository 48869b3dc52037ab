package os.social.android.account.viewmodel;

import androidx.lifecycle.ViewModelKt;

import f6.e;

import app.function.l;

/**
 * 关注成功回调：更新关注状态、通知调用方，并在 viewModel 作用域内启动后续任务。
 */
public final class FollowAction implements l {

    public final AccountViewModel viewModel;
    public final r6.a_2 onFollowed;
    public final String userId;

    public FollowAction(AccountViewModel viewModel, r6.a_2 onFollowed, String userId) {
        this.viewModel = viewModel;
        this.onFollowed = onFollowed;
        this.userId = userId;
    }

    /**
     * The argument is ignored. The live data is set to true before onFollowed runs, and the
     * follow-up task for userId starts after that. setValue needs the main thread.
     */
    @Override
    public final Object invoke(Object p1) {
        AccountViewModel viewModel = this.viewModel;
        viewModel.uploadResultLiveData.setValue(Boolean.TRUE);
        onFollowed.invoke();
        kotlinx.coroutines.c_2.b(ViewModelKt.getViewModelScope(viewModel), null, null, new AccountViewModel$follow$3$1(userId, null), 3);
        return e.a;
    }
}
