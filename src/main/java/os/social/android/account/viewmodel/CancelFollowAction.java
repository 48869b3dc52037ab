/*
 * After an unfollow, writes false into the view model's upload-result LiveData. It then launches a
 * coroutine in the view model scope that emits a FollowChangedEvent for the user, flagged false,
 * through EventFlowHolder.
 */
package os.social.android.account.viewmodel;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 取消关注成功回调：更新关注状态，并在 viewModel 作用域内启动后续任务。
 */
public final class CancelFollowAction implements Function1<Object, Object> {

    public final AccountViewModel viewModel;
    public final String userId;

    public CancelFollowAction(AccountViewModel viewModel, String userId) {
        this.viewModel = viewModel;
        this.userId = userId;
    }

    @Override
    public final Object invoke(Object p1) {
        AccountViewModel viewModel = this.viewModel;
        // LiveData.setValue must be called on the main thread, so this callback has to be invoked
        // there; the p1 argument is never read.
        viewModel.getUploadResultLiveData().setValue(Boolean.FALSE);
        // The emission runs in viewModelScope, so it is cancelled if the view model is cleared
        // before the coroutine gets to run.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> app.media.EventFlowHolder.INSTANCE.emitEvent(new moments.event.MomentsEvent.FollowChangedEvent(userId, false), continuation));
        return Unit.INSTANCE;
    }
}
