/*
 * After a follow, sets the view model's upload-result LiveData to true and calls the caller's
 * onFollowed callback. It then launches a coroutine in the view model scope that emits a
 * FollowChangedEvent for the user, flagged true.
 */
package os.social.android.account.viewmodel;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 关注成功回调：更新关注状态、通知调用方，并在 viewModel 作用域内启动后续任务。
 */
public final class FollowAction implements Function1<Object, Object> {

    public final AccountViewModel viewModel;
    /**
     * Invoked synchronously, before the event coroutine is launched.
     */
    public final Function0<Unit> onFollowed;
    public final String userId;

    public FollowAction(AccountViewModel viewModel, Function0<Unit> onFollowed, String userId) {
        this.viewModel = viewModel;
        this.onFollowed = onFollowed;
        this.userId = userId;
    }

    @Override
    public final Object invoke(Object p1) {
        AccountViewModel viewModel = this.viewModel;
        // setValue requires the main thread, and p1 is ignored, so any result counts as success.
        viewModel.getUploadResultLiveData().setValue(Boolean.TRUE);
        // If onFollowed throws, the launch below never happens and no FollowChangedEvent is
        // emitted.
        onFollowed.invoke();
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> app.media.EventFlowHolder.INSTANCE.emitEvent(new moments.event.MomentsEvent.FollowChangedEvent(userId, true), continuation));
        return Unit.INSTANCE;
    }
}
