/*
 * Runs the same exit sequence as the two-second variant but after three seconds. It attaches
 * BroadcastExitListener, which takes a non-null broadcast whose sender, receiver and gift info are
 * also non-null.
 */
package family.gift.effect

import app.family2.FamilyGiftPlayer.GiftAnimationEndListener
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.os.CountDownTimer
import android.view.animation.AccelerateInterpolator
import os.social.android.family.gift.data.FamilyGiftBroadcast
import os.social.android.family.gift.ui.FamilyGiftBroadcastPlayView
import os.social.android.family.gift.ui.FamilyGiftBroadcastView

/**
 * 家族礼物广播动画的退屏退出计时器（3 秒）。
 *
 * 计时结束时 tagging null、创建向左飞出的退屏动画；动画结束后从队列移除并从布局移除 View，
 * 清空容器后隐藏 playView，并继续 playNext(listener)。
 *
 */
class BroadcastExitTimer3s(
    private val broadcast: FamilyGiftBroadcast,
    private val playView: FamilyGiftBroadcastPlayView,
    private val giftView: FamilyGiftBroadcastView,
    private val listener: GiftAnimationEndListener
) : CountDownTimer(3000, 3000) {

    override fun onFinish() {
        giftView.tag = null

        ObjectAnimator.ofFloat(
            giftView, "translationX", 0f,
            -Resources.getSystem().displayMetrics.widthPixels.toFloat()
        ).apply {
            // The 500 ms slide with AccelerateInterpolator starts slowly and speeds up. The
            // listener fires once the slide has finished, with the view fully off screen.
            duration = 500
            interpolator = AccelerateInterpolator()
            addListener(
                BroadcastExitListener(broadcast, playView, giftView, listener)
            )
            start()
        }
    }

    override fun onTick(ms: Long) {

    }
}
