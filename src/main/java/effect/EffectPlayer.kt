package effect

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import os.social.android.giftknapsack.PagPlayer
import os.social.android.giftknapsack.data.PagAnimationConfig
import os.social.android.request.data.user.AnimationInfo
import os.social.android.task.download.SimpleDownloader

/** Plays a room effect (a car's entrance) as a PAG over [parentLayout], through the shared PAG queue. */
object EffectPlayer {
    fun playPag(
        businessType: SimpleDownloader.BusinessType,
        animationInfo: AnimationInfo,
        playKey: String?,
        parentLayout: ViewGroup,
        context: AppCompatActivity,
        playerListener: PagPlayer.PlayCallback,
    ) {
        val config = PagAnimationConfig(animationInfo.url, playKey = playKey).apply { animation = animationInfo }
        PagPlayer.enqueuePag(PagPlayer, businessType, config, parentLayout, context, playerListener)
    }
}
