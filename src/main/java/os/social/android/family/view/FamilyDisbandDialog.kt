/*
 * Shows a centred popup about disbanding. mode selects the message text and whether the transfer
 * button appears. Launcher.show builds the popup options, creates the dialog, sets mode, runs the
 * caller's configure block, attaches the options and shows it. onCreate reads mode when it builds
 * the views, so mode has to be set before show, which Launcher does.
 */
package os.social.android.family.view

import app.family4.DisbandDialogClickAction
import app.family4.DisbandDialogSetup
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import app.nordara.ActionDispatcher
import app.util5.DrawableFactory
import app.ui.listeners.MultiTargetClickListener
import os.android.lib.pop.core.CenterPopupView
import os.social.android.R
import os.social.android.databinding.FamilyDialogDisbandBinding
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils
import os.android.lib.pop.core.PopupInfo
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf

class FamilyDisbandDialog(context: Context) : CenterPopupView(context) {
    var confirmListener: View.OnClickListener? = null
    var callback: MultiTargetClickListener? = null
    /**
     * A mode of 0 shows the transfer button and the first message, and 1 shows the second message.
     * Any other value, such as 2, leaves the content text empty and hides the transfer button.
     */
    var mode: Int = 0

    override fun getImplLayoutId(): Int {
        return R.layout.family_dialog_disband
    }

    override fun onCreate() {
        // popupImplView holds the layout named by getImplLayoutId, so binding it here finds that
        // layout's views.
        val binding = FamilyDialogDisbandBinding.bind(popupImplView)

        binding.transferTv.setVisibleIf(mode == 0)
        binding.tvContent.text = when (mode) {
            0 -> ResourceUtils.getString2(R.string.disbanding_a_clan_cannot_be_restored)
            1 -> ResourceUtils.getString2(R.string.dissolving_a_family_will_not_be_possible)
            else -> ""
        }

        // Each button passes this dialog and a fixed index to its own action object and then
        // invokes it with the clicked view. The close and transfer buttons share one action type
        // and are told apart by 0 and 1.
        binding.ivClose.setThrottledClickListener { DisbandDialogClickAction(this, 0)(it) }

        binding.cancelTv.background = DrawableFactory.createSolidWithStroke(
            Color.WHITE,
            DisplayUtils.dpToPx(12f).toFloat(),
            ColorHelper.getColor(R.color.Gray250),
            DisplayUtils.dpToPx(1f)
        )

        binding.cancelTv.setThrottledClickListener { DisbandDialogSetup(this, 0)(it) }
        binding.disbandTv.setThrottledClickListener { ActionDispatcher(this, 25)(it) }

        binding.transferTv.setThrottledClickListener { DisbandDialogClickAction(this, 1)(it) }
    }

    companion object Launcher {
        fun show(
            context: Context,
            mode: Int,
            configure: FamilyDisbandDialog.() -> Unit
        ) {
            // Every option is set explicitly, so the dialog can be dismissed by back press or an
            // outside touch, can be dragged, and is not destroyed on dismiss.
            val config = PopupInfo()
            config.dismissOnBackPressed = true
            config.dismissOnTouchOutside = true
            config.autoDismiss = true
            config.hasShadowBg = true
            config.atView = null
            config.moveUpToKeyboard = true
            config.popupPosition = null
            config.hasStatusBar = true
            config.hasStatusBarShadow = false
            config.hasNavigationBar = true
            config.enableDrag = true
            config.isClickThrough = false
            config.isTouchThrough = false
            config.isDestroyOnDismiss = false
            config.shadowBgColor = 0
            config.animationDuration = -1
            config.requestFocus = true
            // This overrides the earlier shadowBgColor = 0, so it ends up as the Black_60 colour.
            config.shadowBgColor = ContextCompat.getColor(context, R.color.Black_60)
            // show() is called only after popupInfo is assigned, so the popup opens with these
            // options.
            FamilyDisbandDialog(context).apply {
                this.mode = mode
                // configure runs after mode is set, so the block can read or change mode and set
                // confirmListener and callback. popupInfo is assigned after it, so the block cannot
                // replace config.
                configure()
                popupInfo = config
            }.show()
        }
    }
}
