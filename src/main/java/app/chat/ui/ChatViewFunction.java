package app.chat.ui;

import com.os.third_lib.adapter.viewholder.BaseViewHolder;

import app.chat3.ItemWrapper;

import os.android.im.bean.OSIMMessage;
import os.social.android.chat.view.ChatView;

import app.function.p_2;

public final class ChatViewFunction implements p_2 {
    public final int kind;
    public final ChatView view;

    public ChatViewFunction(ChatView chatView, int kind) {
        this.kind = kind;
        this.view = chatView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ChatView.sendAudioMessage(this.view, (String) obj, ((Integer) obj2).intValue());
            case 1:
                return ChatView.onItemClick(this.view, (ItemWrapper) obj, (BaseViewHolder) obj2);
            default:
                return ChatView.updateSendStatus(this.view, (OSIMMessage) obj, (BaseViewHolder) obj2);
        }
    }
}
