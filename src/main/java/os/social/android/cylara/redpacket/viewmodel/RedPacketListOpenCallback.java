/*
 * Casts the open-red-packet result from the list to CylaRaRedPacketOpenResponse. When the result
 * is non-null, it runs listOpenRedPacketSuccess in a UI coroutine with the view model, the
 * response and the captured packet. A null result does nothing.
 */
package os.social.android.cylara.redpacket.viewmodel;


import os.social.android.cylara.redpacket.data.CylaRaRedPacket;
import os.social.android.cylara.redpacket.data.CylaRaRedPacketOpenResponse;
import os.social.android.ext.ViewModelExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 红包列表中开红包的结果回调。
 */
public final class RedPacketListOpenCallback implements Function1<Object, Object> {

    public final CylaRaRedPacketListViewModel viewModel;
    public final CylaRaRedPacket packet;

    public RedPacketListOpenCallback(CylaRaRedPacketListViewModel viewModel, CylaRaRedPacket packet) {
        this.viewModel = viewModel;
        this.packet = packet;
    }

    @Override
    public final Object invoke(Object p1) {
        // A non-null result of another class throws ClassCastException here.
        CylaRaRedPacketOpenResponse it = (CylaRaRedPacketOpenResponse) p1;
        if (it != null) {
            CylaRaRedPacketListViewModel viewModel = this.viewModel;
            CylaRaRedPacket packet = this.packet;
            // Pairs the response with the packet this callback was created for, not one read from
            // the response.
            ViewModelExtKt.launchUIWithLifecycle(viewModel, c -> RedPacketFlowsKt.listOpenRedPacketSuccess(viewModel, it, packet, c));
        }
        return Unit.INSTANCE;
    }
}
