/*
 * Subclasses supply a layout resource id and their view setup.
 */
package app.base

import androidx.annotation.LayoutRes

abstract class BaseDialog<T> {

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initView()
}
