/*
 * Handles the profile-edit screen's choice flows. Each instance is built with a fixed index that
 * selects one branch of invoke, so the same class serves as click handler, popup callback and
 * save-result callback. Click branches open pickers for education, marital status, birthday or
 * height, or open the nickname screen. Picker callbacks send the chosen value through
 * AccountViewModel.updateProfile with a field key, and result branches show a success toast and
 * reload account info. For example, the education popup opened by index 0 calls back into index 4,
 * whose save result goes to ProfileEditResultHandler index 3.
 */
package app.profile

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import app.support.ActivityResultHelper
import java.util.Calendar
import os.social.android.R
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.profile.activity.ProfileEditActivity
import os.social.android.profile.activity.ProfileEditNicknameActivity
import os.social.android.profile.weight.MultipleChoiceOptionPopupView
import os.social.android.profile.weight.WheelSingleOptionPopupView
import os.social.android.request.data.config.ConfigCenter
import os.social.android.utils.DateUtils
import os.social.android.utils.setTextColorRes
import os.social.android.utils.ToastUtils
import os.social.android.widget.picker.CustomBirthdayPicker
import os.social.android.widget.wheelpicker.bean.DateBean

/**
 * The index is fixed at construction and p1 is cast per branch, so a handler must be invoked with
 * the type its branch expects (View, List or Boolean); any other type ends in a
 * ClassCastException.
 */
