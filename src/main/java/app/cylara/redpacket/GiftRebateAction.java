/*
 * Kotlin no-argument callback that, when invoked, marks the captured red-packet open response as
 * gift-rebated and returns Unit.
 */
package app.cylara.redpacket;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import os.social.android.cylara.redpacket.data.CylaRaRedPacketOpenResponse;

public final class GiftRebateAction implements Function0 {
    public final int mode;
    public final CylaRaRedPacketOpenResponse response;

    public GiftRebateAction(CylaRaRedPacketOpenResponse response, int mode) {
        this.mode = mode;
        this.response = response;
    }

    @Override
    public Object invoke() {
        // Mode 0 and every other mode run the same step, so the response flag is set to TRUE
        // whatever mode was given.
        switch (mode) {
            case 0:
                response.setGiftRebated(Boolean.TRUE);
                return Unit.INSTANCE;

            case 1:
            default:
                response.setGiftRebated(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
