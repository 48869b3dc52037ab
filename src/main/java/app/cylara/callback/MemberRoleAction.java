/*
 * More member dialog callbacks. Type 0 lifts a mute in the member's punishment info. Any other
 * type sets the nested member's role to 2. Each case then shows a confirming toast.
 */
package app.cylara.callback;

import android.view.View;

import os.social.android.R;
import os.social.android.cylara.view.CylaRaMemberDialog;
import os.social.android.request.data.cylara.CylaRaMember;
import os.social.android.utils.ToastUtils;

public final class MemberRoleAction implements kotlin.jvm.functions.Function0<Object> {
    public final CylaRaMemberDialog dialog;
    public final int type;
    public final CylaRaMember member;

    public MemberRoleAction(CylaRaMember cylaRaMember, CylaRaMemberDialog cylaRaMemberDialog, int i) {
        this.type = i;
        this.member = cylaRaMember;
        this.dialog = cylaRaMemberDialog;
    }

    @Override
    public final Object invoke() {
        // The dialog is held as a plain View, which is enough because only getContext is used, for
        // string lookup.
        View view = this.dialog;
        CylaRaMember cylaRaMember = this.member;
        switch (type) {
            case 0:
                cylaRaMember.getPunishInfo().setMute(false);
                ToastUtils.show(view.getContext().getString(R.string.cancel_ban_successfully));
                return kotlin.Unit.INSTANCE;
            default:
                // Role 2 is written straight onto the nested member record, and the toast then
                // reports the role change as done.
                cylaRaMember.getMember().setRole(2);
                ToastUtils.show(view.getContext().getString(R.string.successfully_set_up_property_management));
                return kotlin.Unit.INSTANCE;
        }
    }
}
