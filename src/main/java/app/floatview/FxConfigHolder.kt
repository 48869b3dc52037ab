package app.floatview

import android.app.Activity
import android.app.Application
import android.content.Context
import floatview.FxViewControl
import os.android.floatview.assist.FxScopeType

/**
 * The options of one installed float view (FloatingX's app helper): where it lives, which activities it stays out of,
 * how far from the screen edge it snaps and whether it animates. Made by [FxConfigBuilder].
 */
class FxConfigHolder : FxBase() {
    lateinit var context: Application
    var scopeType = FxScopeType.APP
    var autoDowngrade = false
    val blackList = ArrayList<String>()
    var edgeOffset = 0f
    var enableAnimation = false

    /** The control that moves the float view, set when its control first shows it. */
    var viewControl: FxViewControl? = null

    /** The float view follows the app's activities, so it watches their lifecycle. */
    val needLifecycle get() = true

    fun isAllowed(activity: Activity) = activity.javaClass.name !in blackList
}

class FxConfigBuilder : FxBase.Builder<FxConfigBuilder, FxConfigHolder>() {
    private var tag = ""
    private var context: Context? = null
    var scope = FxScopeType.APP
    val blackList = ArrayList<String>()
    var edgeOffset = 0f
    var enableAnimation = false

    fun setTag(tag: String) = apply { this.tag = tag }
    fun setContext(context: Context) = apply { this.context = context }

    fun build(): FxConfigHolder = FxConfigHolder().also { c ->
        c.context = checkNotNull(context) { "setContext() first" }.applicationContext as Application
        c.floatView = checkNotNull(floatView) { "no float view" }
        c.listener = listener
        c.gravity = gravity
        c.displayMode = displayMode
        c.adsorbDirection = adsorbDirection
        c.x = x
        c.y = y
        c.logger = border
        c.tag = tag
        c.adsorbEnabled = adsorbEnabled
        c.dragEnabled = dragEnabled
        c.debug = debug
        c.enableFx = enableFx
        c.errorMapper = errorMapper
        c.pending = pending
        c.scopeType = scope
        c.blackList.addAll(blackList)
        c.edgeOffset = edgeOffset
        c.enableAnimation = enableAnimation
        c.initLog(tagSuffix)
    }
}
