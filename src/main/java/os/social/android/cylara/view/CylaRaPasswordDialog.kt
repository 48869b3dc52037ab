/*
 * Shows a dialog fragment where a room password is typed into a CylaRaPasswordView. The confirm
 * button stays disabled until the view reports the code complete. Confirming passes the joined
 * password to onPasswordEntered and then dismisses. The dismissal then fires onDismissCallback, so
 * both callbacks run in that order. Cancel and close only dismiss. The companion's show() finds a
 * FragmentActivity, creates the fragment with both callbacks set and shows it under TAG, logging
 * any failure instead of throwing.
 */
package os.social.android.cylara.view

import os.social.android.utils.showKeyboard
import app.util.CommonUtils
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.lifecycle.ActivityLifecycleBridge
import app.log.AppLog
import os.social.android.databinding.CylaRaDialogPasswordBinding
import os.social.android.widget.BaseDialogFragment
import ui.util2.setThrottledClickListener

class CylaRaPasswordDialog : BaseDialogFragment<CylaRaDialogPasswordBinding>() {

    var onPasswordEntered: ((String) -> Unit)? = null
    /**
     * Called from onDismiss, so it also runs after a successful confirm, not only on cancel.
     */
    var onDismissCallback: (() -> Any?)? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CylaRaDialogPasswordBinding {
        return CylaRaDialogPasswordBinding.inflate(inflater, container, false)
    }

    override fun isWealthLevelUpgrade(): Boolean = true

    /**
     * Makes the window transparent, full width, wrap-content height and centred. It returns true
     * on every path: when there is no window yet, after a setup error (which is logged), and on
     * success.
     */
    override fun skipWindowSetup(contentView: View): Boolean {
            try {
                val window = dialog?.window ?: return true
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                window.setGravity(Gravity.CENTER)
            } catch (t: Throwable) {
                CommonUtils.logGlobalError("audio room pwd dialog window error: ", t)
            }
            return true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Invoked after the base class has handled the dismissal; a null callback is skipped.
        onDismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Wiring happens only when the binding is available; otherwise no listeners are set.
        getBinding().onSuccess { binding ->
            binding.confirmTv.isEnabled = false

            binding.ivClose.setThrottledClickListener { dismiss() }
            binding.cancelTv.setThrottledClickListener { dismiss() }

            binding.confirmTv.setThrottledClickListener {
                // getPassword() concatenates whatever the boxes hold at click time, and the button
                // is only enabled once the view has reported completion.
                onPasswordEntered?.invoke(binding.passwordView.getPassword())
                dismiss()
            }

            // The enabled state follows every completeness report, so deleting a digit disables
            // confirm again.
            binding.passwordView.setOnPasswordStateChangeListener { password, isComplete ->
                binding.confirmTv.isEnabled = isComplete
            }

            // 自动弹出软键盘
            viewLifecycleOwner.lifecycleScope.launch {
                // Waits 200 ms before focusing the first box. The coroutine runs in the view
                // lifecycle scope, so it is cancelled if the view is destroyed first.
                delay(200)
                // Any failure while focusing or showing the keyboard is swallowed; the dialog
                // still works, only without the keyboard opened.
                try {
                    binding.passwordView.getFirstEditText()?.apply {
                        requestFocus()
                        dialog?.window?.let { window ->
                            this.showKeyboard(window)
                        }
                    }
                } catch (e: Throwable) {
                    // ignore
                }
            }
        }
    }

    companion object Launcher {
        fun show(
            context: Context,
            onPasswordEntered: ((String) -> Unit)?,
            onDismissCallback: (() -> Any?)?
        ) {
            try {
                // Falls back to the top activity when the given context is not a FragmentActivity,
                // and returns silently if neither is one.
                val activity = context as? FragmentActivity
                    ?: ActivityLifecycleBridge.topActivity as? FragmentActivity
                    ?: return
                
                // The fragment is passed as a factory together with TAG; the new instance gets
                // both callbacks before it is shown.
                BaseDialogFragment.show(activity.supportFragmentManager, {
                    CylaRaPasswordDialog().apply {
                        this.onPasswordEntered = onPasswordEntered
                        this.onDismissCallback = onDismissCallback
                    }
                }, TAG)
            } catch (t: Throwable) {
                AppLog.debug("tag_audio_room", "audio room pwd dialog error :" + t.toString())
            }
        }

        const val TAG = "CylaRaPasswordDialog"
    }
}
