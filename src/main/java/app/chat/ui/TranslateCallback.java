/*
 * Marks a chat message as being translated and refreshes the list to show it. It clears the
 * message's translate extra, asks the adapter to show the translating state in the given stub, and
 * can scroll to the newest item. The invocation argument is ignored, and the result is Unit.
 */
package app.chat.ui;

import androidx.databinding.ViewStubProxy;

import com.os.third_lib.adapter.base.CommonAdapterHelper;

import os.android.im.IMClient;
import os.android.im.bean.OSIMMessage;
import os.social.android.chat.adapter.ChatAdapter;
import os.social.android.chat.view.ChatView;
import os.social.android.databinding.ViewChatBinding;

public final class TranslateCallback implements kotlin.jvm.functions.Function1 {
    public final OSIMMessage message;
    public final boolean scrollToBottom;
    public final ViewStubProxy stub;
    public final ChatView view;

    public TranslateCallback(OSIMMessage oSIMMessage, ChatView chatView, ViewStubProxy viewStubProxy, boolean scrollToBottom) {
        this.message = oSIMMessage;
        this.view = chatView;
        this.stub = viewStubProxy;
        this.scrollToBottom = scrollToBottom;
    }

    @Override
    public final Object invoke(Object obj) {
        OSIMMessage oSIMMessage = this.message;
        IMClient.setMessageExtra(oSIMMessage, "translate", "");
        ChatView chatView = this.view;
        ChatAdapter chatAdapter = chatView.binding.mAdapter;
        if (chatAdapter != null) {
            chatAdapter.showTranslating(oSIMMessage, this.stub);
        }
        if (this.scrollToBottom) {
            ViewChatBinding viewChatBinding = chatView.binding;
            CommonAdapterHelper adapterHelper = viewChatBinding.mAdapter;
            // Scrolls to the last position, so 20 items give position 19; without an adapter the
            // fallback count of 1 gives position 0.
            viewChatBinding.recyclerView.smoothScrollToPosition((adapterHelper != null ? adapterHelper.getItemCount() : 1) - 1);
        }
        return kotlin.Unit.INSTANCE;
    }
}
