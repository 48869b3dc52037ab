/*
 * Finishes a rank background crossfade by reloading both background images from the adapter and
 * resetting both views to full opacity. currentView gets the entry at position, and nextView gets
 * the entry at position + 1 wrapped by realCount, so the pair is ready for the next fade.
 */
package app.sessionui

import android.animation.Animator
import android.widget.ImageView
import app.util5.ImageLoader
import os.social.android.main.adapter.RankViewHolder
import os.social.android.request.data.cylara.RoomRankInfo

// 排行背景切换动画结束后，重新加载当前与下一项背景并恢复透明度
class RankAnimationListener(private val holder: RankViewHolder, private val position: Int, private val currentView: ImageView, private val nextView: ImageView) : Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        val adapter = holder.adapter
        val info = adapter.getData(position) as RoomRankInfo?
        currentView.let { preRank ->
            info?.let {
                ImageLoader.loadImage(preRank, info.background)
            }
            preRank.alpha = 1f
        }
        nextView.alpha = 1f

        val nextIndex = position + 1
        // Example: realCount 4 and position 3 give nextIndex 4 and data index 0. A realCount of 0
        // makes the modulo throw ArithmeticException.
        val nextInfo = adapter.getData(nextIndex % adapter.realCount) as RoomRankInfo?
        nextView.let { nextRank ->
            nextInfo?.let {
                ImageLoader.loadImage(nextRank, nextInfo.background)
            }
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
