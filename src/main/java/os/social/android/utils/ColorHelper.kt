/*
 * Color helpers that never throw. On bad input they fall back to a given default or to
 * Color.TRANSPARENT.
 */
package os.social.android.utils

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import os.social.android.MainApplication

object ColorHelper {
  fun getColor(resId: Int): Int =
    ContextCompat.getColor(MainApplication.instance, resId)

  /**
   * The fraction is scaled to 0..255 and truncated, so 0.5 gives alpha 127. A fraction outside
   * 0..1 makes setAlphaComponent throw, so the result is transparent.
   */
  fun withAlpha(fraction: Float, color: Int): Int =
    kotlin.runCatching { ColorUtils.setAlphaComponent(color, (fraction * 0xFF.toFloat()).toInt()) }
      .getOrDefault(Color.TRANSPARENT)

  fun parseColorOrDefault(defaultColor: Int, color: String?): Int =
    if (color == null || color.isBlank())
      defaultColor
    else
      kotlin.runCatching { Color.parseColor(color) }.getOrDefault(defaultColor)

  fun parseColorOrZero(color: String?): Int = kotlin.runCatching { Color.parseColor(color) }
    .getOrDefault(Color.TRANSPARENT)
}
