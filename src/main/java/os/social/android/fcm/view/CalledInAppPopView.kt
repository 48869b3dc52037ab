/*
 * Incoming-call banner shown inside the app. CallLauncher.show fills it with the caller's data,
 * starts the notice sound, vibration and ringing, records it as ChatMessagePopupView.currentPopup
 * and adds it to an activity's decor view. While the banner exists, an IM observer checks a fixed
 * set of message types and posts action 9 on the first one for this call's channel. Hang-up,
 * accept and banner taps go to CalledInAppPopClickHandler, ActionHandler and ClickAction with
 * codes 0, 23 and 27. dismiss animates the banner away, and destroy also unregisters the observer
 * and releases vibration, media and LineCenter.
 */
package os.social.android.fcm.view

import app.moments.action.ActionRunnable
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.family.callbacks.ActionHandler
import app.family.callbacks.ClickAction
import ui.util2.setThrottledClickListener
import app.log.AppLog
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.social.android.MainApplication
import os.social.android.R
import os.social.android.account.SettingManager
import os.social.android.databinding.DialogChatCalledInMessageBinding
import os.social.android.line.viewmodel.VideoLineViewModel
import os.social.android.request.data.line.CallInfo
import os.social.android.request.data.user.UserInfo
import os.social.android.rtc.LineCenter
import os.social.android.utils.GlideImageUtils
import os.social.android.utils.MediaManager
import os.social.android.utils.ResourceUtils
import os.social.android.utils.VibrateUtils
import app.call.popup.CalledInAppPopClickHandler
import app.call.popup.CalledInAppPopDismissListener
import os.social.android.utils.JsonUtils

class CalledInAppPopView(context: Context) : BaseCalledInAppPopView(context, null) {
    /**
     * Inflated in init and read by show to fill the images, the texts and the accept icon.
     */
    val mBinding: DialogChatCalledInMessageBinding
    var mViewModel: VideoLineViewModel = VideoLineViewModel()

    var callInfo: CallInfo? = null
    var userInfo: UserInfo? = null
    internal var tag: String? = null
    /**
     * Makes sure action 9 is posted at most once per banner.
     */
    private var callHandled = false
    /**
     * dismiss sets this back to null, so the callback is dropped once the banner starts closing.
     */
    var resultCallback: ((Int) -> Unit)? = null

    // 2 is a video call, any other value a voice call
    var callType = 2


    //监听消息
    private val imListener: IMClient.IMObserver = object : IMClient.IMObserver {

        override fun onUnreadChanged(unread: Long) {}
        override fun onMessageSent(message: OSIMMessage?) {}
        override fun onClientStateChanged(state: Int) {}
        override fun onUpdateMessage(message: OSIMMessage) {}

        override fun onMessageArrived(message: OSIMMessage) {
            // Each message of these types is parsed as CallInfo JSON; all other types are ignored.
            when (message.contentType) {
                11504,
                11503,
                11505,
                11506,
                11604,
                11603,
                11605,
                11606,
                -> {
                    // Flips on the first message of these types for this call's channel; messages
                    // of other calls leave it unset.
                    if (!callHandled) {
                        // A null result is skipped, and so is a message for another channel.
                        val recall = JsonUtils.fromJson(message.content, CallInfo::class.java)
                        recall?.let {
                            if (callInfo?.channel == it.channel) {
                                callHandled = true
                                // post hands the action to the view's UI thread;
                                // this@CalledInAppPopView passes the banner rather than the
                                // observer.
                                post(ActionRunnable(9, context, this@CalledInAppPopView))
                            }
                        }
                    }
                }

                else -> {
                    // do nothing
                }
            }
        }

    }

    init {
        // Inflated with attachToRoot false and then added below, so the layout root becomes this
        // FrameLayout's child.
        mBinding = DialogChatCalledInMessageBinding.inflate(LayoutInflater.from(context), this, false)
        // Registered as soon as the view is built; within this class, only destroy removes it.
        IMClient.addObserver(imListener)
        val view: View = mBinding.root
        this.addView(view)

        mBinding.hangupIv.setThrottledClickListener(
            { CalledInAppPopClickHandler(this, 0).invoke(it) }//挂断电话
        )

        // Taps on the banner body go to action 27, while the hang-up and accept buttons have their
        // own handlers.
        mBinding.root.setThrottledClickListener(ClickAction(27, this, context))
        mBinding.acceptIv.setThrottledClickListener { ActionHandler(23, this, context).invoke(it) }//接通电话
    }

