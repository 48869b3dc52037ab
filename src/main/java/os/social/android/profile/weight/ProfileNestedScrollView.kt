/*
 * Extends NestedScrollView so that a downward drag at the top of its content becomes a
 * pull-to-zoom on the profile album. onFinishInflate looks up the album and overlay views in the
 * first child. onInterceptTouchEvent records where the gesture began, takes downward drags made at
 * the top, and hands clearly horizontal ones to the parent. onTouchEvent then scales the album
 * from its top edge and shifts the overlays by a damped offset, and on release animates everything
 * back. scaleFactor carries the current zoom from the drag to the release.
 */
package os.social.android.profile.weight

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import kotlin.math.abs
import kotlin.math.min
import os.social.android.R

class ProfileNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {
    private val maxPull = 400f    // 最大下拉距离
    private val pullFactor = 0.001f // 缩放系数（控制缩放速度）
    private val dampening = 0.5f   // 阻尼
    private val animDuration = 300L    // 动画时长
    /**
     * Movement counts as a horizontal swipe only when it exceeds this system slop and also exceeds
     * the vertical movement.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    val location = IntArray(2)
    var pullOffset = 0
    private var touchState = 0

    private var albumContainer: FrameLayout? = null
    private var avatar: ShapeableImageView? = null
    private var liveView: View? = null
    private var avatarBorder: View? = null
    private var thumbList: RecyclerView? = null
    private var addButton: ImageView? = null
    private var contentLayout: ConstraintLayout? = null

    private var scaleFactor = 1f
    /**
     * Reference rawY for the pull. It is set on DOWN and moved in onTouchEvent only while no pull
     * is happening, so during a pull the offset is measured from where the pull began.
     */
    private var lastTouchY = 0f

    init {
        overScrollMode = OVER_SCROLL_ALWAYS
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        (getChildAt(0) as? ViewGroup)?.let { childView ->
            albumContainer = childView.findViewById(R.id.albumContainer)
            // Views are looked up only in the first child. Any id not found there leaves its field
            // null, and every later use goes through ?. or listOfNotNull, so that view is simply
            // skipped.
            avatar = childView.findViewById(R.id.ivAvatar)
            avatarBorder = childView.findViewById(R.id.ivAvatarBorder)
            liveView = childView.findViewById(R.id.ivLive)
            thumbList = childView.findViewById(R.id.rvThumb)
            addButton = childView.findViewById(R.id.ivAdd)
            contentLayout = childView.findViewById(R.id.clContent)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // ViewGroup always offers ACTION_DOWN to onInterceptTouchEvent, so the positions
            // recorded here are also what onTouchEvent measures from.
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastTouchY = ev.rawY
                // 在 DOWN 事件时禁止父视图拦截
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val offsetX = abs(ev.x - downX)
                val offsetY = abs(ev.y - downY)
                if (offsetX > touchSlop && offsetX > offsetY) {
                    // 是水平滑动，允许父视图拦截
                    parent.requestDisallowInterceptTouchEvent(false)
                    return false
                } else {
                    // lastTouchY is not advanced here, so this offset is the total vertical
                    // movement since DOWN.
                    val offset = ev.rawY - lastTouchY
                    // canScrollVertically(-1) is false only when the content is at its top. Only
                    // then is a downward drag taken from the children.
                    if (offset > 0 && !canScrollVertically(-1)) {
                        // 核心：当用户尝试下拉且内容已在顶部时
                        // --- 我们要抢走触摸事件！---
                        // 不需要 requestDisallowInterceptTouchEvent(true)，因为 DOWN 事件已处理
                        return true
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 手势结束时，确保父视图可以再次拦截后续操作
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // 如果以上条件都不满足，则交由父类处理
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val offsetX = abs(event.x - downX)
                val offsetY = abs(event.y - downY)
                if (offsetX > touchSlop && offsetX > offsetY) {
                    // 水平滑动，不拦截
                    return false
                }

                val offset = event.rawY - lastTouchY
                if (offset > 0 && !canScrollVertically(-1)) {
                    // Worked example: a finger 300 px below lastTouchY gives pullOffset 150 and
                    // scale 1 + 150 × 0.001 = 1.15. At 800 px or more, pullOffset caps at 400, so
                    // the scale reaches 1.4, which the min also enforces.
                    var pullOffset = offset * dampening
                    if (pullOffset > maxPull) pullOffset = maxPull
                    val scale = min(1f + pullOffset * pullFactor, 1.4f)
                    val realScale = if (scale < 1f) 1f else scale

                    // 缩放相册 + 平移头像/缩略图/添加按钮
                    albumContainer?.run {
                        scaleX = realScale
                        scaleY = realScale
                        // The pivot at the top keeps the album's top edge fixed, so it grows
                        // downward while the views below move down by the same pullOffset.
                        pivotY = 0F
                    }
                    avatar?.translationY = pullOffset
                    liveView?.translationY = pullOffset
                    avatarBorder?.translationY = pullOffset
                    thumbList?.translationY = pullOffset
                    addButton?.translationY = pullOffset
                    contentLayout?.translationY = pullOffset

                    // Returning true consumes the move without scrolling the content. scaleFactor
                    // keeps the zoom for the release animation.
                    scaleFactor = realScale
                    return true
                }
                // lastTouchY follows the finger only when not pulling. Content scrolled back to
                // the top therefore starts its pull from that point rather than from DOWN.
                lastTouchY = event.rawY
                return super.onTouchEvent(event)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A release with no zoom (scaleFactor 1) falls through to the normal scroll
                // handling.
                if (scaleFactor > 1f) {
                    val anim = AnimatorSet()
                    albumContainer?.let {
                        anim.playTogether(
                            ObjectAnimator.ofFloat(it, "scaleX", scaleFactor, 1f),
                            ObjectAnimator.ofFloat(it, "scaleY", scaleFactor, 1f),
                            ObjectAnimator.ofFloat(it, "translationY", it.translationY, 0f)
                        )
                    }
                    // Each play call adds an animator with no ordering, so these translation
                    // resets run alongside the album's with the same 300 ms decelerating timing.
                    listOfNotNull(avatar, thumbList, addButton, contentLayout, liveView, avatarBorder).forEach {
                        anim.play(ObjectAnimator.ofFloat(it, "translationY", it.translationY, 0f))
                    }
                    anim.duration = animDuration
                    anim.interpolator = DecelerateInterpolator()
                    anim.start()
                    // Reset at once rather than at the animation's end, so a second UP or CANCEL
                    // does not start another spring-back.
                    scaleFactor = 1f
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
