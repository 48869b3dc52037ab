/*
 * Bottom popup for video enhancement settings whose toggles mirror LineCenter.lowLightOn and
 * LineCenter.denoiserOn. The binding is created lazily from popupImplView, so it exists only once
 * the popup content has been inflated. onCreate() pads the root view, repaints both toggles from
 * LineCenter and attaches throttled click listeners to six text and image views. The companion
 * updaters take the binding as a parameter, so they can repaint it without a dialog instance.
 */
package os.social.android.line.view

import app.family4.DialogActionHandler
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.call.line.DenoiserClickListener
import app.call.line.VideoEnhanceClickListener
import os.android.lib.pop.core.BottomPopupView
import os.social.android.R
import os.social.android.databinding.LayoutVideoEnhancementDialogBinding
import os.social.android.rtc.LineCenter
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import os.social.android.utils.StatusBarUtils
import ui.util2.setThrottledClickListener

class VideoEnhanceConfigDialog(context: Context) : BottomPopupView(context) {

    companion object {

        const val defaultValue = 0

        /**
         * Low-light state tints secondImageView Yellow300, otherwise transparent, and
         * secondTextView's selected state follows lowLightOn.
         */
        fun updateFirstToggle(binding: LayoutVideoEnhancementDialogBinding) {
            if (LineCenter.lowLightOn) {
                binding.secondImageView.setColorFilter(ColorHelper.getColor(R.color.Yellow300))
            } else {
                binding.secondImageView.setColorFilter(ColorHelper.getColor(R.color.transparent))
            }
            binding.secondTextView.isSelected = LineCenter.lowLightOn
        }

        /**
         * Same pattern for denoiserOn, driving the third image and text.
         */
        fun updateSecondToggle(binding: LayoutVideoEnhancementDialogBinding) {
            if (LineCenter.denoiserOn) {
                binding.thirdImageView.setColorFilter(ColorHelper.getColor(R.color.Yellow300))
            } else {
                binding.thirdImageView.setColorFilter(ColorHelper.getColor(R.color.transparent))
            }
            binding.thirdTextView.isSelected = LineCenter.denoiserOn
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_video_enhancement_dialog
    }

    var callback: (View) -> Unit = {}

    /**
     * bind() runs on the first read of binding, not when the dialog is constructed.
     */
    private val bindingLazy = lazy {
        LayoutVideoEnhancementDialogBinding.bind(popupImplView)
    }

    override fun onCreate() {
        val binding = binding
        // If context is not an AppCompatActivity, the safe cast gives null and navigationBarHeight
        // stays 0.
        val activity = context as? AppCompatActivity
        val window = activity?.window
        val rootView = window?.decorView
        var navigationBarHeight = 0
        if (activity!=null&&window!=null&&rootView!=null) {
            navigationBarHeight = StatusBarUtils.getNavigationBarHeight(rootView)
        }

        // Top padding is 36 dp, and bottom padding is 36 dp plus the bar height; for example, if
        // dpToPx(36f) returns 108 and the bar is 126, the bottom padding is 234.
        binding.root.setPadding(
            binding.root.paddingLeft,
            DisplayUtils.dpToPx(36.0f),
            binding.root.paddingRight,
            DisplayUtils.dpToPx(36.0f) + navigationBarHeight
        )
        // Toggle visuals are re-read from LineCenter every time onCreate() runs, so they match the
        // current state.
        updateFirstToggle(binding)
        updateSecondToggle(binding)
        binding.secondTextView.setThrottledClickListener { DialogActionHandler(binding, 12)(it) }
        // The second image's listener and the third image's listener receive the dialog as well as
        // the binding; the first and third text listeners receive only the binding.
        binding.secondImageView.setThrottledClickListener(VideoEnhanceClickListener(
                binding,
                this
            ))
        binding.firstTextView.setThrottledClickListener(DenoiserClickListener(binding))
        binding.firstImageView.setThrottledClickListener { DialogActionHandler(this, 13)(it) }
        binding.thirdTextView.setThrottledClickListener(VideoEnhanceClickListener(binding))
        binding.thirdImageView.setThrottledClickListener(DenoiserClickListener(
                binding,
                this
            ))
    }

    /**
     * Delegates to bindingLazy, so the first read in onCreate() is the one that binds
     * popupImplView.
     */
    val binding by bindingLazy
}
