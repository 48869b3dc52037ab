package app.indicator

import android.view.View

import com.youth.banner.listener.OnPageChangeListener
import app.ui.layout2.IndicatorStyle

/**
 * Extends OnPageChangeListener so page changes reach the indicator; getIndicatorView may return
 * null.
 */
interface IndicatorHost : OnPageChangeListener {
    fun getIndicatorConfig(): IndicatorStyle
    fun getIndicatorView(): View?
    fun setIndicatorPosition(position: Int, count: Int)
}
