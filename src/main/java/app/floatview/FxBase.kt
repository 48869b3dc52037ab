/*
 * Holds the configuration and runtime state of a floating view. The nested Builder carries
 * defaults for position, gravity, adsorption, dragging, error mapping and pending items. The outer
 * class keeps the same settings plus the parent size and an initialized flag. Several fields are
 * lateinit, so reading them before they are assigned throws. initLog creates the logger from the
 * tag and must run before updateEnableFx, which logs through it.
 */
package app.floatview

import app.floatview.listener.ErrorMapper
import app.floatview.log.FxLog
import app.layout.FxAnimatorHolder
import app.layout.FxBorderMargin
import os.android.floatview.assist.FxAdsorbDirection
import os.android.floatview.assist.FxDisplayMode
import os.android.floatview.assist.FxGravity
import os.social.android.widget.FloatView

open class FxBase {

    abstract class Builder<T, B : FxBase> {

        var floatView: FloatView? = null
        var listener: FxAnimatorHolder? = null
        var gravity: FxGravity = FxGravity.DEFAULT
        val displayMode: FxDisplayMode = FxDisplayMode.Normal
        val adsorbDirection: FxAdsorbDirection = FxAdsorbDirection.LEFT_OR_RIGHT
        var x = 0f
        var y = 0f
        val border: FxBorderMargin = FxBorderMargin()
        var tagSuffix = ""
        var adsorbEnabled = false
        var dragEnabled = false
        val debug = true
        var enableFx = true
        var errorMapper: ErrorMapper? = null
        val pending: ArrayList<Any?> = ArrayList()

        companion object {
            // Turns adsorption on and sets the tag suffix, which gets a leading dash only when the
            // suffix is non-empty.
            @JvmStatic
            fun applyDefaults(builder: FxConfigBuilder) {
                builder.adsorbEnabled = true
                val suffix = ""
                builder.tagSuffix = if (suffix.isNotEmpty()) "-$suffix" else ""
            }
        }
    }

    var x = 0f

    lateinit var floatView: FloatView

    var listener: FxAnimatorHolder? = null

    lateinit var gravity: FxGravity

    var y = 0f

    lateinit var displayMode: FxDisplayMode

    lateinit var adsorbDirection: FxAdsorbDirection

    lateinit var logger: FxBorderMargin

    var tag: String = ""

    lateinit var fxLog: FxLog

    var enableFx = false
    var adsorbEnabled = false
    var dragEnabled = false
    var fixedPosition = false
    var debug = false

    var sticky = false

    var errorMapper: ErrorMapper? = null

    var pending: ArrayList<Any?>? = null

    var parentWidth = 0
    var parentHeight = 0
    /**
     * Stays false until code elsewhere marks setup as done; nothing in this class sets it.
     */
    var initialized = false

    fun initLog(tagSuffix: String) {
        // Example: tagSuffix "a" and tag "main" give the log tag "Fx-a-main".
        val logTag = "$tagSuffix-$tag"
        fxLog = FxLog(debug, "Fx-$logTag")
    }

    fun updateEnableFx(enable: Boolean) {
        // Returns early when the value is unchanged, so only real changes are stored and logged.
        if (enableFx == enable) return
        enableFx = enable
        fxLog.info("update enableFx: [$enable]")
    }
}
