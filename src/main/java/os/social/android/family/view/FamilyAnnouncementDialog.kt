/*
 * Shows a centred family announcement popup with a fixed title, the given text, and close and
 * confirm buttons that both dismiss it. onCreate checks that each required view exists before it
 * wires anything, and throws with the name of the first missing one. Launcher.show builds a new
 * popup configuration on each call, allowing back-press and outside-touch dismissal and a dimmed
 * shadow, then attaches it to a new dialog and shows it.
 */
package os.social.android.family.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import os.android.lib.pop.core.BasePopupView
import os.android.lib.pop.core.CenterPopupView
import os.social.android.R
import os.social.android.utils.ResourceUtils
import os.social.android.widget.MaxHeightScrollView
import os.android.lib.pop.core.PopupInfo

class FamilyAnnouncementDialog(context: Context, val content: String?) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.family_dialog_announcement
    }

    override fun onCreate() {
        val root = popupImplView
        // id is changed before each lookup, so when the block is left early it names the view that
        // was not found.
        var id = R.id.contentLL
        // Binds the required views of the announcement layout; leaves the block on the first missing one
        run {
            ViewBindings.findChildViewById<LinearLayout>(root, id) ?: return@run
            id = R.id.divider
            ViewBindings.findChildViewById<View>(root, id) ?: return@run
            id = R.id.iv_background
            ViewBindings.findChildViewById<ImageView>(root, id) ?: return@run
            id = R.id.iv_close
            val ivClose = ViewBindings.findChildViewById<ImageView>(root, id) ?: return@run
            id = R.id.sv_content
            ViewBindings.findChildViewById<MaxHeightScrollView>(root, id) ?: return@run
            id = R.id.tv_confirm
            val tvConfirm = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.tv_content
            val tvContent = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            root as ConstraintLayout

            ivClose.setOnClickListener { dismiss() }


            tvTitle.text = ResourceUtils.getString2(R.string.family_announcement)
            // A null content leaves the TextView showing empty text.
            tvContent.text = content

            // Confirm does the same as the close icon: either one only dismisses the popup.
            tvConfirm.setOnClickListener {
                dismiss() }

            return
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    object Launcher {
        fun show(context: Context, content: String?) {
            val config = PopupInfo()
            // This single flag sets back-press dismissal, outside-touch dismissal, auto-dismiss,
            // the shadow background and keyboard move-up all together.
            val enabled = true
            config.dismissOnBackPressed = enabled
            config.dismissOnTouchOutside = enabled
            config.autoDismiss = enabled
            config.hasShadowBg = enabled
            config.atView = null
            config.moveUpToKeyboard = enabled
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
            // This overwrites the 0 assigned to shadowBgColor above, so the colour is the value that stays.
            config.shadowBgColor = ContextCompat.getColor(context, R.color.Black_60)

            val dialog: BasePopupView = FamilyAnnouncementDialog(context, content)
            // popupInfo must be assigned before show(), so that the popup is displayed with this
            // configuration.
            dialog.popupInfo = config
            dialog.show()
        }
    }
}