class ProfileEditChoiceHandler(
    val activity: ProfileEditActivity,
    val index: Int
) : (Any?) -> Unit {

    override operator fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                p1 as View
                val popup = MultipleChoiceOptionPopupView(activity)
                popup.titleRes = R.string.my_edit_edu_selection
                // The stored education is preselected only when it is non-empty; otherwise the
                // popup keeps its own default.
                activity.accountInfo?.education?.takeIf { it.isNotEmpty() }?.let {
                    popup.defaultValue = mutableListOf(it)
                }
                popup.datas = ConfigCenter.getConfig().profileConfig.education
                // The chosen options come back to this class as a List under index 4.
                popup.callback = ProfileEditChoiceHandler(activity, 4)
                popup.show()
            }

            // Language save: the chosen options are joined with a middle dot, so ["A", "B"] is
            // sent as "A·B"; an empty selection sends no request.
            1 -> {
                val list = p1 as List<*>
                if (list.isNotEmpty()) {
                    val languages = list.joinToString("·")
                    (activity.viewModel as AccountViewModel).updateProfile(
                        "language",
                        languages,
                        ProfileEditResultHandler(activity, 4)
                    )
                }
            }

            2 -> {
                p1 as View
                val popup = WheelSingleOptionPopupView(activity)
                popup.setTitleRes(R.string.my_edit_emotion_selection)
                popup.contentView.setGravity(17)
                popup.contentView.setStyle(R.style.WheelMineInfoEdit)
                val marriage = ConfigCenter.getConfig().profileConfig.marriage
                // The stored value of the secret field is preselected only when it is non-empty.
                activity.accountInfo?.secret?.takeIf { it.isNotEmpty() }?.let {
                    popup.setDefaultValue(it)
                }
                val defaultValue = popup.defaultValue as? String
                // Fall back to the first option when the account has no value yet
                if (defaultValue.isNullOrEmpty()) {
                    // first() throws NoSuchElementException when the configured marriage list is
                    // empty.
                    popup.setDefaultValue(marriage.first())
                }
                popup.setData(marriage)
                popup.setOnOptionPickedListener(ProfileEditPickedListener(activity, 2))
                popup.showWheelPopup()
            }

            // Career save from the profession popup: only the first selected option is sent, and
            // it must be a String or the cast throws; an empty list sends nothing.
            3 -> {
                val list = p1 as List<*>
                if (list.isNotEmpty()) {
                    (activity.viewModel as AccountViewModel).updateProfile(
                        "career",
                        list[0] as String,
                        { ProfileEditHandler(activity, 7)(it) }
                    )
                }
            }

            // Education save, fed by the popup opened in index 0; only the first choice is used,
            // and the save result goes to ProfileEditResultHandler index 3.
            4 -> {
                val list = p1 as List<*>
                if (list.isNotEmpty()) {
                    (activity.viewModel as AccountViewModel).updateProfile(
                        "education",
                        list[0] as String,
                        ProfileEditResultHandler(activity, 3)
                    )
                }
            }

            // Boolean save result: only true shows the success toast and reloads account info, so
            // a failed save leaves the screen as it was.
            5 -> {
                val saved = p1 as Boolean
                when (saved) {
                    true -> {
                        ToastUtils.show(activity.getString(R.string.my_edit_save_success))
                        activity.loadAccountInfo()
                    }

                    else -> Unit
                }
            }

            // Save result for the birthday picker below; handled the same way as index 5.
            6 -> {
                val saved = p1 as Boolean
                when (saved) {
                    true -> {
                        ToastUtils.show(activity.getString(R.string.my_edit_save_success))
                        activity.loadAccountInfo()
                    }

                    else -> Unit
                }
            }

            // Birthday picker: with current year Y, the window runs from January 1 of Y−60 to
            // today's month and day in Y−18.
            7 -> {
                p1 as View
                val birthday = activity.accountInfo?.birthday.orEmpty()
                val calendar = Calendar.getInstance()
                val year = calendar[Calendar.YEAR]
                val month = calendar[Calendar.MONTH]
                val day = calendar[Calendar.DAY_OF_MONTH]
                // Selectable ages range from 18 to 60 years
                val startDate = DateBean.of(year - 60, 1, 1)
                // Calendar.MONTH is zero-based while DateBean takes one-based months, hence month
                // + 1; for example, MONTH 5 becomes 6.
                val endDate = DateBean.of(year - 18, month + 1, day)
                // The picker is built on the hosting activity's activity property with the bounds
                // computed above.
                val picker = CustomBirthdayPicker(activity.activity, startDate, endDate)
                picker.contentView.setBackgroundResource(R.drawable.bg_navy_001_bottom_24)
                picker.okView.setText(R.string.landing_information_confirm)
                picker.okView.setTextColorRes(R.color.Purple600)
                picker.okView.textSize = 14.0f
                picker.titleView.setText(R.string.landing_information_age_placeholder)
                picker.titleView.typeface = Typeface.DEFAULT_BOLD
                picker.titleView.setTextColorRes(R.color.Gray990)
                picker.titleView.textSize = 18.0f
                picker.cancelView.setText(R.string.landing_information_cancel)
                picker.cancelView.setTextColorRes(R.color.Gray990)
                picker.cancelView.textSize = 14.0f
                picker.topLineView.visibility = View.VISIBLE
                picker.wheelLayout.setGravity(17)
                picker.wheelLayout.setStyle(R.style.WheelMineInfoEdit)
                // selected starts at the current instant, so only its date fields are replaced
                // below and its time of day stays from now.
                val selected = Calendar.getInstance()
                val date = DateUtils.parseDate(birthday)
                when {
                    date != null -> selected.time = date
                    // Without a stored birthday, preselect an age of 24
                    else -> selected.set(year - 24, month, day)
                }
                // Converts back to a one-based month for the wheel; for example, a parsed birthday
                // with MONTH 2 becomes DateBean month 3.
                val defaultDate = DateBean.of(
                    selected[Calendar.YEAR],
                    selected[Calendar.MONTH] + 1,
                    selected[Calendar.DAY_OF_MONTH]
                )
                picker.selectedDate = defaultDate
                // The wheel itself is updated only once its data is loaded; before that, only
                // selectedDate carries the default.
                if (picker.dataLoaded) {
                    picker.wheelLayout.setDefaultValue(defaultDate)
                }
                // The listener reuses the same selected Calendar, overwriting its date with the
                // picked one, then sends the formatted date under the birthday key, with index 6
                // handling the save result.
                picker.target = os.social.android.widget.wheelpicker.OnDatePickedListener { y, m, d ->
                    // Calendar months are zero-based; the picked date is saved as the birthday.
                    selected[y, m - 1] = d
                    val viewModel = activity.viewModel
                    viewModel.updateProfile("birthday", DateUtils.formatDate(selected.time), ProfileEditChoiceHandler(activity, 6))
                }
                picker.wheelLayout.setResetWhenLinkage(false)
                picker.show()
            }

            // Nickname editing opens its own screen through the activity's result launcher, so its
            // outcome returns to ProfileEditActivity rather than to this handler.
            8 -> {
                p1 as View
                ActivityResultHelper.launchIntent(
                    activity.activityResultLauncher,
                    Intent(activity.activity, ProfileEditNicknameActivity::class.java)
                )
            }

            else -> {
                // Any other index opens the height wheel.
                p1 as View
                val popup = WheelSingleOptionPopupView(activity)
                popup.setTitleRes(R.string.my_edit_height)
                popup.contentView.setGravity(17)
                popup.contentView.setStyle(R.style.WheelMineInfoEdit)
                // Default height: a positive stored height wins (170 gives "170cm"); a null or
                // zero height falls back to 165cm for female accounts and 175cm otherwise.
                val defaultHeight = when {
                    (activity.accountInfo?.height ?: 0) > 0 -> "${activity.accountInfo?.height}cm"
                    activity.accountInfo?.isFemale == true -> "165cm"
                    else -> "175cm"
                }
                popup.setDefaultValue(defaultHeight)
                // Options run from 140cm to 230cm inclusive, 91 entries, in the same "<n>cm" form
                // as the default so the two can match.
                val heights = (140..230 step 1).map { "${it}cm" }
                popup.setData(heights.toMutableList())
                popup.setOnOptionPickedListener(ProfileEditPickedListener(activity, 1))
                popup.showWheelPopup()
            }
        }
    }
}
