/*
 * Bundles small unrelated actions into one function object whose case is fixed by caseId at
 * construction. invoke casts its argument to the type that case expects and returns Unit or a
 * value read from it. The cases cover the login layout margin, error toasts, gift and crown views,
 * CylaRa room joining, music playback, reading text, and focusing a view for the keyboard. A wrong
 * argument type throws ClassCastException, and a null argument fails the cast in every case but
 * 26.
 */
package unnamed

import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintSet
import app.log.AppLog
import os.android.lib.pop.util.KeyboardUtils
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.databinding.DialogCylaRaGiftBinding
import os.social.android.databinding.DialogHalfMailLoginFragmentBinding
import os.social.android.databinding.LayoutEntryTreasureCrownBinding
import os.social.android.databinding.LayoutGiftContinueViewBinding
import os.social.android.giftknapsack.view.BaseBroadcastBean
import os.social.android.request.data.cylara.CylaRaInfo
import os.social.android.request.data.cylara.CylaRaMember
import os.social.android.request.data.cylara.CylaRaPunish
import os.social.android.request.data.user.UserInfo
import os.social.android.request.error.ApiException
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.ToastUtils

class MultiActionFunction(val caseId: Int) : (Any?) -> Any? {
    override fun invoke(arg0: Any?): Any? {
        when (caseId) {
            0 -> {
            val binding: DialogHalfMailLoginFragmentBinding
            binding = arg0 as DialogHalfMailLoginFragmentBinding

            val constraintLayout = binding.loginLayout

            // 获取 ConstraintLayout 的高度
            val contentHeight = constraintLayout.height

            // 计算目标 marginTop 值
            val targetMarginTop = (contentHeight * 0.8f).toInt()

            // 获取当前的 ConstraintSet
            val constraintSet = ConstraintSet()
            // Cloning copies the current constraints, so applyTo changes only this one margin and
            // keeps the rest.
            constraintSet.clone(constraintLayout)

            // 动态设置 marginTop
            constraintSet.setMargin(R.id.btnAcquireAction, ConstraintSet.TOP, targetMarginTop)

            // 应用更改到 ConstraintLayout
            constraintSet.applyTo(constraintLayout)


            return Unit
        }


            1 -> {
            val e = arg0 as Throwable
            ToastUtils.show(e.message)

            return Unit
        }
            // Cases 2–4, 8, 9, 11–16, 21–25, 27 and 28 do nothing beyond the cast and return Unit.
            2 -> {
            arg0 as ApiException

            return Unit
        }
            3 -> {
            arg0 as CylaRaPunish

            return Unit
        }
            4 -> {
            arg0 as ApiException

            return Unit
        }
            5 -> {
            val binding: LayoutGiftContinueViewBinding
            binding = arg0 as LayoutGiftContinueViewBinding

            // Unlike most cases, this returns a value: the progress bar's current progress.
            return binding.progressBar.getProgress()
        }
            6 -> {
            val binding: LayoutEntryTreasureCrownBinding
            binding = arg0 as LayoutEntryTreasureCrownBinding

            val lottieView = binding.lottieView
            // Cancels only a running animation, then rewinds to progress 0 and drops every
            // listener, so a later play starts from the beginning with no callbacks left from
            // earlier runs.
            if (lottieView.isAnimating) {
                lottieView.cancelAnimation()
            }
            lottieView.setProgress(0f)
            lottieView.removeAllAnimatorListeners()
            lottieView.removeAllUpdateListeners()
            lottieView.visibility = View.GONE

            return Unit
        }
            7 -> {
            val binding: LayoutEntryTreasureCrownBinding
            binding = arg0 as LayoutEntryTreasureCrownBinding

            val lottieView = binding.lottieView
            val isVisible = lottieView.visibility == View.VISIBLE
            val hasValidSize = lottieView.width > 0 && lottieView.height > 0

            if (!isVisible || !hasValidSize) {
                """
                    crown check lottie view state:
                    visibility: ${lottieView.visibility}
                    size: ${lottieView.width}x${lottieView.height}
                """.trimIndent()
            }

            // True only if the lottie view is VISIBLE and measured with non-zero width and height;
            // INVISIBLE, GONE or a 0x0 size before layout gives false.
            return isVisible && hasValidSize
        }
            8 -> {
            val language: String
            language = arg0 as String

            return Unit
        }
            9 -> {
            arg0 as CylaRaMember

            return Unit
        }
            10 -> {
            val userInfo: UserInfo
            userInfo = arg0 as UserInfo

            return userInfo.userId
        }
            11 -> {
            arg0 as ApiException

            return Unit
        }
            12 -> {
            val view: View
            view = arg0 as View

            return Unit
        }
            13 -> {
            arg0 as ApiException

            return Unit
        }
            14 -> {
            arg0 as ApiException

            return Unit
        }
            15 -> {
            val view: View
            view = arg0 as View

            view.context

            return Unit
        }
            16 -> {
            val view: View
            view = arg0 as View

            return Unit
        }
            17 -> {
            val response: CylaRaInfo
            response = arg0 as CylaRaInfo

            //设置房间信息
            AppLog.debug("CylaRaFloatView", "cylaRaInfoResponse setRoomInfo")

            // The response replaces the shared roomInfo first, so both checks below read the new
            // room.
            CylaRaCenter.roomInfo = response

            val creatorUserId = CylaRaCenter.roomInfo.creatorUserId
            // A user who is not the creator and not on mic joins; otherwise the user joins only if
            // isOpenMic. E.g. the creator with isOpenMic false does not join.
            if (!(AccountCenter.userId == creatorUserId) && !CylaRaCenter.roomInfo.isOnMic) {
                CylaRaCenter.joinRoom(CylaRaCenter.roomInfo)
            } else if (CylaRaCenter.roomInfo.isOpenMic) {
                CylaRaCenter.joinRoom(CylaRaCenter.roomInfo)
            }

            return Unit
        }
            18 -> {
            val binding: DialogCylaRaGiftBinding
            binding = arg0 as DialogCylaRaGiftBinding

            return binding.giftContainer
        }
            19 -> {
            val position: Int
            position = arg0 as Int

            CylaRaCenter.playMusicAt(position)

            return Unit
        }
            20 -> {
            val input: EditText
            input = arg0 as EditText

            return input.text.toString()
        }
            21 -> {
            arg0 as Boolean

            return Unit
        }
            22 -> {
            arg0 as ApiException

            return Unit
        }
            23 -> {
            arg0 as ApiException

            return Unit
        }
            24 -> {
            arg0 as ApiException

            return Unit
        }
            25 -> {
            arg0 as ApiException

            return Unit
        }
            26 -> {
            return Unit
        }
            27 -> {
            arg0 as ApiException

            return Unit
        }
            28 -> {
            arg0 as ApiException

            return Unit
        }
            else -> {
            // Every other caseId, negative ones included, lands here with a View. The focusable
            // flags come first because requestFocus does nothing on a view that cannot take focus;
            // the keyboard is then shown for the focused view.
            val view: View
            view = arg0 as View

            view.isFocusable = true
            view.isFocusableInTouchMode = true
            view.requestFocus()
            KeyboardUtils.showSoftInput(view)

            return Unit
        }
        }
    }
}
