/*
 * One Function1 class serves two PK request callbacks, selected by the type fixed at construction.
 * A type of 0 reads a PK info response and runs pkInfoSuccess. Any other value reads a PK config
 * response and runs pkConfigSuccess. Both branches run inside launchUIWithLifecycle on the same
 * view model.
 */
package os.social.android.cylara.pk.viewmodel;


import kotlin.reflect.KProperty;

import os.social.android.cylara.pk.data.CylaRaPkConfigResponse;
import os.social.android.cylara.pk.data.CylaRaPkResponse;
import os.social.android.ext.ViewModelExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * PK 信息 / PK 配置请求结果回调，按 type 分派。
 */
public final class PkResponseHandler implements Function1<Object, Object> {

    /**
     * Must match the class of the response passed to invoke.
     */
    public final int type;
    public final CylaRaPkViewModel viewModel;

    public PkResponseHandler(CylaRaPkViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        // A non-null result whose class does not fit the chosen branch throws ClassCastException
        // at the cast.
        switch (type) {
            case 0:  // pkInfo 回调
                CylaRaPkViewModel viewModel = this.viewModel;
                CylaRaPkResponse it = (CylaRaPkResponse) p1;
                // A null PK info result is dropped without starting any coroutine.
                if (it != null) {
                    ViewModelExtKt.launchUIWithLifecycle(viewModel, c -> PkFlowsKt.pkInfoSuccess(viewModel, it, c));
                }
                break;

            default:  // pkConfig 回调
                CylaRaPkViewModel viewModel2 = this.viewModel;
                CylaRaPkConfigResponse it2 = (CylaRaPkConfigResponse) p1;
                // The config branch does no null check, so a null result still reaches
                // pkConfigSuccess.
                ViewModelExtKt.launchUIWithLifecycle(viewModel2, c -> PkFlowsKt.pkConfigSuccess(viewModel2, it2, c));
                break;
        }
        return Unit.INSTANCE;
    }
}
