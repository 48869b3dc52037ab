/*
 * Success callbacks for the member dialog that bring the in-memory CylaRaMember in line with a
 * completed action. Type 0 marks the member as followed and refreshes the follow button. Type 1
 * clears the mic-closed flag, and any other type clears the kick-out flag. Both flag cases also
 * show a toast, with the string looked up through the dialog's context.
 */
package app.cylara.callback;

import os.social.android.R;
import os.social.android.cylara.view.CylaRaMemberDialog;
import os.social.android.request.data.cylara.CylaRaMember;
import os.social.android.utils.ToastUtils;

public final class MemberDialogAction implements kotlin.jvm.functions.Function0<Object> {
    public final CylaRaMemberDialog dialog;
    public final int type;
    public final CylaRaMember member;

    public MemberDialogAction(CylaRaMember cylaRaMember, CylaRaMemberDialog cylaRaMemberDialog, int i) {
        this.type = i;
        this.member = cylaRaMember;
        this.dialog = cylaRaMemberDialog;
    }

    @Override
    public final Object invoke() {
        CylaRaMemberDialog cylaRaMemberDialog = this.dialog;
        CylaRaMember cylaRaMember = this.member;
        switch (type) {
            case 0:
                // The following flag is written before updateFollowButton is called, so the
                // refresh happens after the member already holds the new value.
                cylaRaMember.setFollowing(true);
                cylaRaMemberDialog.updateFollowButton();
                return kotlin.Unit.INSTANCE;
            case 1:
                // Only the local punishment flag changes here; no request is made from this
                // callback.
                cylaRaMember.getPunishInfo().setCloseMic(false);
                ToastUtils.show(cylaRaMemberDialog.getContext().getString(R.string.successfully_unmute));
                return kotlin.Unit.INSTANCE;
            default:
                cylaRaMember.getPunishInfo().setKickOut(false);
                ToastUtils.show(cylaRaMemberDialog.getContext().getString(R.string.cancel_kick_successfully));
                return kotlin.Unit.INSTANCE;
        }
    }
}
