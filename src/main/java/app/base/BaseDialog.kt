package app.base

import androidx.annotation.LayoutRes
import app.family.chat.ChatDependencyFactory
import app.family.chat.ServiceSupplier

abstract class BaseDialog<T> {

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initView()

    /**
     * These lazies have no locking, so both must first be read from one thread, or each may be
     * built twice.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ChatDependencyFactory.getApiService()
    }

    val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ServiceSupplier.getApiService()
    }
}
