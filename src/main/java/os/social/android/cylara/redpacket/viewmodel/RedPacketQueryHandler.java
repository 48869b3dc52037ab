/*
 * Routes red packet query results by the type fixed at construction. A type of 0 casts the result
 * to a list response and runs redPacketListSuccess. Any other value casts it to an open response
 * and runs redPacketReceiveHistorySuccess. Both branches use the same room view model and
 * launchUIWithLifecycle.
 */
package os.social.android.cylara.redpacket.viewmodel;


import os.social.android.cylara.redpacket.data.CylaRaRedPacketListResponse;
import os.social.android.cylara.redpacket.data.CylaRaRedPacketOpenResponse;
import os.social.android.ext.ViewModelExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 红包列表 / 领取记录查询结果回调，按 type 分派。
 */
public final class RedPacketQueryHandler implements Function1<Object, Object> {

    public final int type;
    public final CylaRaRedPacketViewModel viewModel;

    public RedPacketQueryHandler(CylaRaRedPacketViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        // If type does not match the result's class, a non-null result throws ClassCastException
        // at the cast.
        switch (type) {
            case 0:  // 列表查询
                CylaRaRedPacketListResponse it = (CylaRaRedPacketListResponse) p1;
                // A null list result is ignored and starts no coroutine.
                if (it != null) {
                    CylaRaRedPacketViewModel viewModel = this.viewModel;
                    ViewModelExtKt.launchUIWithLifecycle(viewModel, c -> RedPacketFlowsKt.redPacketListSuccess(viewModel, it, c));
                }
                break;

            default:  // 领取记录
                CylaRaRedPacketOpenResponse it2 = (CylaRaRedPacketOpenResponse) p1;
                // The history branch has no null check, so a null result still reaches
                // redPacketReceiveHistorySuccess.
                CylaRaRedPacketViewModel viewModel2 = this.viewModel;
                ViewModelExtKt.launchUIWithLifecycle(viewModel2, c -> RedPacketFlowsKt.redPacketReceiveHistorySuccess(viewModel2, it2, c));
                break;
        }
        return Unit.INSTANCE;
    }
}
