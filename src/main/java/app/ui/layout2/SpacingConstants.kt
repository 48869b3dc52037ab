package app.ui.layout2

import util.DensityUtil

/**
 * 间距常量
 */
object SpacingConstants {

    @JvmField
    val smallMargin = DensityUtil.dp2px(5f)

    @JvmField
    val mediumMargin = DensityUtil.dp2px(7f)

    @JvmField
    val tinyMargin = DensityUtil.dp2px(5f)

    @JvmField
    val innerGap: Int

    @JvmField
    val outerGap: Int

    /**
     * Computed once, on first access to this object, and never recomputed.
     */
    init {
        DensityUtil.dp2px(5f)
        innerGap = DensityUtil.dp2px(3f)
        outerGap = DensityUtil.dp2px(3f)
    }
}
