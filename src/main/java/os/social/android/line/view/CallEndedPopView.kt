/*
 * Bottom popup shown after a call ends, filled from CallEndInfo.callEndShow with score, duration,
 * nickname, optional tips and avatar. It uses video or voice wording depending on callType.
 * CallEndedLauncher shows it only when there is a score or a duration, and only once per
 * sessionKey, which it records in the companion's shared list.
 */
package os.social.android.line.view

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import app.family4.DialogActionHandler
import app.login2.UiActionHandler
import os.android.lib.pop.core.BottomPopupView
import os.social.android.R
import os.social.android.databinding.PopCallEndedBinding
import os.social.android.request.data.line.CallEndInfo
import os.social.android.utils.GlideImageUtils
import os.android.lib.pop.core.PopupInfo
import ui.util2.setThrottledClickListener

/**
 * 通话结束底部弹窗
 */
class CallEndedPopView(context: Context) : BottomPopupView(context) {
    var callEndInfo: CallEndInfo? = null
    var sourceTag: String? = ""

    override fun getImplLayoutId(): Int {
        return R.layout.pop_call_ended
    }

    override fun onCreate() {
        // The non-null assertion throws if popupImplView cannot be bound to PopCallEndedBinding.
        val binding = DataBindingUtil.bind<PopCallEndedBinding>(popupImplView)!!
        callEndInfo?.let {
            val endInfo=callEndInfo?.callEndShow
            endInfo?.run {
                // penaltyText gets the score with a leading "+", nicknameText gets the duration
                // and typeText gets the nickname, as the binding names stand.
                binding.penaltyText.setText("+${endInfo.score}")
                binding.nicknameText.setText(endInfo.duration.toString())
                binding.typeText.setText(endInfo.nickname.toString())
                //有值才设置（长度> 0）
                endInfo.tip1?.run {
                    if (this.isNotEmpty()){
                        binding.tipsText.setText(endInfo.tip1.toString())
                    }
                }
                //有值才显示钻石图标
                endInfo.tip2?.run {
                    // A non-empty tip2 makes the diamond icon visible and fills durationText. An
                    // empty or null tip2 leaves both as the layout defines them.
                    if (this.isNotEmpty()){
                        binding.diamondIcon.visibility= View.VISIBLE
                        binding.durationText.setText(endInfo.tip2.toString())
                    }
                }
                //头像
                endInfo.avatar?.run {
                    GlideImageUtils.loadImageWithOptions(binding.avatarImage, this)
                }
            }
        }

        // callType 2 selects the video string. Any other value, including a null callEndInfo,
        // selects the voice string.
        if (callEndInfo?.callType == 2) {
            binding.cancelText.setText(R.string.video_call_end)
        } else {
            binding.cancelText.setText(R.string.voice_call_end)
        }

        binding.cancelText.setThrottledClickListener { UiActionHandler(this, 16)(it) }

        binding.reportText.setThrottledClickListener { DialogActionHandler(this, 10)(it) }
    }

    object CallEndedLauncher{
        fun show(
            activity: Activity,
            sessionKey: String,
            sourceTag: String,
            callEndInfo: CallEndInfo
        ) {

            // Nothing is shown when the score is 0 and the duration is empty, and such a session
            // is not recorded either.
            if (callEndInfo.callEndShow.score == 0 && callEndInfo.callEndShow.duration.isEmpty()) {
                return
            }

            //当前弹窗是否弹过
            if (shownSessions.contains(sessionKey)) {
                return
            }
            // The key is recorded before show runs and nothing in this class removes it, so each
            // sessionKey produces at most one popup for the life of the list.
            shownSessions.add(sessionKey)
            val view = CallEndedPopView(activity)
            view.callEndInfo = callEndInfo
            view.sourceTag = sourceTag
            view.popupInfo = PopupInfo().apply {
                dismissOnBackPressed = true
                dismissOnTouchOutside = true
                autoDismiss = true
                atView = null
                hasShadowBg = true
                popupCallback = null
                requestFocus = true
                hasStatusBarShadow = false
                hasNavigationBar = true
                moveUpToKeyboard = true
                isClickThrough = false
                isTouchThrough = false
                offsetX = 0
                // isDestroyOnDismiss false keeps the view after dismissal. An animationDuration of
                // -1 leaves the duration to the popup library.
                animationDuration = -1
                enableDrag = true
                isDestroyOnDismiss = false
                hasNavigationBar = true
            }
            view.show()
        }
    }

    companion object {
        val shownSessions = mutableListOf<String>()
    }

    init {
        // Makes the bottom container transparent so only the popup layout's own background shows.
        bottomPopupContainer.setBackgroundResource(R.color.transparent)
    }
}
