/*
 * Reads resources and parses values through the application instance, returning a fixed fallback
 * instead of throwing. The fallbacks are transparent for colors, null for drawables, "" for
 * strings, 0 for dimensions and 0L for longs. Top-level functions at the end expose some of these
 * without the ResourceUtils prefix.
 */
package os.social.android.utils

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import os.social.android.MainApplication

object ResourceUtils {

  /**
   * 根据[colorRes]查询颜色，失败直接返回[Color.TRANSPARENT]
   */
  fun getColor(@ColorRes colorRes: Int): Int {
    return try {
      ContextCompat.getColor(MainApplication.instance, colorRes)
    } catch (e: Throwable) {
      e.printStackTrace()
      Color.TRANSPARENT
    }
  }

  /**
   * 根据[drawableRes]查询图片，失败返回null
   */
  fun getDrawable(@DrawableRes drawableRes: Int): Drawable? {
    return try {
      AppCompatResources.getDrawable(MainApplication.instance, drawableRes)
    } catch (e: Throwable) {
      e.printStackTrace()
      null
    }
  }

  /**
   * 根据[stringRes]查询文案，失败返回空字符串""
   */
  fun getString2(@StringRes stringRes: Int): String {
    return try {
      MainApplication.instance.getString(stringRes)
    } catch (e: Throwable) {
      e.printStackTrace()
      ""
    }
  }

  /**
   * 根据[stringRes]和[formatArgs]查询格式化的文案，失败返回空字符串""
   */
  fun getFormattedString(@StringRes stringRes: Int, vararg formatArgs: Any): String {
    return try {
      MainApplication.instance.getString(stringRes, *formatArgs)
    } catch (e: Throwable) {
      e.printStackTrace()
      ""
    }
  }

  /**
   * 根据[dimenRes]获取像素数，失败返回0
   */
  @Suppress("NOTHING_TO_INLINE")
  inline fun getDimensionPixelSize2(@DimenRes dimenRes: Int): Int {
    // Only Exception is caught here, unlike the Throwable catches elsewhere in this object. The
    // body is inlined into every caller.
    return try {
      MainApplication.instance.resources.getDimensionPixelSize(dimenRes)
    } catch (e: Exception) {
      0
    }
  }

  /**
   * 获取当前屏幕宽度
   */
  fun getScreenWidth(): Int {
    val dm = Resources.getSystem().displayMetrics
    return dm.widthPixels
  }

  fun parseColorSafe(color: String?): Int {
    return try {
      // A null or malformed string makes parseColor throw, which is turned into transparent.
      Color.parseColor(color)
    } catch (e: Throwable) {
      e.printStackTrace()
      Color.TRANSPARENT
    }
  }

  fun parseLongSafe(string: String?): Long {
    return try {
      // A null string gives 0L directly. Non-numeric text or values outside Long range throw
      // NumberFormatException, which also gives 0L.
      string?.toLong() ?: 0L
    } catch (e: Throwable) {
      e.printStackTrace()
      0L
    }
  }
}

/**
 * Shorthand for ResourceUtils.getColor with the same transparent fallback.
 */
fun getColor(@ColorRes colorRes: Int): Int = ResourceUtils.getColor(colorRes)

fun getFormattedString(@StringRes stringRes: Int, vararg formatArgs: Any): String =
  ResourceUtils.getFormattedString(stringRes, *formatArgs)

/**
 * Works on a null receiver as well, returning transparent for it.
 */
fun String?.parseColorSafe(): Int = ResourceUtils.parseColorSafe(this)
