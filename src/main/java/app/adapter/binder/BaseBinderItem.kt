package app.adapter.binder

import android.content.Context
import com.os.third_lib.adapter.viewholder.BaseViewHolder

abstract class BaseBinderItem<T, VH : BaseViewHolder> {

    /**
     * Both lazies use NONE, so the first access to each must come from one thread.
     */
    val adapter: AdapterDelegate by lazy(LazyThreadSafetyMode.NONE) {
        DelegateFactory4()
    }
    val context: Context by lazy(LazyThreadSafetyMode.NONE) {
        ContextFactory()
    }

    abstract fun getViewHolder(): BaseViewHolder

    abstract fun reset()

}
