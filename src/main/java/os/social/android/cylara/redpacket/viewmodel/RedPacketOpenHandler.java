/*
 * Routes an open-red-packet result by the type fixed at construction. A type of 0 sends it to
 * dialogOpenRedPacketSuccess on a dialog view model. Any other value sends it to
 * openRedPacketSuccess on a room view model. Both branches ignore a null response, pass the
 * captured packet and run inside launchUIWithLifecycle. The view model is stored as a plain
 * ViewModel and cast only when a non-null result arrives.
 */
package os.social.android.cylara.redpacket.viewmodel;

import androidx.lifecycle.ViewModel;


import os.social.android.cylara.redpacket.data.CylaRaRedPacket;
import os.social.android.cylara.redpacket.data.CylaRaRedPacketOpenResponse;
import os.social.android.ext.ViewModelExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 开红包结果回调，按 type 分派到弹窗 viewModel 或房间红包 viewModel。
 */
public final class RedPacketOpenHandler implements Function1<Object, Object> {

    public final int type;
    /**
     * Declared as the base ViewModel so one class can serve both view model kinds, and its real
     * class is checked only by the casts in invoke.
     */
    public final ViewModel viewModel;
    public final CylaRaRedPacket packet;

    public RedPacketOpenHandler(ViewModel viewModel, CylaRaRedPacket packet, int type) {
        this.type = type;
        this.viewModel = viewModel;
        this.packet = packet;
    }

    @Override
    public final Object invoke(Object p1) {
        // Type 0 expects an CylaRaRedPacketDialogViewModel, and any other value expects an
        // CylaRaRedPacketViewModel. A mismatch throws ClassCastException.
        switch (type) {
            case 0:  // 弹窗开包
                CylaRaRedPacketOpenResponse it = (CylaRaRedPacketOpenResponse) p1;
                if (it != null) {
                    // This cast runs after the null check, so a mismatched type and view model
                    // pair goes unnoticed while results are null.
                    CylaRaRedPacketDialogViewModel viewModel = (CylaRaRedPacketDialogViewModel) this.viewModel;
                    CylaRaRedPacket packet = this.packet;
                    ViewModelExtKt.launchUIWithLifecycle(viewModel, c -> RedPacketFlowsKt.dialogOpenRedPacketSuccess(viewModel, it, packet, c));
                }
                break;

            default:  // 房间红包开包
                CylaRaRedPacketOpenResponse it2 = (CylaRaRedPacketOpenResponse) p1;
                if (it2 != null) {
                    // The same applies here: the room view model cast happens only for a non-null
                    // response.
                    CylaRaRedPacketViewModel viewModel2 = (CylaRaRedPacketViewModel) this.viewModel;
                    CylaRaRedPacket packet2 = this.packet;
                    ViewModelExtKt.launchUIWithLifecycle(viewModel2, c -> RedPacketFlowsKt.openRedPacketSuccess(viewModel2, it2, packet2, c));
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
