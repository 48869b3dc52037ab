/*
 * Once the start-PK request answers, runs startPkSuccess in a UI coroutine with the view model and
 * the start parameter captured at construction.
 */
package os.social.android.cylara.pk.viewmodel;


import kotlin.reflect.KProperty;

import os.social.android.cylara.pk.data.CylaRaPkStartParam;
import os.social.android.ext.ViewModelExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 发起 PK 请求的结果回调。
 */
public final class StartPkAction implements Function1<Object, Object> {

    public final CylaRaPkViewModel viewModel;
    public final CylaRaPkStartParam param;

    public StartPkAction(CylaRaPkViewModel viewModel, CylaRaPkStartParam param) {
        this.viewModel = viewModel;
        this.param = param;
    }

    @Override
    public final Object invoke(Object p1) {
        CylaRaPkViewModel viewModel = this.viewModel;
        CylaRaPkStartParam param = this.param;
        // p1 is never read, so any result, including null, triggers the same success flow with the
        // captured param.
        ViewModelExtKt.launchUIWithLifecycle(viewModel, c -> PkFlowsKt.startPkSuccess(viewModel, param, c));
        return Unit.INSTANCE;
    }
}
