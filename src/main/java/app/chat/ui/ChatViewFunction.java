/*
 * Adapts three two-argument ChatView callbacks to one Function2, picking the target by kind and
 * casting the untyped arguments.
 */
package app.chat.ui;

import com.os.third_lib.adapter.viewholder.BaseViewHolder;

import app.chat3.ItemWrapper;

import os.android.im.bean.OSIMMessage;
import os.social.android.chat.view.ChatView;

import kotlin.jvm.functions.Function2;

public final class ChatViewFunction implements Function2 {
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
                return this.view.sendAudioMessage((String) obj, ((Integer) obj2).intValue());
            case 1:
                return this.view.onItemClick((ItemWrapper) obj, (BaseViewHolder) obj2);
            // Every kind other than 0 and 1 lands here, and an argument of the wrong type fails
            // with ClassCastException in any branch.
            default:
                return this.view.updateSendStatus((OSIMMessage) obj, (BaseViewHolder) obj2);
        }
    }
}
