/*
 * Defers the banner pendant check until the main thread's message queue has no pending work. When
 * the queue goes idle, queueIdle launches bannerPendantCheck with the stored view config and chat
 * view in the given lifecycle scope. BannerErrorHandler is installed as the coroutine's exception
 * handler.
 */
package os.social.android.family.view;

import android.os.MessageQueue;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlinx.coroutines.CoroutineExceptionHandler;

import app.family.chat.FamilyChatViewConfig;

import app.family4.BannerErrorHandler;

public final class BannerPendantIdleHandler implements MessageQueue.IdleHandler {
    public final FamilyChatViewConfig callback;
    public final LifecycleCoroutineScope scope;
    public final FamilyChatView chatView;

    public BannerPendantIdleHandler(LifecycleCoroutineScope lifecycleCoroutineScope, FamilyChatViewConfig familyChatViewConfig, FamilyChatView familyChatView) {
        this.scope = lifecycleCoroutineScope;
        this.callback = familyChatViewConfig;
        this.chatView = familyChatView;
    }

    @Override
    public final boolean queueIdle() {
        // Checks the banner pendant once the main thread is idle
        kotlinx.coroutines.BuildersKt.launch(this.scope, new BannerErrorHandler(CoroutineExceptionHandler.Key), kotlinx.coroutines.CoroutineStart.DEFAULT, BannerPendantCheckKt.bannerPendantCheck(this.callback, this.chatView));
        // Returning false removes this handler from the queue, so the check runs once for each
        // time the handler is registered.
        return false;
    }
}
