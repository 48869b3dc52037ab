/*
 * Handles clicks for a ChatView in one of two ways chosen by mode. Mode 0 opens the rule dialog.
 * Any other mode opens the chat settings screen through the host's activity result launcher,
 * passing the peer user id and the session id.
 */
package app.chat.ui;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;

import app.host.ActivityHost;

import app.support.ActivityResultHelper;

import os.social.android.chat.activity.ChatSettingActivity;
import os.social.android.chat.view.ChatView;

public final class ChatViewClickListener2 implements View.OnClickListener {
    public final int mode;
    public final ChatView view;

    public ChatViewClickListener2(ChatView chatView, int mode) {
        this.mode = mode;
        this.view = chatView;
    }

    @Override
    public final void onClick(View view) {
        // If the view has no host, or the host has no result launcher, nothing happens and the
        // click is dropped without notice.
        if (this.mode != 0) {
            ChatView chatView = this.view;
            ActivityHost activityHost = chatView.host;
            if (activityHost != null) {
                ActivityResultHelper<Intent, ActivityResult> resultLauncher = activityHost.getResultLauncher();
                if (resultLauncher != null) {
                    ActivityHost activityHost2 = chatView.host;
                    Intent intent = new Intent(activityHost2 != null ? activityHost2.getHostActivity() : null, (Class<?>) ChatSettingActivity.class);
                    intent.putExtra("to", chatView.toUserId);
                    intent.putExtra("session_id", chatView.sessionId);
                    // The result is delivered to a ChatViewActionHandler built with kind 6 for
                    // this view.
                    resultLauncher.launch(intent, (kotlin.jvm.functions.Function1) new ChatViewActionHandler(chatView, 6));
                    return;
                }
                return;
            }
            return;
        }
        this.view.showSweetRuleDialog();
    }
}
