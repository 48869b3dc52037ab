package os.social.android.cylara.redpacket.viewmodel;

import f6.e;

import os.social.android.cylara.redpacket.data.CylaRaRedPacketSendParam;
import os.social.android.ext.ViewModelExtKt;

import app.function.l;

/**
 * 发红包请求的结果回调。
 */
public final class SendRedPacketAction implements l {

    public final CylaRaRedPacketSendViewModel viewModel;
    public final CylaRaRedPacketSendParam param;

    public SendRedPacketAction(CylaRaRedPacketSendViewModel viewModel, CylaRaRedPacketSendParam param) {
        this.viewModel = viewModel;
        this.param = param;
    }

    @Override
    public final Object invoke(Object p1) {
        CylaRaRedPacketSendViewModel viewModel = this.viewModel;
        CylaRaRedPacketSendParam param = this.param;
        // The response is ignored. The task gets only the send param captured with the request, so
        // it starts on every invocation, whatever the reply.
        ViewModelExtKt.launchUIWithLifecycle(viewModel, new CylaRaRedPacketSendViewModel$sendRedPacket$2$1(viewModel, param, null));
        return e.a;
    }
}
