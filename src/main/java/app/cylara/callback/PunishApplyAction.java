/*
 * Sets one punishment flag to true on a member. Type 0 kicks the member out, type 1 mutes, and any
 * other type closes the mic.
 */
package app.cylara.callback;

import os.social.android.request.data.cylara.CylaRaMember;

public final class PunishApplyAction implements kotlin.jvm.functions.Function0<Object> {
    public final int actionType;
    public final CylaRaMember member;

    public PunishApplyAction(CylaRaMember cylaRaMember, int i) {
        this.actionType = i;
        this.member = cylaRaMember;
    }

    @Override
    public final Object invoke() {
        CylaRaMember cylaRaMember = this.member;
        // These are the counterparts of the flags cleared in MemberDialogAction and
        // MemberRoleAction, so one member object tracks both applying and lifting a punishment.
        switch (actionType) {
            case 0:
                cylaRaMember.getPunishInfo().setKickOut(true);
                return kotlin.Unit.INSTANCE;
            case 1:
                cylaRaMember.getPunishInfo().setMute(true);
                return kotlin.Unit.INSTANCE;
            default:
                cylaRaMember.getPunishInfo().setCloseMic(true);
                return kotlin.Unit.INSTANCE;
        }
    }
}
