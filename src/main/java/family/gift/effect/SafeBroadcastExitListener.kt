/*
 * Performs the same end-of-exit cleanup as BroadcastExitListener but accepts a null broadcast and
 * null nested parts. BroadcastExitTimer2s attaches it.
 */
package family.gift.effect

import app.family2.FamilyGiftPlayer.GiftAnimationEndListener
import android.animation.Animator
import android.view.View
import os.social.android.family.gift.data.FamilyGiftBroadcast
import os.social.android.family.gift.ui.FamilyGiftBroadcastPlayView
import os.social.android.family.gift.ui.FamilyGiftBroadcastView

/**
 * 安全的家族礼物广播退出动画监听器。
 *
 * 与 [BroadcastExitListener] 逻辑相同，但 broadcast/sender/receiver/giftInfo 为可空，
 * 使用 broadcast?.sender?.userId 等拼接 key 移除 views，其余同 BroadcastExitListener。
 *
 */
class SafeBroadcastExitListener(
    private val broadcast: FamilyGiftBroadcast?,
    private val playView: FamilyGiftBroadcastPlayView,
    private val giftView: FamilyGiftBroadcastView,
    private val listener: GiftAnimationEndListener
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {

        // With nullable parts, + resolves to String?.plus, so each null piece is written as the
        // text null. A null broadcast yields the key nullnullnull.
        playView.views.remove(broadcast?.sender?.userId + broadcast?.receiver?.userId + broadcast?.giftInfo?.id)

        playView.container.removeView(giftView)

        if (playView.container.childCount == 0) {
            playView.visibility = View.GONE
        }

        // The next broadcast is requested before the outer listener learns that the previous one
        // ended.
        playView.playNext(listener)

        listener.onAnimationEnd(animation)
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
