/*
 * Switches a chat view between a sweet title bar with a rounded background and the plain title.
 */
package app.chat.ui

import com.google.android.material.shape.CornerFamily
import os.social.android.databinding.ViewChatBinding
import os.social.android.utils.DisplayUtils
import ui.util2.setVisibleIf

object ChatTitleBarHelper {
    fun applyTitleBarMode(binding: ViewChatBinding, show: Boolean) {
        val sweetBg = binding.sweetBg
        sweetBg.setVisibleIf(show)
        if (show) {
            // Only the two top corners become rounded at 16 dp. Hiding leaves the shape as it was.
            sweetBg.shapeAppearanceModel = sweetBg.shapeAppearanceModel
                .toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, DisplayUtils.dpToPx(16f).toFloat())
                .setTopRightCorner(CornerFamily.ROUNDED, DisplayUtils.dpToPx(16f).toFloat())
                .build()
        }
        // Sweet and title visibility are always set to opposite values.
        binding.titleBar.apply {
            setSweetVisible(show)
            setTitleVisible(!show)
        }
    }
}
