/*
 * Adapts three untyped captured objects to three listener interfaces, and each callback casts them
 * to the types that interface needs. Scroll changes turn a spacer's on-screen position into a
 * clamped fade fraction, and confirmation starts a mute. Tab setup inflates an icon view for each
 * emoji page.
 */
package androidx.media3.exoplayer.analytics

import android.view.LayoutInflater
import android.widget.Space

import androidx.core.widget.NestedScrollView

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator



import app.util5.ImageLoader
import os.android.lib.pop.interfaces.OnConfirmListener

import os.social.android.cylara.view.CylaRaEmojiDialog
import os.social.android.databinding.CylaRaDialogEmojiBinding
import os.social.android.databinding.CylaRaDialogTabViewBinding
import os.social.android.family.data.FamilyMuteConfigResponse
import os.social.android.family.view.FamilyProfileOperationDialog
import os.social.android.family.viewmodel.FamilyProfileOperationViewModel
import os.social.android.profile.weight.ProfileNestedScrollView
import os.social.android.request.data.cylara.CylaRaEmojiResponse

class CallbackAdapter(
    @JvmField val any: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : TabLayoutMediator.TabConfigurationStrategy, OnConfirmListener, NestedScrollView.OnScrollChangeListener {

    /**
     * The first call stores the spacer's Y in pullOffset as the baseline. With a baseline of 400
     * and a current Y of 100, distance is 0.25 and the callback gets 0.75. A Y at or above the
     * baseline gives 0, and a negative Y gives 1. Any throwable, including a failed cast, is
     * ignored.
     */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        try {
            (any as ProfileNestedScrollView).run {
                (second as Space).getLocationOnScreen(location)
                val currPullOffset = location[1]
                if (pullOffset == 0) {
                    pullOffset = currPullOffset
                }
                val distance =
                    currPullOffset.toFloat() / pullOffset
                (third as (Float) -> Any?).invoke(
                    1f - (if (distance < 0f) {
                        0f
                    } else distance).let { if (it > 1f) 1f else it })
            }
        } catch (e: Throwable) {
            // ignored
        }
    }


    /**
     * The loading state is shown before the mute request, which uses the duration from the
     * captured config.
     */
    override fun onConfirm() {
        (any as FamilyProfileOperationDialog).showLoading()
        (second as FamilyProfileOperationViewModel).muteUser((third as FamilyMuteConfigResponse).duration)
    }

    /**
     * If there is no page at this index, or no page list, the icon URL is null; setSelected gets
     * true only when the first tab is configured.
     */
    override fun onConfigureTab(p0: TabLayout.Tab, p1: Int) {
        val tabViewBinding = CylaRaDialogTabViewBinding.inflate(
            LayoutInflater.from((any as CylaRaDialogEmojiBinding).tabLayout.context), null, false
        )
        ImageLoader.loadImage(
            tabViewBinding.iconIv,
            (second as CylaRaEmojiResponse).pages?.getOrNull(p1)?.icon
        )
        (third as CylaRaEmojiDialog).setSelected(p1 == 0)
        p0.customView = tabViewBinding.root
    }

}
