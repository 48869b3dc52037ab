/*
 * Cleans up after a broadcast's exit animation. It drops the broadcast's entry from
 * playView.views, removes giftView from the container and hides playView once the container is
 * empty. It then asks playView for the next broadcast and finally forwards the end event to the
 * outer listener. BroadcastExitTimer3s attaches it, and only onAnimationEnd does any work.
 */
package family.gift.effect

import app.family2.FamilyGiftPlayer.GiftAnimationEndListener
import android.animation.Animator
import android.view.View
import os.social.android.family.gift.data.FamilyGiftBroadcast
import os.social.android.family.gift.ui.FamilyGiftBroadcastPlayView
import os.social.android.family.gift.ui.FamilyGiftBroadcastView

/**
 * 家族礼物广播退出动画监听器。
 *
 * onAnimationEnd 时从队列和布局移除 View，清空容器后隐藏 playView，并继续 playNext(listener)。
 *
 */
class BroadcastExitListener(
    private val broadcast: FamilyGiftBroadcast,
    private val playView: FamilyGiftBroadcastPlayView,
    private val giftView: FamilyGiftBroadcastView,
    private val listener: GiftAnimationEndListener
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {

        //消除当前排队中的动画
        playView.views.remove(broadcast.sender.userId + broadcast.receiver.userId + broadcast.giftInfo.id)
        //移除动画
        playView.container.removeView(giftView)

        if (playView.container.childCount == 0) {
            //当前排队中的队列为空的时候，隐藏播放控件
            playView.visibility = View.GONE
        }

        //尝试进行动画播放
        playView.playNext(listener)

        // The outer listener hears about the end only after the next broadcast has been requested.
        listener.onAnimationEnd(animation)
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
