/*
 * Provides two debug popups: a bottom list sheet titled as a family debug menu, and a centred text
 * dialog. FamilyDebugListView builds on BottomListPopupView, checks that its layout holds every
 * required view, then pads the sheet above the navigation bar, shows a bold title and makes cancel
 * dismiss it. FamilyDebugDialogView fills a common dialog binding from its title, content, icon
 * and background fields, and hides its close, cancel and confirm controls.
 */
package os.social.android.family.utils

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import os.android.lib.pop.core.CenterPopupView
import os.social.android.R
import os.social.android.databinding.WidgetDialogCommonBinding
import os.social.android.utils.StatusBarUtils
import os.social.android.widget.xpop.BottomListPopupView
import ui.util2.setThrottledClickListener

class FamilyDebugManager {
    class FamilyDebugListView(context: Context) : BottomListPopupView(context, R.layout.widget_dialog_bottom_list, R.layout.widget_item_dialog_bottom_list) {
        /**
         * After super.onCreate(), every required view is looked up before any of them is changed.
         */
        override fun onCreate() {
            super.onCreate()

            val root = popupImplView
            // id is updated before each lookup, so when the block is left early it still holds the
            // missing view's ID for the exception message.
            var id = R.id.ll_title
            // Binds the required views of the list layout; leaves the block on the first missing one
            run {
                val llTitle = ViewBindings.findChildViewById<LinearLayout>(root, id) ?: return@run
                id = R.id.popup_divider
                ViewBindings.findChildViewById<View>(root, id) ?: return@run
                id = R.id.recyclerView
                ViewBindings.findChildViewById<RecyclerView>(root, id) ?: return@run
                // This cast throws ClassCastException if the popup root is not a ConstraintLayout.
                val rootLayout = root as ConstraintLayout
                id = R.id.s_line
                ViewBindings.findChildViewById<Space>(root, id) ?: return@run
                id = R.id.tv_cancel
                val tvCancel = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
                id = R.id.tv_subtitle
                ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
                id = R.id.tv_title
                val tvTitle = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
                id = R.id.v_line
                ViewBindings.findChildViewById<View>(root, id) ?: return@run
                id = R.id.v_separator
                ViewBindings.findChildViewById<View>(root, id) ?: return@run

                val navigationBarHeight = StatusBarUtils.getActivityNavigationBarHeight(context)

                // The bottom padding equals the navigation bar height, so the list and cancel row
                // stay above it. With a 48 px bar, the padding is (0, 0, 0, 48).
                rootLayout.setPadding(0, 0, 0, navigationBarHeight)

                llTitle.visibility = View.VISIBLE
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = "Family debug(For debug mode)"
                tvTitle.typeface = Typeface.DEFAULT_BOLD
                // The throttled listener drops rapid repeat taps, and the popup is dismissed with
                // an empty completion block.
                tvCancel.setThrottledClickListener { _ ->
                    dismissWith { }
                }
                // Returning here skips the throw, which is reached only when a lookup returned
                // null.
                return
            }
            // For example, if tv_cancel is missing, id is R.id.tv_cancel and the message gives
            // that resource's full name.
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }

        companion object {
            const val DEFAULT_FLAG = 0
        }
    }
    /**
     * title and content must be set before onCreate() runs. If either is still unset, onCreate() throws
     * UninitializedPropertyAccessException.
     */
    class FamilyDebugDialogView(context: android.content.Context) : CenterPopupView(context) {
        lateinit var title: String
        lateinit var content: String
        /**
         * When null, the icon view is hidden instead.
         */
        var icon: Drawable? = null
        /**
         * When null, the background image keeps whatever the layout defines.
         */
        var bg: Drawable? = null

        override fun getImplLayoutId(): Int {
            return R.layout.family_dialog_debug
        }

        override fun onCreate() {
            // bind requires the inflated family_dialog_debug layout to contain every view that
            // WidgetDialogCommonBinding expects.
            val binding = WidgetDialogCommonBinding.bind(popupImplView)
            if (bg != null) binding.backgroundImage.setImageDrawable(bg)
            binding.closeImage.visibility = View.GONE
            if (icon != null) {
                binding.iconImage.setImageDrawable(icon)
                binding.iconImage.setVisibility(VISIBLE)
            } else binding.iconImage.setVisibility(
                GONE
            )
            // An empty title hides the title view, but its text is still set below.
            if (title.length > 0) {
                binding.titleText.setVisibility(VISIBLE)
            } else {
                binding.titleText.setVisibility(GONE)
            }
            binding.titleText.setText(title)
            binding.contentText.setText(content)

            // Both action buttons are hidden, so the dialog shows only its icon, title and
            // content.
            binding.cancelText.setVisibility(GONE)
            binding.confirmText.setVisibility(GONE)

        }
    }
}
