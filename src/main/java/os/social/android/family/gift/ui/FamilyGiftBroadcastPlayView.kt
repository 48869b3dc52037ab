/*
 * Queues gift broadcasts and shows up to limit of them at once, stacked in a vertical LinearLayout
 * with the newest on top. Callers add to pending and then call playNext, which starts at most one
 * broadcast per call. It builds a FamilyGiftBroadcastView, registers it in views, slides it in
 * from the right edge and hands it to a BroadcastExitTimer2s along with this view and the
 * listener. Each row's timer is kept in its tag, which is how onDetachedFromWindow finds the
 * timers and cancels them.
 */
package os.social.android.family.gift.ui

import app.family2.FamilyGiftPlayer.GiftAnimationEndListener
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet
import family.gift.effect.BroadcastExitTimer2s
import os.social.android.family.gift.data.FamilyGiftBroadcast
import java.util.ArrayDeque
import java.util.LinkedHashMap

class FamilyGiftBroadcastPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    val container = LinearLayout(context)

    init {
        // 添加容器 LinearLayout，上下约束到父布局（高度自适应）
        val p = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        val set = ConstraintSet()
        p.topToTop = PARENT_ID
        p.bottomToBottom = PARENT_ID
        setConstraintSet(set)
        addView(container, p)
        container.orientation = LinearLayout.VERTICAL
    }

    // 待播放的队列
    val pending = ArrayDeque<FamilyGiftBroadcast>()

    // 播放中的view
    val views = LinkedHashMap<String, FamilyGiftBroadcastView>()

    // 同时播放上限
    var limit = 3

    // 未达上限时，从队列中取出下一个进行播放
    fun playNext(listener: GiftAnimationEndListener) {
        // The limit is checked against the rows in the container, not the map size. With limit 3
        // and three rows shown, the call does nothing and the broadcast stays queued.
        if (pending.isNotEmpty() && container.childCount < limit) {
            visibility = View.VISIBLE

            val broadcast = pending.poll()

            // The map key joins sender id, receiver id and gift id. A later broadcast with the
            // same three ids therefore replaces the earlier map entry, while both rows remain in
            // the container.
            val view = FamilyGiftBroadcastView(
                context
            )

            // 将view添加到全局的控制
            views[broadcast?.sender?.userId + broadcast?.receiver?.userId + broadcast?.giftInfo?.id] =
                view


            view.giftBroadcast = broadcast
            // Index 0 puts the new row above those already playing.
            container.addView(
                view, 0, ConstraintLayout.LayoutParams(
                    WRAP_CONTENT,
                    WRAP_CONTENT
                )
            )
            view.binding.animationView.playAnimation()

            // 从屏幕右侧平移到原位置
            val a = ObjectAnimator.ofFloat(
                view,
                "translationX",
                Resources.getSystem().displayMetrics.widthPixels.toFloat(), 0f
            ).setDuration(500)
            a.interpolator = AccelerateInterpolator()
            a.start()

            // 取消该view已有的计时器
            view.tag?.let { if (it is CountDownTimer) it.cancel() }
            // 为该view启动计时器
            val timer = BroadcastExitTimer2s(
                broadcast,
                this,
                view,
                listener
            )
            timer.start()
            // Storing the timer in the tag is what lets later cancellation find it.
            view.tag = timer
        }
    }

    /**
     * Views held in the map or still shown in the container get their timers cancelled.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 取消所有view的计时器
        views.forEach { v ->
            v.value.tag?.let { if (it is CountDownTimer) it.cancel() }
        }
        // Container children are scanned as well, since a row whose map entry was overwritten by a
        // duplicate key can only be reached from the container.
        for (i in 0 until container.childCount) {
            container.getChildAt(i).tag?.let { if (it is CountDownTimer) it.cancel() }
        }
    }
}
