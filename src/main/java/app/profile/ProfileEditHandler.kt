/*
 * One function object serves the profile edit screen as several different callbacks. The kind
 * given at construction selects the branch, and p0 is cast to whatever that branch expects, so a
 * wrong argument type throws ClassCastException. Branches open the weight wheel, the language
 * multi-choice and the avatar pop-up, route an ApiState to result or error handling, confirm photo
 * deletion, reset the voice playback UI and react to save results. Every branch returns Unit.
 */
package app.profile

import android.view.Gravity
import android.view.View
import androidx.media3.exoplayer.analytics.b_2
import app.callbacks2.ActionCallback
import os.social.android.R
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchState
import os.social.android.profile.activity.ProfileEditActivity
import os.social.android.profile.dialog.HeadPopDialogView
import os.social.android.profile.weight.MultipleChoiceOptionPopupView
import os.social.android.profile.weight.WheelSingleOptionPopupView
import os.social.android.request.data.config.ConfigCenter
import os.social.android.request.error.ApiException
import os.social.android.utils.showCommonDialog
import os.social.android.utils.ToastUtils

class ProfileEditHandler(private val activity: ProfileEditActivity, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val it = p0 as View
                // 体重选择，40kg 到 150kg，未设置时默认 50kg
                WheelSingleOptionPopupView(activity).run {
                    setTitleRes(R.string.my_edit_weight)
                    contentView.setGravity(Gravity.CENTER)
                    contentView.setStyle(R.style.WheelMineInfoEdit)
                    // A stored weight of 65 preselects "65kg"; a null or non-positive weight
                    // preselects "50kg".
                    setDefaultValue(
                        if ((activity.accountInfo?.weight ?: 0) > 0) "${activity.accountInfo?.weight}kg" else "50kg"
                    )
                    // Builds 111 entries from "40kg" to "150kg"; the picked value goes to
                    // ProfileEditPickedListener kind 0.
                    setData((40..150).map { weight -> "${weight}kg" }.toMutableList())
                    setOnOptionPickedListener(ProfileEditPickedListener(activity, 0))
                    showWheelPopup()
                }
            }
            1 -> {
                // The second lambda must receive an ApiException, because kind 3 casts its
                // argument to one; the first forwards to ProfileEditResultHandler kind 1.
                @Suppress("UNCHECKED_CAST")
                dispatchState(p0 as ApiState<Any?>, { ProfileEditResultHandler(activity, 1)(it) }, { ProfileEditHandler(activity, 3)(it) })
            }
            2 -> {
                run {
                    val it = p0 as String
                    // p0 is a photo URL; if no photo matches, id falls back to an empty string and
                    // the dialog is still shown.
                    val photo = activity.photos.find { it0 ->
                        it0.url == it
                    }
                    val id = photo?.id ?: ""
                    showCommonDialog(
                            context = activity.activity,
                            title = activity.getString(R.string.photo_delete1),
                            confirmText = activity.getString(R.string.photo_delete2),
                            action = b_2(21, activity, id),
                            cancelText = activity.getString(R.string.photo_delete3),
                    )
                }
            }
            3 -> {
                val it = p0 as ApiException
                // Only closes the loading dialog; the exception itself is not shown or logged.
                activity.loadingDialog?.dismiss()
            }
            4 -> {
                val complete = p0 as Boolean
                with(activity){
                    // Runs the same reset whether or not playback completed: pending what=0
                    // messages are dropped, then the icon and animation are stopped.
                    playbackHandler.removeMessages(0)

                    binding.voiceStatusIv.isSelected = false
                    binding.voiceLottie.cancelAnimation()
                }
            }
            5 -> {
                val it = p0 as View
                // 语言多选，最多 3 个
                MultipleChoiceOptionPopupView(activity).run {
                    titleRes = R.string.my_edit_language_selection
                    titleResSub = R.string.my_edit_language_selection3
                    // A stored value such as "a··b" splits on "·" and drops the blank piece,
                    // preselecting [a, b].
                    activity.accountInfo?.language?.let { current ->
                        defaultValue = current.split("·").filter { item -> !item.isNullOrBlank() }
                    }
                    maxSelected = 3
                    // Options come from the profile config; the chosen items are handled by
                    // ProfileEditChoiceHandler kind 1.
                    val language = ConfigCenter.getConfig().profileConfig.language
                    callback = ProfileEditChoiceHandler(activity, 1)
                    datas = language
                    show()
                }
            }
            6 -> {
                val it = p0 as Boolean
                activity.apply {
                    // Only a true result shows the toast and reloads the account; false does
                    // nothing. Kinds 6 and 7 behave the same.
                    if (it){
                        ToastUtils.show(getString(R.string.my_edit_save_success))
                        loadAccountInfo()
                    }
                }
            }
            7 -> {
                val it = p0 as Boolean
                activity.apply {
                    if (it){
                        ToastUtils.show(getString(R.string.my_edit_save_success))
                        loadAccountInfo()
                    }
                }
            }
            else -> {
                val it = p0 as View
                // Covers every kind outside 0–7; the lambda handed to the pop-up invokes
                // ActionCallback with kind 22.
                HeadPopDialogView.Launcher.show(activity) { ActionCallback(activity, 22)() }
            }
        }
        return Unit
    }
}
