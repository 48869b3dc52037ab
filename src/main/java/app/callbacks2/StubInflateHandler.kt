/*
 * Finishes views inflated from a `ViewStub` for three hosts, chosen by `type`. Type 0 stores the
 * retention dialog's Lottie view in `avatarAnimation`, which `RetentionDialogHandler` reads later,
 * and picks the multi or single animation. Type 1 binds the inflated view for `QuickReplyView`.
 * Any other type binds the living layout into `AudioLineActivity` once and then refreshes its mute
 * and mic views.
 */
package app.callbacks2

import android.view.KeyEvent
import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.log.AppLog
import com.airbnb.lottie.LottieAnimationView
import os.social.android.R
import os.social.android.databinding.LayoutAudioLineLivingBinding
import os.social.android.finance.view.RechargeRetentionDialog
import os.social.android.line.activity.AudioLineActivity
import os.social.android.quick_reply.tool.QuickReplyView

class StubInflateHandler(val target: KeyEvent.Callback, val type: Int) : ViewStub.OnInflateListener {
    override fun onInflate(p0: ViewStub?, p1: View) {
        val b = target
        when (type) {
            0 -> {
                val view = p1.findViewById<LottieAnimationView>(R.id.retentionLV)
                b as RechargeRetentionDialog
                b.avatarAnimation = view
                // Animation load failures are logged under the dialog's tag.
                view?.setFailureListener { AppLog.errorWithThrowable("RechargeRetentionDialog", "retention animation error: ", it) }
                // With `showBonus`, the inflated view takes a 262:96 aspect ratio and the multi
                // animation. Otherwise it keeps the layout's own ratio and uses the single
                // animation.
                if (b.showBonus) {
                    val lp = p1.layoutParams as ConstraintLayout.LayoutParams
                    lp.dimensionRatio = "262:96"
                    // The params are reassigned so the changed ratio is applied to the view.
                    p1.layoutParams = lp
                    b.avatarAnimation?.setAnimation("lottie/retention/multi/data.json")
                    b.avatarAnimation?.setImageAssetsFolder("lottie/retention/multi/images")
                } else {
                    b.avatarAnimation?.setAnimation("lottie/retention/single/data.json")
                    b.avatarAnimation?.setImageAssetsFolder("lottie/retention/single/images")
                }
            }
            // `bindView` is a `View` extension declared inside `QuickReplyView`, so `with` brings
            // it into scope.
            1 -> with(b as QuickReplyView) { p1.bindView() }
            else -> {
                val audioLineActivity = b as AudioLineActivity
                val bind = audioLineActivity.livingBinding
                val current = Thread.currentThread()
                AppLog.debug("tag_audio_line", "livingBindInit init on setOnInflateListener ok livingBinding = $bind $current")
                // The binding is made only on the first inflate. A repeat keeps the existing
                // binding and logs a warning.
                if (audioLineActivity.livingBinding == null) {
                    audioLineActivity.livingBinding = DataBindingUtil.bind<LayoutAudioLineLivingBinding>(p1)
                } else {
                    AppLog.warn("tag_audio_line", "livingBindInit init on setOnInflateListener ignore already called DataBindingUtil.bind")
                }
                // The refresh is posted to the UI thread, because the log above records which
                // thread the inflate callback ran on.
                audioLineActivity.runOnUiThread {
                    audioLineActivity.refreshMuteView()
                    audioLineActivity.refreshMicView()
                }
            }
        }
    }
}
