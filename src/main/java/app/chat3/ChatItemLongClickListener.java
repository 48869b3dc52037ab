/*
 * Long presses on a chat item are passed to the adapter's message callback together with the bound
 * item and view holder, captured when the listener is built.
 */
package app.chat3;

import android.view.View;

import com.os.third_lib.adapter.viewholder.BaseViewHolder;

import app.chat.ui.ChatActionHandler;
import os.social.android.chat.adapter.ChatAdapter;

public final class ChatItemLongClickListener implements View.OnLongClickListener {
    public final ChatAdapter adapter;
    public final ItemWrapper item;
    public final BaseViewHolder holder;

    public ChatItemLongClickListener(ChatAdapter chatAdapter, ItemWrapper itemWrapper, BaseViewHolder baseViewHolder) {
        this.adapter = chatAdapter;
        this.item = itemWrapper;
        this.holder = baseViewHolder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        ChatActionHandler chatActionHandler = this.adapter.messageCallback;
        // With no callback set the long press is not consumed (false); otherwise the callback's
        // Boolean decides whether Android treats it as handled.
        return chatActionHandler != null ? ((Boolean) chatActionHandler.invoke(this.item, this.holder)).booleanValue() : false;
    }
}
