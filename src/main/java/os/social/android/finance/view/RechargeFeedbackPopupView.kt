/*
 * A centred popup that gives recharge feedback, with a retry or help label and feedback and close
 * buttons. The layout is dialog_recharge_feedback. onCreate sets the label on the retry button
 * from retryMode, and each of the three buttons only dismisses the popup. onShow reports an
 * exposure event built from the scene. Launcher.show fills in product, scene and the popup options
 * before it calls show(), because onShow reads scene.
 */
package os.social.android.finance.view

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ui.util2.setThrottledClickListener
import os.android.lib.pop.core.CenterPopupView
import os.social.android.R
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.request.data.finance.RechargeInfo
import os.social.android.utils.DisplayUtils
import os.android.lib.pop.core.PopupInfo
import app.stats.StatsReporter
import java.util.concurrent.atomic.AtomicBoolean

class RechargeFeedbackPopupView(context: Context) : CenterPopupView(context) {
    lateinit var product: RechargeInfo.Product
    /**
     * A lateinit value that must be set before the popup is shown, because onShow reads it.
     */
    lateinit var scene: ChargeSceneEnum
    /**
     * 0 gives the retry label, and any other value gives the how-to-use label; onCreate reads it
     * once.
     */
    var retryMode = 1
    val exposed = AtomicBoolean()

    override fun getImplLayoutId(): Int =
        R.layout.dialog_recharge_feedback

    override fun onCreate() {
        // Because Launcher sets retryMode to 1, a popup opened through it always shows the
        // how-to-use text.
        requireViewById<TextView>(R.id.retryTV).setText(if (retryMode == 0) R.string.retry else R.string.how_to_use_gg)
        requireViewById<View>(R.id.retryTV).setThrottledClickListener {
            dismiss()
        }
        requireViewById<View>(R.id.feedbackTV).setThrottledClickListener {
            dismiss()
        }
        requireViewById<ImageView>(R.id.closeIV).setOnClickListener {
            dismiss()
        }
    }

    override fun onShow() {
        val args = mutableMapOf<String, String>()
        args["from"] = scene.from
        args["scene"] = scene.scene
        args["trigger_condition"] = scene.condition.toString()
        // The trigger condition is sent as a string because the event arguments map holds only
        // strings.
        StatsReporter.reportEvent("problem_feedback_recharge_exposure", args)
    }

    object Launcher {
        fun show(context: Context, product: RechargeInfo.Product, scene: ChargeSceneEnum) {
            RechargeFeedbackPopupView(context).run {
                this.product = product
                this.scene = scene
                retryMode = 1
                // Builds a fresh PopupInfo and sets it on the popup before show(), so the options
                // apply to this display.
                popupInfo = PopupInfo().run {
                    dismissOnBackPressed = true
                    dismissOnTouchOutside = true
                    autoDismiss = true
                    hasShadowBg = true
                    atView = null
                    moveUpToKeyboard = true
                    popupPosition = null
                    requestFocus = true
                    hasStatusBarShadow = false
                    hasNavigationBar = true
                    enableDrag = true
                    isClickThrough = false
                    isTouchThrough = false
                    isDestroyOnDismiss = false
                    shadowBgColor = 0x0
                    animationDuration = -0x1
                    requestFocus = true
                    // The popup is at most the screen width minus 65dp, converted to pixels.
                    maxWidth = Resources.getSystem().displayMetrics.widthPixels - DisplayUtils.dpToPx(65f)
                    // run returns the configured PopupInfo itself.
                    this
                }
                show()
                this
            }
        }
    }
}
