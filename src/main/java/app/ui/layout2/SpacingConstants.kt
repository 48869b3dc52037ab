/*
 * Holds pixel spacings converted once from dp by DisplayUtils.dpToPx when the object first loads:
 * margins of 5, 7 and 5 dp, and gaps of 3 dp.
 */
package app.ui.layout2

import os.social.android.utils.DisplayUtils

/**
 * 间距常量
 */
object SpacingConstants {

    @JvmField
    val smallMargin = DisplayUtils.dpToPx(5f)

    @JvmField
    val mediumMargin = DisplayUtils.dpToPx(7f)

    @JvmField
    val tinyMargin = DisplayUtils.dpToPx(5f)

    @JvmField
    val innerGap: Int

    @JvmField
    val outerGap: Int

    init {
        DisplayUtils.dpToPx(5f)
        innerGap = DisplayUtils.dpToPx(3f)
        outerGap = DisplayUtils.dpToPx(3f)
    }
}
