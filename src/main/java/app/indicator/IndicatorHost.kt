package app.indicator

import android.view.View

import com.youth.banner.listener.OnPageChangeListener as BannerPageListener
import app.ui.layout2.IndicatorStyle

/**
 * Extends BannerPageListener so page changes reach the indicator; getIndicatorView may return
 * null.
 */
interface IndicatorHost : BannerPageListener {
    fun getIndicatorConfig(): IndicatorStyle
    fun getIndicatorView(): View?
    fun setIndicatorPosition(position: Int, count: Int)
}
