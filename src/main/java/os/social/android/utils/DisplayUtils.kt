/*
 * Converts dp to pixels and reads the screen size and the status-bar and navigation-bar heights.
 * Both bar heights come from the platform dimen resources, each read once through the given
 * context and once through the system resources, with the two values then reconciled. The
 * navigation bar height is looked up only when hasNavigationBar finds a visible bar in an
 * Activity's decor view. The top-level extensions at the end delegate to dpToPx, so callers can
 * write 12.dp.
 */
package os.social.android.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

object DisplayUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Int {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. For example,
        // 14dp at density 2.75 gives 38.5 + 0.5 = 39.0, which becomes 39. It uses the system
        // display density, not a context's density.
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int {
        // Any orientation other than portrait, including undefined, reads the landscape dimen
        // name.
        val isPortrait: Boolean =
            context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        // When no visible navigation bar is found, it returns 0 without reading resources, and
        // that covers every non-Activity context.
        if (hasNavigationBar(context)) {
            val resourceName =
                if (isPortrait) "navigation_bar_height" else "navigation_bar_height_landscape"

            try {
                // 检查资源是否存在
                val sysId = Resources.getSystem().getIdentifier(resourceName, "dimen", "android")
                if (sysId > 0) {
                    val result1: Int = context.resources.getDimensionPixelSize(sysId)
                    val result2: Int = Resources.getSystem().getDimensionPixelSize(sysId)

                    // The system value wins when it is at least as large. Otherwise the context
                    // value is rescaled by system density over context density: 126px with system
                    // density 2.5 and context density 2.625 gives 120.0, which rounds to 120.
                    if (result2 >= result1) {
                        return result2
                    }
                    val scaled =
                        result1 * Resources.getSystem().displayMetrics.density / context.resources.displayMetrics.density
                    return (if (scaled >= 0f) scaled + 0.5f else scaled - 0.5f).toInt()
                }
            } catch (exception: Resources.NotFoundException) {
                // Ignore
            }
        }
        return 0
    }

    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        // getRealSize reports the whole display, including the areas under system bars.
        val windowManager = context.applicationContext
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        return point.y
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        val windowManager = context.applicationContext
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        return point.x
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // System resources for status bar height
        val sysRes = Resources.getSystem()
        val sysId = sysRes.getIdentifier("status_bar_height", "dimen", "android")

        // When the platform has no status_bar_height dimen, 26dp converted at system density is
        // used.
        if (sysId <= 0) {
            return dpToPx(26f)
        }

        // If either read throws, the catch branch reads the system value again after a fresh
        // identifier lookup.
        val height = try {
            // Read the context value first
            val contextHeight = context.resources.getDimensionPixelSize(sysId)
            val sysHeight = sysRes.getDimensionPixelSize(sysId)

            // Prefer the system value unless the context value is larger
            if (sysHeight >= contextHeight) {
                sysHeight
            } else {
                // Scale the context resource value
                val scaled =
                    contextHeight * sysRes.displayMetrics.density / context.resources.displayMetrics.density
                (if (scaled >= 0f) scaled + 0.5f else scaled - 0.5f).toInt()
            }
        } catch (e: Exception) {
            // Fallback to system resources
            sysRes.getDimensionPixelSize(
                sysRes.getIdentifier(
                    "status_bar_height",
                    "dimen",
                    "android"
                )
            )
        }
        // A height of zero from any path also falls back to 26dp.
        return if (height == 0) dpToPx(26f) else height
    }

    @JvmStatic
    fun hasNavigationBar(context: Context): Boolean {
        // Only an Activity has a window to inspect, so any other context reports no bar.
        if (context !is Activity) {
            return false
        }

        val decorView = context.window.decorView as ViewGroup
        var hasNavBar = false

        // It checks only the decor view's direct children and stops at the first visible one whose
        // resource entry name is navigationBarBackground. An id with no resource name leaves
        // idName empty, so it never matches.
        for (i in 0..<decorView.childCount) {
            val child = decorView.getChildAt(i)
            val id = child.id

            if (id != View.NO_ID) {
                var idName = ""
                try {
                    idName = context.resources.getResourceEntryName(id)
                } catch (e: Exception) {
                    // Ignore
                }

                if ("navigationBarBackground".equals(idName) &&
                    child.visibility == View.VISIBLE
                ) {
                    hasNavBar = true
                    break
                }
            }
        }

        // A visible bar still counts as absent while the decor view requests
        // SYSTEM_UI_FLAG_HIDE_NAVIGATION.
        return if (hasNavBar) {
            (decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0
        } else {
            hasNavBar
        }
    }
}

fun dpToPx(dp: Float): Int = DisplayUtils.dpToPx(dp)

fun Number.dpToPx(): Int = DisplayUtils.dpToPx(toFloat())

val Number.dp: Int get() = DisplayUtils.dpToPx(toFloat())

/**
 * Unlike dp, this returns the unrounded float, so 1.5 at density 2 gives 3.0f.
 */
val Number.dpF: Float get() = toFloat() * Resources.getSystem().displayMetrics.density
