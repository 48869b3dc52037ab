/*
 * Shows an unread count in the chat title bar's tips text and hides the text when the count is
 * zero or below.
 */
package app.chat.ui;

import os.social.android.chat.view.ChatTitleBar;
import os.social.android.chat.view.ChatView;

public final class UnreadBadgeUpdater implements kotlin.jvm.functions.Function0 {
    public final long count;
    public final ChatView view;

    public UnreadBadgeUpdater(ChatView chatView, long count) {
        this.view = chatView;
        this.count = count;
    }

    @Override
    public final Object invoke() {
        ChatView chatView = this.view;
        ChatTitleBar chatTitleBar = chatView.getBinding().titleBar;
        long count = this.count;
        chatTitleBar.setTipsTextVisible(count > 0);
        // Counts above 99 are capped for display, so 150 shows "99+" and 42 shows "42"; a zero is
        // still written but stays hidden.
        chatView.getBinding().titleBar.setTipsText(count > 99 ? "99+" : String.valueOf(count));
        return kotlin.Unit.INSTANCE;
    }
}
