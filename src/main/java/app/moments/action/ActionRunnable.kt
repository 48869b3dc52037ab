/*
 * Bundles a task code and two untyped arguments into a Runnable whose work runs later. run
 * switches on type and casts first and second to the types that branch expects. A mismatched pair
 * throws ClassCastException, and a null passed to a non-null cast throws. Codes 0 to 10 and the
 * fallback cover comment reloading, lost connections, video surface sizing, a random floating
 * button animation, gift dialog dismissal, the keyboard, call info syncing, balance and face
 * warnings, hang-up, and incoming call popups. State shared across instances lives in the surfaces
 * map and in LineCenter's current call and video swap flag.
 */
package app.moments.action

import os.social.android.utils.showKeyboard
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.Surface
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import os.android.connection.ConnectionManager
import os.social.android.R
import os.social.android.cylara.view.CylaRaGiftDialog
import os.social.android.databinding.ActivityVideoLineBinding
import os.social.android.databinding.DialogCylaRaGiftBinding
import os.social.android.databinding.MomentsDetailActivityBinding
import os.social.android.family.view.FamilyChatView
import os.social.android.fcm.view.CalledInAppPopView
import os.social.android.line.activity.AudioLineActivity
import os.social.android.line.activity.VideoLineActivity
import os.social.android.line.view.AudioLineFloatView
import os.social.android.moments.bean.MomentsCommentListResult
import os.social.android.moments.detail.MomentsDetailActivity
import os.social.android.request.data.line.CallInfo
import os.social.android.request.data.line.SopFaceWainingData
import os.social.android.request.data.user.UserInfo
import os.social.android.rtc.LineCenter
import os.social.android.utils.MediaManager
import os.social.android.utils.ResourceUtils
import os.social.android.widget.OsTextureView
import os.social.android.widget.VideoPlayerView
import app.log.AppLog
import app.stats.StatsReporter
import app.symelio.ResultCallback
import app.call.line.FaceWarningCountdownTimer
import app.anim.ViewAnimatorListener
import java.util.WeakHashMap

/**
 * Runs one of several small UI tasks, chosen by [type], on the objects [first] and [second].
 */
class ActionRunnable(private val type: Int, private val first: Any?, private val second: Any?) : Runnable {

    private companion object {
        // Last Surface handed to each player view, released once a newer one replaces it.
        val surfaces = WeakHashMap<VideoPlayerView, Surface>()
    }


