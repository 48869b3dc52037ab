package os.social.android.account.dialog

import android.graphics.drawable.Drawable
import b2.c_2
import c2.d_2
import os.social.android.databinding.DialogAccountWealthLevelUpgradeBinding

class BackgroundLoadTarget(
    val binding: DialogAccountWealthLevelUpgradeBinding,
    val dialog: WealthLevelUpgradeDialog
) : c_2<Drawable>() {
    /**
     * Applies the loaded upgrade image as the icon background, then starts the dialog's scale
     * animation. Failures are only logged.
     */
    override fun i(resource: Drawable, transition: d_2<in Drawable>?) {
        val dst = binding.iconIv
        try {
            dst.background = resource
            dialog.playScaleAnimation(dst)
        } catch (e: Throwable) {
            androidx.media3.exoplayer.offline.c_2.k("show drawable error: ", e, null)
        }
    }

    /**
     * A failed load leaves the background unset and skips the animation.
     */
    override fun g(errorDrawable: Drawable?) {
    }
}
