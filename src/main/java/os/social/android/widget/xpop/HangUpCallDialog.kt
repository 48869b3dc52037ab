package os.social.android.widget.xpop

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import ui.util2.setThrottledClickListener
import os.android.lib.pop.core.BasePopupView
import os.android.lib.pop.core.CenterPopupView
import os.android.lib.pop.core.PopupInfo
import os.android.lib.pop.interfaces.OnConfirmListener
import os.social.android.R
import os.social.android.databinding.DialogHangupCallBinding

/**
 * The type Hang up call dialog.
 */
@SuppressLint("ViewConstructor")
class HangUpCallDialog(context: Context, val callback: OnConfirmListener?) : CenterPopupView(context) {

    /**
     * The layout file that the implementation view is built from.
     */
    override fun getImplLayoutId() = R.layout.dialog_hangup_call

    override fun onCreate() = DialogHangupCallBinding.bind(popupImplView).apply {
        // The confirm callback runs before dismiss(), and only on this button. A null callback is
        // skipped.
        tvConfirm.setThrottledClickListener {
            callback?.onConfirm()
            dismiss()
        }
        // Cancel and close call only dismiss(), so the callback never runs for them.
        tvCancel.setThrottledClickListener { dismiss() }
        ivClose.setThrottledClickListener { dismiss() }
    }.run { }

    /** The confirm button's action: the callback, then dismissal. */
    fun confirmHangUp() {
        callback?.onConfirm()
        dismiss()
    }

    companion object {
        /**
         * Show.
         *
         * @param context    The context.
         * @param onConfirm  The on confirm.
         */
        fun show(context: Context, onConfirm: OnConfirmListener?) {
            val view: BasePopupView = HangUpCallDialog(context, onConfirm)
            val config = PopupInfo()
            config.dismissOnBackPressed = true
            config.dismissOnTouchOutside = true
            config.autoDismiss = true
            config.hasShadowBg = true
            config.atView = null
            config.hasStatusBar = true
            config.popupAnimation = null
            config.requestFocus = true
            config.isLightStatusBar = false
            config.autoOpenSoftInput = true
            config.hasNavigationBar = true
            config.isDarkTheme = false
            config.isViewMode = false
            config.navigationBarColor = 0
            config.maxWidth = -1
            config.isLightNavigationBar = false
            config.isDestroyOnDismiss = true
            // Assignments run in order, so this colour replaces the 0 set above. The lines after
            // it repeat values already set.
            config.navigationBarColor = ContextCompat.getColor(context, R.color.Black_60)
            config.hasShadowBg = true
            config.autoDismiss = true
            config.dismissOnTouchOutside = true
            config.dismissOnBackPressed = true
            // The config is assigned before show() is called.
            view.popupInfo = config
            view.show()
        }
    }
}
