/*
 * Waits two seconds, then slides giftView left off screen and lets SafeBroadcastExitListener
 * remove it and advance playView's queue. The timer's single interval equals its total, so onTick
 * does nothing and onFinish starts the exit. The caller must call start() on the timer, because
 * constructing a CountDownTimer schedules nothing.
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
 * 家族礼物广播动画的退屏退出计时器（2 秒）。
 *
 * 计时结束时 tagging null、创建向左飞出的退屏动画；动画结束后从队列移除并从布局移除 View，
 * 清空容器后隐藏 playView，并继续 playNext(listener)。
 *
 */
class BroadcastExitTimer2s(
    private val broadcast: FamilyGiftBroadcast,
    private val playView: FamilyGiftBroadcastPlayView,
    private val giftView: FamilyGiftBroadcastView,
    private val listener: GiftAnimationEndListener
) : CountDownTimer(2000, 2000) {

    override fun onFinish() {
        giftView.tag = null

        // The end value is minus the full width from the system display metrics. For example, a
        // 1080 px screen moves translationX from 0 to -1080, so the view clears the left edge.
        ObjectAnimator.ofFloat(
            giftView,
            "translationX",
            0f,
            -Resources.getSystem().displayMetrics.widthPixels.toFloat()
        ).apply {
            duration = 500
            interpolator = AccelerateInterpolator()
            addListener(
                SafeBroadcastExitListener(
                    broadcast, playView, giftView, listener
                )
            )
            start()
        }
    }

    override fun onTick(ms: Long) {

    }
}
