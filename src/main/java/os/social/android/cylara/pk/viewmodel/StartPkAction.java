package os.social.android.cylara.pk.viewmodel;

import f6.e;

import kotlin.reflect.KProperty;

import os.social.android.cylara.pk.data.CylaRaPkStartParam;
import os.social.android.ext.ViewModelExtKt;

import app.function.l;

/**
 * 发起 PK 请求的结果回调。
 */
public final class StartPkAction implements l {

    public final CylaRaPkViewModel viewModel;
    public final CylaRaPkStartParam param;

    public StartPkAction(CylaRaPkViewModel viewModel, CylaRaPkStartParam param) {
        this.viewModel = viewModel;
        this.param = param;
    }

    /**
     * The response is ignored. The task gets the start param captured when this callback was
     * built, so it reflects the request rather than the server reply.
     */
    @Override
    public final Object invoke(Object p1) {
        KProperty<Object>[] properties = CylaRaPkViewModel.cacheProperties;
        CylaRaPkViewModel viewModel = this.viewModel;
        CylaRaPkStartParam param = this.param;
        ViewModelExtKt.launchUIWithLifecycle(viewModel, new CylaRaPkViewModel$startPk$2$1(viewModel, param, null));
        return e.a;
    }
}
