/*
 * A centred popup that asks the user to accept a microphone invitation. It uses the common dialog
 * layout, fills in its title, text and two buttons, and wires the buttons to callbacks once the
 * popup is created.
 */
package os.social.android.cylara.view

import actions.CallbackDispatcher
import app.callbacks2.ActionCallback
import app.nordara.CallbackAdapter
import android.content.Context
import android.view.View
import ui.util2.setThrottledClickListener
import os.android.lib.pop.core.CenterPopupView
import os.social.android.R
import os.social.android.databinding.WidgetDialogCommonBinding

class CylaRaMicInvitationDialog(context: Context) : CenterPopupView(context) {
    /**
     * The binding is built lazily on first access, which happens in onCreate once the layout named
     * by getImplLayoutId exists.
     */
    val binding by lazy {
        ActionCallback(this, 20)() as WidgetDialogCommonBinding
    }

    lateinit var confirm: () -> Unit
    lateinit var cancel: () -> Unit

    override fun getImplLayoutId(): Int {
        return R.layout.widget_dialog_common
    }

    override fun onCreate() {
        binding.closeImage.visibility = View.VISIBLE
        binding.titleText.setText(R.string.mic_invitation)
        binding.contentText.setText(R.string.room_inviting_you_to_put_on_the_microphone)
        binding.confirmText.setText(R.string.agree)
        binding.cancelText.setText(R.string.reject)
        binding.confirmText.setBackgroundResource(R.drawable.btn_primary_bg_12)
        // The reject button and the close icon send the same dispatch, so both count as declining;
        // the throttled listener ignores rapid repeat taps.
        binding.cancelText.setThrottledClickListener {
            CallbackDispatcher(this, 28)(null)
        }
        binding.closeImage.setThrottledClickListener {
            CallbackDispatcher(this, 28)(null)
        }
        // The agree button goes through a different callback from reject and close.
        binding.confirmText.setThrottledClickListener {
            CallbackAdapter(this, 1)(null)
        }
    }
}
