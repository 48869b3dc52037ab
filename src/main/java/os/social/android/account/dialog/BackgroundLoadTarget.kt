/*
 * Glide target for the upgrade dialog: once the image loads, it becomes the icon view's background
 * and the dialog's scale animation starts on that view.
 */
package os.social.android.account.dialog

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import logging.logError
import os.social.android.databinding.DialogAccountWealthLevelUpgradeBinding

class BackgroundLoadTarget(
    val binding: DialogAccountWealthLevelUpgradeBinding,
    val dialog: WealthLevelUpgradeDialog
) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val dst = binding.iconIv
        try {
            dst.background = resource
            dialog.playScaleAnimation(dst)
        } catch (e: Throwable) {
            "show drawable error: ".logError("tag_account", e)
        }
    }

    /**
     * A failed or cleared load does nothing, so the icon stays bare and never animates.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
