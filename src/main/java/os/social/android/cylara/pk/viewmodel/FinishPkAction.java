/*
 * Forwards the finish-PK request result unchanged to PkFlowsKt.finishPkSuccess inside a UI
 * coroutine started by launchUIWithLifecycle on the PK view model, then returns Unit at once.
 */
package os.social.android.cylara.pk.viewmodel;


import kotlin.reflect.KProperty;

import os.social.android.ext.ViewModelExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 结束 PK 请求的结果回调。
 */
public final class FinishPkAction implements Function1<Object, Object> {

    public final CylaRaPkViewModel viewModel;

    public FinishPkAction(CylaRaPkViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        CylaRaPkViewModel viewModel = this.viewModel;
        Object result = p1;
        // There is no null check here, so a null result also reaches finishPkSuccess.
        ViewModelExtKt.launchUIWithLifecycle(viewModel, c -> PkFlowsKt.finishPkSuccess(viewModel, result, c));
        return Unit.INSTANCE;
    }
}
