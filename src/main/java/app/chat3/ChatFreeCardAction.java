/*
 * Two callbacks share this Function0, and the int passed third to the constructor picks which one
 * runs; the three Object fields are cast differently for each. Kind 0 treats them as a free-card
 * item binding, the chat adapter and its view holder, and refreshes the card state only while the
 * item is on screen. Any other kind treats them as a recharge-wait handler, an activity and a
 * callback, and shows the waiting-for-recharge dialog. The return type differs by kind: Unit for
 * kind 0, a Boolean for the dialog kind.
 */
package app.chat3;

import android.graphics.drawable.Drawable;

import com.os.third_lib.adapter.viewholder.BaseViewHolder;

import app.call.line.CallRechargeWaitHandler;
import app.call.line.CancelCallback;
import app.log.AppLog;
import os.social.android.R;
import os.social.android.chat.adapter.ChatAdapter;
import os.social.android.chat.adapter.ChatMessageFreeCardViewHolder;
import os.social.android.common.activity.BaseActivity;
import os.social.android.databinding.ChatItemMessageFreeCardBinding;
import os.social.android.utils.DialogUtilsKt;
import os.social.android.utils.ResourceUtils;

public final class ChatFreeCardAction implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Selects the branch in invoke: 0 for the free-card refresh, any other value for the recharge
     * dialog.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The int is stored as kind even though it is the third parameter; the Object arguments keep
     * their order in first, second and third.
     */
    public ChatFreeCardAction(Object obj, Object obj2, int i, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A detached root layout means the holder may have been recycled or scrolled away,
                // so the update is skipped but Unit is still returned.
                if (((ChatItemMessageFreeCardBinding) this.first).rootLayout.isAttachedToWindow()) {
                    ChatMessageFreeCardViewHolder chatMessageFreeCardViewHolder = (ChatMessageFreeCardViewHolder) ((BaseViewHolder) this.third);
                    ((ChatAdapter) this.second).updateFreeCardState(chatMessageFreeCardViewHolder, true);
                }
                return kotlin.Unit.INSTANCE;
            default:
                CallRechargeWaitHandler handler = (CallRechargeWaitHandler) this.first;
                BaseActivity activity = (BaseActivity) this.second;
                kotlin.jvm.functions.Function0<?> callback = (kotlin.jvm.functions.Function0<?>) this.third;
                AppLog.INSTANCE.debug("tag_call", "isCallEnd: " + handler.isDismissing());
                // The dialog is shown only while the handler is not dismissing; the callback is
                // wrapped in a CancelCallback built with 0 before it is handed to the dialog.
                if (!handler.isDismissing()) {
                    String title = ResourceUtils.INSTANCE.getString2(R.string.waiting_recharge_remind);
                    String message = ResourceUtils.INSTANCE.getString2(R.string.waiting_recharge_remind_text);
                    String leaveText = ResourceUtils.INSTANCE.getString2(R.string.button_leave);
                    String rechargeText = ResourceUtils.INSTANCE.getString2(R.string.button_recharge);
                    Drawable drawable = ResourceUtils.INSTANCE.getDrawable(R.drawable.btn_primary_bg_12);
                    DialogUtilsKt.showCommonDialog(activity, title, message, null, rechargeText, new CancelCallback(0, callback), leaveText, null, drawable, null, true, true, true, true);
                    // TRUE reports that the dialog was shown, and FALSE that the handler was
                    // already dismissing.
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
        }
    }
}
