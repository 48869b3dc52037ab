/*
 * A Function0 that stores six constructor arguments and, on invoke, either forwards them to
 * ByteDanceBeautyAPIImpl.i or opens the PK contributors ranking dialog, depending on kind. Kind 0
 * treats the slots as the beauty API, a preset, a name and two strings; any other kind treats them
 * as the PK feature, the activity, a rank response and the end message.
 */
package io.agora.beautyapi.bytedance;


import os.social.android.cylara.activity.CylaRaActivity;
import os.social.android.cylara.pk.data.CylaRaPkContributorsRankResponse;
import os.social.android.cylara.pk.data.CylaRaPkEndMessageContent;
import os.social.android.cylara.pk.ui.CylaRaPkContributorsRankDialog;
import os.social.android.cylara.pk.ui.CylaRaPkFeature;


import unnamed.MiscActionCallback;

// Deferred action whose behaviour is selected by the kind passed to the constructor.
public final class b_2 implements kotlin.jvm.functions.Function0<Object> {

    public final int a;

    public final Object c;

    public final Object d;

    public final String b;

    public final Object e_2;

    public final Object f;

    /**
     * Arguments land in slots out of order: owner goes to c, first to d, name to b, extra to e_2
     * and payload to f.
     */
    public b_2(Object owner, Object first, String name, Object extra, Object payload, int kind) {
        a = kind;
        c = owner;
        d = first;
        b = name;
        e_2 = extra;
        f = payload;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
            return ByteDanceBeautyAPIImpl.i((ByteDanceBeautyAPIImpl) c, (BeautyPreset) d, b, (String) e_2, (String) f);
            default:
            // opens the contributors ranking once a PK round has ended
            int winTeam = ((CylaRaPkEndMessageContent) f).getWinTeam();
            CylaRaActivity cylaRaActivity = (CylaRaActivity) d;
            CylaRaPkContributorsRankResponse rankResponse = (CylaRaPkContributorsRankResponse) e_2;
            CylaRaPkFeature cylaRaPkFeature = (CylaRaPkFeature) c;
            String roomId = cylaRaActivity.getRoomId();
            String sessionId = cylaRaActivity.getSessionId();
            MiscActionCallback callback = new MiscActionCallback(cylaRaPkFeature, 6);
            // Room and session ids come from the activity, while the stored name is passed through
            // unchanged.
            CylaRaPkContributorsRankDialog.Companion.show(cylaRaActivity, roomId, sessionId, b, true, rankResponse, winTeam, callback);
            return kotlin.Unit.INSTANCE;
        }
    }
}