    override fun run() {
        when (type) {
            0 -> {
                // Reloads only when the result asks for a move to the top. Posting to the
                // RecyclerView defers loadComments to a later turn of the UI message queue, and a
                // null binding skips the reload entirely.
                if (((first as MomentsCommentListResult).localNeedMoveToTop)) {
                    with(second as MomentsDetailActivity) {
                        (bindingOrNull as MomentsDetailActivityBinding?)?.recyclerView?.let {
                            it.post { MomentsDetailActivity.loadComments(this) }
                        }
                    }
                }
            }

            // second may be null here, because it is cast to a nullable String before it is
            // forwarded.
            1 -> {
                (first as ConnectionManager.ConnectionListener).connectionLost(second as String?)
            }

            2 -> {
                val player = first as OsTextureView
                val textureLayoutParams = player.layoutParams
                val videoPlayerView = second as VideoPlayerView
                // The texture takes the player view's width but keeps its own current height. For
                // example, a 1080-wide player and a 600-high texture give 1080 x 600.
                val playTextureLayoutWidth = videoPlayerView.width
                textureLayoutParams.width = playTextureLayoutWidth
                textureLayoutParams.height = player.height
                // The log shows the texture's size as currently measured; the new width only
                // applies after the layout params assigned below cause a layout.
                AppLog.debug(
                    "tag_video_player",
                    "updateSurfaceTextureLayout width:${player.width} height:${player.height}"
                )
                player.layoutParams = textureLayoutParams
                // No Surface is created when the view has no player attached.
                videoPlayerView.player?.let {
                    val surface = Surface(player.surfaceTexture)
                    it.setVideoSurface(surface)
                    // put returns the Surface previously stored for this view, and that one is
                    // released, so only the newest Surface per view stays live.
                    surfaces.put(videoPlayerView, surface)?.release()
                }
            }

            3 -> {
                val containerView = first as FrameLayout

                val containerWidth = containerView.width
                val containerHeight = containerView.height

                // 视频播放区域尺寸和位置
                val videoWidth = (containerWidth * 0.3f).toInt()
                // For a 1000 x 2000 container the video rect is 300 x 600, spanning (350, 700) to
                // (650, 1300), and the UI rect covers the top 400 px.
                val videoHeight = (containerHeight * 0.3f).toInt()
                val videoX = (containerWidth - videoWidth) / 2
                val videoY = (containerHeight - videoHeight) / 2
                val videoRect = Rect(videoX, videoY, videoX + videoWidth, videoY + videoHeight)

                // UI区域尺寸和位置 (顶部20%区域)
                val uiRect = Rect(0, 0, containerWidth, (containerHeight * 0.2f).toInt())
                val btImageView = second as ImageView
                var x: Float
                var y: Float

                // Picks random top-left positions until the button's center lies outside both
                // rects. nextInt needs the container to be wider and taller than the button,
                // including after layout, otherwise it throws IllegalArgumentException.
                do {
                    // 随机生成X和Y坐标
                    x = kotlin.random.Random.nextInt(0, containerWidth - btImageView.width).toFloat()
                    y = kotlin.random.Random.nextInt(0, containerHeight - btImageView.height).toFloat()

                    // 中心点落在视频区域或UI区域内时重新生成
                } while (videoRect.contains(
                        (x + btImageView.width / 2).toInt(),
                        (y + btImageView.height / 2).toInt()
                    ) ||
                    uiRect.contains(
                        (x + btImageView.width / 2).toInt(),
                        (y + btImageView.height / 2).toInt()
                    )
                )

                // Alpha is reset before the fade starts, and x and y place the button at the
                // chosen spot within its parent.
                btImageView.alpha = 1f
                btImageView.x = x
                btImageView.y = y
                // 创建缩放、透明度变化和下移动画
                val startY = btImageView.y
                // View.Y grows downward, so endY is 200 px lower on screen and the animator named
                // moveUp moves the button down.
                val endY = btImageView.y + 200 // 下移200像素

                // fadeOut runs from 0 to 1000 ms with its five alpha keyframes 250 ms apart (0,
                // 0.5, 1, 0.8, 0). Scale and move start at 500 ms and last 500 ms, so all four end
                // together at 1000 ms as the button grows to 1.5x while fading from 0.8 to 0.
                val scaleXUp = ObjectAnimator.ofFloat(btImageView, View.SCALE_X, 1f, 1.5f)
                scaleXUp.startDelay = 500
                scaleXUp.duration = 500
                val scaleYUp = ObjectAnimator.ofFloat(btImageView, View.SCALE_Y, 1f, 1.5f)
                scaleYUp.startDelay = 500
                scaleYUp.duration = 500
                val moveUp = ObjectAnimator.ofFloat(btImageView, View.Y, startY, endY)
                moveUp.startDelay = 500
                moveUp.duration = 500
                val fadeOut = ObjectAnimator.ofFloat(btImageView, View.ALPHA, 0f, 0.5f, 1f, 0.8f, 0f)
                fadeOut.duration = 1000
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(scaleXUp, scaleYUp, moveUp, fadeOut)
                animatorSet.addListener(ViewAnimatorListener(btImageView, 0))
                animatorSet.start()

            }

            4 -> {
                (first as CylaRaGiftDialog).dismissListener?.invoke(true, run {
                    val binding = (second as DialogCylaRaGiftBinding)
                    // The height sent with true is the gift container's measured height, or the
                    // dp_420 dimension in pixels when the container still reports 0, as it does
                    // before layout.
                    if (binding.giftContainer.height > 0) binding.giftContainer.height else ResourceUtils.getDimensionPixelSize2(R.dimen.dp_420)
                })
            }

            5 -> {
                ((first as FamilyChatView).mDatabind.inputET).showKeyboard(second as Window)
            }

            6 -> {
                (first as AudioLineActivity).callInfo.token = (second as CallInfo).token
                first.callInfo.uid = (second as CallInfo).uid
                // Token and uid always come from the new info. The call card is replaced only when
                // the new card's minDuration is positive, and the locally held millisDuration is
                // copied onto it. For example, an old value of 45000 survives a swap to a card
                // with minDuration 1.
                if ((second as CallInfo).callCard.minDuration > 0) {
                    val millisDuration = first.callInfo.callCard.millisDuration
                    first.callInfo.callCard = (second as CallInfo).callCard
                    first.callInfo.callCard.millisDuration = millisDuration
                }
                first.syncCallInfo(first.callInfo)
                // Sync happens first. The channel is joined with the new info only when the live
                // session has not started; otherwise the new token is only stored.
                if (!first.livingStarted) {
                    LineCenter.joinChannel(second as CallInfo)
                }
            }

            7 -> {
                (first as VideoLineActivity).callInfo.insufficientBalanceCountDown = (second as CallInfo).insufficientBalanceCountDown
                first.callInfo.isPayer = (second as CallInfo).isPayer
                first.updateCallInfo(first.callInfo)
                // isInflated guards the ViewStub, which can be inflated only once, and the
                // reminder is reported when inflation happens.
                if (!(first.binding as ActivityVideoLineBinding).insufficientBalanceVS.isInflated) {
                    (first.binding as ActivityVideoLineBinding).insufficientBalanceVS.viewStub?.inflate()
                    first.reportRechargeReminderShow()
                }
                val vl = first.insufficientBalanceBinding?.root
                // The panel is shown and reported when it is hidden or its binding root is still
                // null. With a null root the visibility assignment does nothing, but the report
                // still fires.
                if (vl == null || vl.visibility != View.VISIBLE) {
                    first.insufficientBalanceBinding?.root?.visibility = View.VISIBLE
                    first.reportRechargeReminderShow()
                }
                // isPayer picks between the payer's own low-balance text and the text for the
                // other party. Both receive the countdown as the format argument and are parsed as
                // HTML in legacy mode.
                first.insufficientBalanceBinding?.titleTv?.text = HtmlCompat.fromHtml(
                    first.getString(if ((second as CallInfo).isPayer) R.string.video_nonmoey0 else R.string.the_other_partys_balance_is_insufficient_and_the_call_will_be_hung_up_inminutes_please_kindly_remind_the_other_party2, first.callInfo.insufficientBalanceCountDown.toString()),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                first.insufficientBalanceBinding?.tipsTv?.setText(
                    if ((second as CallInfo).isPayer) R.string.video_nonmoey1 else R.string.the_other_partys_balance_is_insufficient_and_the_call_will_be_hung_up_inminutes_please_kindly_remind_the_other_party1
                )
                // Only the payer gets the recharge button.
                first.insufficientBalanceBinding?.rechargeTv?.visibility = if ((second as CallInfo).isPayer) View.VISIBLE else View.GONE

            }

            8 -> {
                // Stops before touching the views of an activity that is finishing or already
                // destroyed.
                if ((first as VideoLineActivity).isFinishing || first.isDestroyed) {
                    return
                }
                first.messageHandler?.sendEmptyMessage(1)

                // Type 0 is reported as a warning and type 2 as a penalty; type 1 reports nothing.
                // A missing channel is sent as an empty call_id.
                if ((second as SopFaceWainingData).sopWaningType == 0) {
                    StatsReporter.reportEvent(
                        eventKey = "videochat_Warning", eventValue = linkedMapOf(
                            "warning_type" to "2",
                            "call_id" to (first.callInfo.channel ?: ""),
                            "call_type" to "2"
                        )
                    )
                } else if (second.sopWaningType == 2) {
                    StatsReporter.reportEvent(
                        eventKey = "videochat_penalty", eventValue = linkedMapOf(
                            "penalty_type" to "2",
                            "call_id" to (first.callInfo.channel ?: ""),
                            "call_type" to "2"
                        )
                    )
                }
                val faceWarningView = (first.binding as ActivityVideoLineBinding).sopFaceWainingView
                val faceWarningBinding = faceWarningView.mBinding
                when (second.sopWaningType) {
                    0 -> {
                        val countDown = second.callSopFaceInfo.countDown
                        faceWarningBinding.titleTv.text = String.format(
                            faceWarningView.context.getString(R.string.no_face_warning_title),
                            countDown
                        )
                        faceWarningBinding.hintTv.setText(R.string.no_face_warning_text)
                        // Any running timer is cancelled before a new one starts, so two never
                        // tick on the same view. countDown is in seconds and becomes milliseconds,
                        // e.g. 10 gives 10000.
                        faceWarningView.timer?.cancel()
                        faceWarningView.timer = null
                        val timer = FaceWarningCountdownTimer(faceWarningView, countDown * 1000L)
                        faceWarningView.timer = timer
                        timer.start()
                    }

                    // Type 1 only stops the timer; the view itself is hidden further below.
                    1 -> {
                        faceWarningView.timer?.cancel()
                        faceWarningView.timer = null
                    }

                    2 -> {
                        // The penalty stops the countdown and sets fixed penalty texts. Types
                        // other than 0, 1 and 2 leave the texts unchanged.
                        faceWarningView.timer?.cancel()
                        faceWarningView.timer = null
                        faceWarningBinding.titleTv.setText(R.string.no_face_penalty)
                        faceWarningBinding.hintTv.setText(R.string.no_face_penalty_text1)
                    }
                }
                if (second.sopWaningType != 1 && !first.sopFaceWarningHelper.isWaiting) {
                    // The swap happens only while LineCenter's flag is false. Setting the flag
                    // first keeps later runs of this branch from swapping again.
                    if (!LineCenter.isVideoSwapped) {
                        LineCenter.isVideoSwapped = true
                        first.swapVideoViews(true)
                    }
                    (first.binding as ActivityVideoLineBinding).sopFaceWainingView.visibility = View.VISIBLE
                    // Returning here skips the revenue request. That request runs only when the
                    // view is hidden, which is for type 1 or while the helper is waiting.
                    return
                }

                (first.binding as ActivityVideoLineBinding).sopFaceWainingView.visibility = View.GONE
                // The session id falls back to the call's own when the user info has none.
                first.viewModel.requestCallRevenue(
                    first.callInfo.type,
                    first.callInfo.channel,
                    first.userInfo.sessionId ?: first.callInfo.sessionId,
                    first.userInfo.userId
                )
            }

            9 -> {
                MediaManager.playSound(first as Context, R.raw.line_audio_hang_up)
                (second as CalledInAppPopView).destroy()
            }

            10 -> {
                (first as AudioLineFloatView).callInfo.token = (second as CallInfo).token
                first.callInfo.uid = (second as CallInfo).uid
                // Copies token and uid as branch 6 does, but without the call card merge. The
                // view's info becomes LineCenter's current call before joining, and joining is
                // skipped once the call is ending.
                LineCenter.currentCall = first.callInfo
                if (!first.isCallEnding) {
                    LineCenter.joinChannel(second as CallInfo)
                }
            }

            else -> {
                // Fallback for any other type: shows the incoming call popup for a UserInfo built
                // from the call's userId, with the result routed to ResultCallback(13), then makes
                // this call current.
                CalledInAppPopView.CallLauncher.show(first as Activity,
                    UserInfo(userId = (second as CallInfo).userId),
                    second as CallInfo,
                    1,
                    { ResultCallback(13).invoke(it) }
                )
                LineCenter.currentCall = second
            }
        }
    }
}