    @SuppressLint("Recycle")
    fun dismiss() {
        // Reverses the entrance animation of the base class: moves up 128dp and fades out over 800
        // ms. CalledInAppPopDismissListener receives both the view and the animator set.
        val translation = ObjectAnimator.ofFloat(
            this, "translationY",
            0f,
            -1f * ResourceUtils.getDimensionPixelSize2(R.dimen.dp_128)
        )
        val alpha = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
        AnimatorSet().apply {
            addListener(CalledInAppPopDismissListener(this@CalledInAppPopView, this))
            duration = 800
            interpolator = DecelerateInterpolator()
            playTogether(translation, alpha)
        }.start()
        resultCallback = null
        AppLog.error("ChatMessageCalledInPopupView", "dismiss")
    }

    fun destroy() {
        // dismiss runs first, so the exit animation starts before the global reference, the
        // observer and media are cleared.
        dismiss()
        AppLog.error("ChatMessageCalledInPopupView", "onDestroy")
        // Clears the global pop-up reference that show set.
        ChatMessagePopupView.currentPopup = null
        IMClient.removeObserver(imListener)
        VibrateUtils.cancelVibration()
        MediaManager.pauseIfPlaying()
        MediaManager.release()
        LineCenter.release()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    companion object CallLauncher {
        fun show(
            context: Context,
            userInfo: UserInfo,
            callInfo: CallInfo,
            callType: Int,
            resultCallback: ((Int) -> Unit)?
        ) {
            AppLog.error("ChatMessageCalledInPopupView", "show isJoinChannel:${LineCenter.isJoinChannel} isLining:${LineCenter.isInCall}")
            // No banner is made while already in a channel or a call, and resultCallback is not
            // invoked in that case.
            if (LineCenter.isJoinChannel || LineCenter.isInCall) {
                return
            }
            // The banner is built on the application context; the passed context is used only to
            // find a decor view and to play the notice sound.
            val ctx = context.applicationContext
            val view = CalledInAppPopView(ctx)
            view.callInfo = callInfo
            view.callType = callType
            view.isShow = true
            val userInfo = userInfo
            view.userInfo = userInfo
            view.callInfo = callInfo
            view.tag = ""
            view.resultCallback = resultCallback

            // With an empty avatar URL, both image views keep their inflated content.
            if (callInfo.avatar.isNotEmpty()) {
                GlideImageUtils.loadImage(
                    view.mBinding.bgView, callInfo.avatar, 16.toFloat(),
                    ColorDrawable(Color.TRANSPARENT),
                    ContextCompat.getDrawable(view.context, R.drawable.called_in_app_pop_error_bg)
                        ?: ColorDrawable(Color.TRANSPARENT),
                    MainApplication.AppAccessor.instance
                )
                GlideImageUtils.loadCircleImage(
                    view.mBinding.avatarIV, callInfo.avatar,
                    MainApplication.AppAccessor.instance
                )
            }
            view.mBinding.contentText.text = callInfo.nickname
            // A callType of 2 picks the video accept icon and invite text; any other value picks
            // the voice ones.
            view.mBinding.nicknameText.text = if (view.callType == 2) {
                view.mBinding.acceptIv.setImageResource(R.drawable.line_video_pop_accept_icon)
                ResourceUtils.getString2(R.string.push_invite_video)
            } else {
                view.mBinding.acceptIv.setImageResource(R.drawable.line_ic_accept)
                ResourceUtils.getString2(R.string.push_invite_voice)
            }

            // the notice sound plays unless the user turned it off
            if (SettingManager.settings?.message?.notifyVoice != false) {
                MediaManager.playSound(context.applicationContext, R.raw.notice)
            }
            VibrateUtils.vibratePattern(longArrayOf(500, 500))
            // If MediaManager reports something already playing, the ring tone is not started.
            if (!MediaManager.isPlaying()) {
                MediaManager.playResource(R.raw.line_audio_calling)
            }
            // Set before attaching, so it is recorded even when the context is not an activity and
            // the banner is never shown.
            ChatMessagePopupView.currentPopup = view
            // Only an AppCompatActivity context yields a decor view. With any other context the
            // banner is not attached, although sound, vibration and currentPopup have already been
            // started or set.
            val addView: ViewGroup? = (context as? AppCompatActivity)?.window?.decorView as? ViewGroup
            if (addView != null) {
                // Full width less 16dp on each side, 82dp tall, placed 46dp from the top of the
                // decor view.
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    ResourceUtils.getDimensionPixelSize2(R.dimen.dp_82)
                ).apply {
                    topMargin = ResourceUtils.getDimensionPixelSize2(R.dimen.dp_46)
                    leftMargin = ResourceUtils.getDimensionPixelSize2(R.dimen.dp_16)
                    rightMargin = ResourceUtils.getDimensionPixelSize2(R.dimen.dp_16)
                }
                addView.addView(view, layoutParams)
            }
        }
    }


}
