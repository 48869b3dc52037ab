/*
 * Supplies on demand either a new LiveFloatView bound to the chat's host activity or the result of
 * refreshing the free card, depending on kind.
 */
package app.chat.ui;

import androidx.fragment.app.FragmentActivity;

import app.host.ActivityHost;

import os.social.android.chat.view.ChatView;
import os.social.android.chat.view.LiveFloatView;

public final class LiveFloatViewProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ChatView view;

    public LiveFloatViewProvider(ChatView chatView, int kind) {
        this.kind = kind;
        this.view = chatView;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ChatView chatView = this.view;
                ActivityHost activityHost = chatView.host;
                // Without a host or a host activity the view cannot be built, so null is returned
                // instead.
                if (activityHost != null) {
                    FragmentActivity hostActivity = activityHost.getHostActivity();
                    if (hostActivity != null) {
                        return new LiveFloatView(hostActivity);
                    }
                    return null;
                }
                return null;
            // Any kind other than 0 runs the refresh.
            default:
                return this.view.refreshFreeCardIfVisible();
        }
    }
}
