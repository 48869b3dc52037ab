/*
 * Shows a centered popup that fills a shared dialog layout from the title, content, icon and
 * background set beforehand, and hides the close, cancel and confirm controls, so it only displays
 * text.
 */
package os.social.android.family.view

import android.graphics.drawable.Drawable
import android.view.View
import os.android.lib.pop.core.CenterPopupView
import os.social.android.R
import os.social.android.databinding.WidgetDialogCommonBinding

class FamilyDebugDialogView(context: android.content.Context) : CenterPopupView(context) {
    /**
     * Must be assigned before the popup is created, since onCreate reads title and content and an
     * unset lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var title: String
    lateinit var content: String
    var icon: Drawable? = null
    var bg: Drawable? = null

    override fun getImplLayoutId(): Int {
        return R.layout.family_dialog_debug
    }

    override fun onCreate() {
        val binding = WidgetDialogCommonBinding.bind(popupImplView)
        // Copied to a local so the null check smart-casts; a null background leaves the layout's
        // own image in place.
        val bg = this.bg
        if (bg != null) {
            binding.backgroundImage.setImageDrawable(bg)
        }
        binding.closeImage.visibility =
            View.GONE
        binding.iconImage.let { imageView ->
            val icon = this.icon
            // A null icon collapses the image with GONE, so it takes no space.
            imageView.visibility = if (icon != null) {
                imageView.setImageDrawable(icon)
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        binding.titleText.let { textView ->
            textView.visibility =
                if (title.length > 0) View.VISIBLE else View.GONE
            textView.text = title
        }
        binding.contentText.text = this.content
        binding.cancelText.visibility =
            View.GONE
        binding.confirmText.visibility =
            View.GONE
    }
}
