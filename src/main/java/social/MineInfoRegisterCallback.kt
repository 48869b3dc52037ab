/*
 * Routes the register screen's asynchronous results and clicks to MineInfoRegisterActivity,
 * picking the branch by the type fixed at construction. Type 0 takes an uploaded Photo as the
 * avatar and 1 fills the nickname with a RandomNickname. Types 2 and 3 handle login errors, 4
 * opens the birthday picker for a clicked View, and any other type passes an ApiState to
 * dispatchState. Each branch casts p1 to the type it expects, so a mismatched argument throws
 * ClassCastException. The avatar, nickname and birthday branches call updateSubmitState after
 * changing the form.
 */
package social

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import app.stats.StatsReporter
import os.sdk.common.APException
import os.social.android.R
import os.social.android.account.MineInfoRegisterActivity
import os.social.android.account.view.LoginLastAccountFailedPopupView
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchState
import os.social.android.request.data.user.Photo
import os.social.android.request.data.user.RandomNickname
import os.social.android.request.error.ApiException
import os.social.android.utils.DateUtils
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ToastUtils
import os.social.android.utils.setTextColorRes
import os.social.android.widget.picker.CustomBirthdayPicker
import os.social.android.widget.wheelpicker.OnDatePickedListener
import os.social.android.widget.wheelpicker.bean.DateBean
import ui.util2.hideView
import com.bumptech.glide.request.RequestOptions
import app.util5.ImageLoader
import java.util.Calendar

class MineInfoRegisterCallback(
    val activity: MineInfoRegisterActivity,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            //头像上传
            0 -> {
                // The loading dialog is dismissed first, whatever the photo holds.
                activity.loadingDialog?.dismiss()
                val b = activity
                val r = p1 as Photo
                b.avatar = r
                b.updateSubmitState()
                // The photo is stored even with an empty id. The placeholder is hidden and the
                // image loaded, resized to 100 dp square, only when the id is non-empty.
                if (r.id.isNotEmpty()) {
                    b.binding.ivAvatarSelect.hideView()
                    ImageLoader.loadShapeableImage(b.binding.ivAvatar, r.url, RequestOptions().override(DisplayUtils.dpToPx(100f), DisplayUtils.dpToPx(100f)))
                }
                return Unit
            }
            //昵称随机
            1 -> {
                val b = activity
                val r = p1 as RandomNickname
                b.binding.etNickname.setText(r.nickname)
                // Puts the cursor after the last character of the new nickname.
                b.binding.etNickname.setSelection(r.nickname.length)
                b.updateSubmitState()
                return Unit
            }
            2 -> {
                val b = activity
                val e = p1 as Throwable
                // An APException with errorCode2 -200002 is ignored silently; every other error
                // shows its message and the failed-login popup.
                if (e !is APException || e.errorCode2 != -200002) {
                    ToastUtils.show(e.message)
                    LoginLastAccountFailedPopupView.Launcher.show(b)
                }
                return Unit
            }
            3 -> {
                val b = activity
                val e = p1 as Throwable
                // Type 3 differs from type 2 only here: an ApiException with code 202 starts
                // MineInfoRegisterActivity with "google" instead of showing an error.
                if (e is ApiException && e.code == 202) {
                    MineInfoRegisterActivity.Launcher.start(b, "google")
                } else if (e !is APException || e.errorCode2 != -200002) {
                    ToastUtils.show(e.message)
                    LoginLastAccountFailedPopupView.Launcher.show(b)
                }
                return Unit
            }
            //生日选择
            4 -> {
                val b = activity
                val view = p1 as View
                val defaultDateStr =
                    b.binding.etBirthday.text.toString()
                val calendar: Calendar = Calendar.getInstance()
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)

                // Allowed birthdays run from January 1 sixty years back to today's date eighteen
                // years back. With current year Y and Calendar.MONTH 4, endDate is (Y-18, 5, day),
                // because Calendar months are zero-based and DateBean takes them plus one.
                val startDate: DateBean = DateBean.of(year - 60, 1, 1)
                val endDate: DateBean = DateBean.of(year - 18, month + 1, day)
                val picker = CustomBirthdayPicker(b.activity, startDate, endDate)
                picker.contentView.setBackgroundResource(R.drawable.bg_navy_001_bottom_24)

                picker.okView.setText(R.string.landing_information_confirm)
                picker.okView.setTextColorRes(R.color.Purple600)
                picker.okView.textSize = 14f
                picker.titleView.setText(R.string.landing_information_age_placeholder)
                picker.titleView.typeface = Typeface.DEFAULT_BOLD
                picker.titleView.setTextColorRes(R.color.Gray990)
                picker.titleView.textSize = 18f
                picker.cancelView.setText(R.string.landing_information_cancel)
                picker.cancelView.setTextColorRes(R.color.Gray990)
                picker.cancelView.textSize = 14f
                picker.topLineView.visibility = View.VISIBLE

                picker.wheelLayout.setGravity(Gravity.CENTER)
                picker.wheelLayout.setStyle(R.style.WheelMineInfoEdit)

                //默认选中年龄
                val calendar2: Calendar = Calendar.getInstance()
                // The field's current text is preselected when parseDate accepts it; otherwise the
                // default is today's month and day, defaultAge years back.
                val date = DateUtils.parseDate(defaultDateStr)
                if (date != null) {
                    calendar2.time = date
                } else {
                    calendar2.set(year - b.defaultAge, month, day)
                }
                val selectedDate: DateBean =
                    DateBean.of(
                        calendar2.get(Calendar.YEAR),
                        calendar2.get(Calendar.MONTH) + 1,
                        calendar2.get(Calendar.DAY_OF_MONTH)
                    )
                picker.selectedDate = selectedDate
                // The wheel moves at once only when picker.dataLoaded is true; otherwise only
                // selectedDate is set.
                if (picker.dataLoaded) {
                    picker.wheelLayout.setDefaultValue(selectedDate)
                }

                picker.target = OnDatePickedListener { y, m, d ->
                    // Calendar months are zero-based. Calendar.set(year, month, day) leaves the
                    // time-of-day fields of calendar2 as they were.
                    calendar2[y, m - 1] = d
                    b.binding.etBirthday.setText(DateUtils.formatDate(calendar2.time))
                    b.updateSubmitState()
                }
                picker.wheelLayout.setResetWhenLinkage(false)
                picker.show()
                //埋点
                val params = mutableMapOf("button_name" to "select_birthday")
                val pageName = StatsReporter.pageNameFor("MineInfoRegisterActivity")
                if (pageName != null) {
                    params["page_name"] = pageName
                }
                StatsReporter.reportEvent("app_buttonclick", params)
                return Unit
            }
            //默认
            else -> {
                val it = p1 as ApiState<*>
                val b = activity
                // The state goes to dispatchState with a MineInfoLoginHandler built for this
                // activity.
                dispatchState(it, MineInfoLoginHandler(b, 0))
                return Unit
            }
        }
    }
}
