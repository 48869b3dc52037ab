package os.social.android.cylara.pk.viewmodel;

import f6.e;

import kotlin.reflect.KProperty;

import os.social.android.cylara.pk.data.CylaRaPkConfigResponse;
import os.social.android.cylara.pk.data.CylaRaPkResponse;
import os.social.android.ext.ViewModelExtKt;

import app.function.l;

/**
 * PK 信息 / PK 配置请求结果回调，按 type 分派。
 */
public final class PkResponseHandler implements l {

    public final int type;
    public final CylaRaPkViewModel viewModel;

    public PkResponseHandler(CylaRaPkViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        // Type 0 handles pkInfo results, and any other value handles pkConfig. The argument must
        // match the type, or the cast throws ClassCastException.
        switch (type) {
            case 0:  // pkInfo 回调
                CylaRaPkViewModel viewModel = this.viewModel;
                CylaRaPkResponse it = (CylaRaPkResponse) p1;
                KProperty<Object>[] properties = CylaRaPkViewModel.cacheProperties;
                // A null pkInfo result is dropped without starting any task.
                if (it != null) {
                    ViewModelExtKt.launchUIWithLifecycle(viewModel, new CylaRaPkViewModel$getPkInfo$2$1$1(viewModel, it, null));
                }
                break;

            default:  // pkConfig 回调
                CylaRaPkViewModel viewModel2 = this.viewModel;
                CylaRaPkConfigResponse it2 = (CylaRaPkConfigResponse) p1;
                KProperty<Object>[] properties2 = CylaRaPkViewModel.cacheProperties;
                // Unlike pkInfo, the config result is passed on even when it is null.
                ViewModelExtKt.launchUIWithLifecycle(viewModel2, new CylaRaPkViewModel$tryGetPkConfig$2$1(viewModel2, it2, null));
                break;
        }
        return e.a;
    }
}
