package os.social.android.cylara.pk.viewmodel;

import f6.e;

import kotlin.reflect.KProperty;

import os.social.android.ext.ViewModelExtKt;

import app.function.l;

/**
 * 结束 PK 请求的结果回调。
 */
public final class FinishPkAction implements l {

    public final CylaRaPkViewModel viewModel;

    public FinishPkAction(CylaRaPkViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        KProperty<Object>[] properties = CylaRaPkViewModel.cacheProperties;
        CylaRaPkViewModel viewModel = this.viewModel;
        Object result = p1;
        // The result is passed on untyped and unchecked, so a null result still starts the task.
        ViewModelExtKt.launchUIWithLifecycle(viewModel, new CylaRaPkViewModel$finishPk$2$1(viewModel, result, null));
        return e.a;
    }
}
