package os.social.android.widget.wheelpicker

import androidx.appcompat.app.AppCompatActivity
import androidx.media3.exoplayer.analytics.b_2
import app.profile.ProfileEditChoiceHandler
import os.social.android.account.MineInfoRegisterActivity
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.databinding.ActivityRegisterMineInfoBinding
import os.social.android.profile.activity.ProfileEditActivity
import os.social.android.utils.DateUtils2
import os.social.android.widget.wheelpicker.view.DateWheelLayout
import os.social.android.widget.wheelpicker.view.ModalDlg
import java.util.Calendar

open class DatePicker(activity: AppCompatActivity?, themeResId: Int) : ModalDlg(activity, themeResId) {
    /**
     * Assigned only in createWheelLayout, which must run before onConfirm reads it.
     */
    lateinit var wheelLayout: DateWheelLayout
    var target: b_2? = null

    final override fun createWheelLayout(): DateWheelLayout {
        wheelLayout = DateWheelLayout(activity)
        return wheelLayout
    }

    final override fun onConfirm() {
        // With no target, confirming does nothing.
        if (target != null) {
            val year = wheelLayout.selectedYear
            val month = wheelLayout.selectedMonth
            val day = wheelLayout.selectedDay
            // Calendar months are zero-based
            val realMonth = month - 1

            // Any value other than 19 takes the else branch, which requires value to be a
            // ProfileEditActivity; any other type throws ClassCastException.
            when (target!!.tag) {
                19 -> {
                    val calendar = target!!.owner as Calendar
                    // Calendar.set(year, month, day) leaves the time-of-day fields of the passed
                    // Calendar as they were.
                    calendar[year, realMonth] = day
                    val dateStr = DateUtils2.formatDate(calendar.time)
                    val activity = target!!.value as MineInfoRegisterActivity
                    val binding: ActivityRegisterMineInfoBinding = activity.binding
                    binding.tvBirthday.setText(dateStr)
                    // Runs after the text is set.
                    activity.updateSubmitState()

                }

                else -> {
                    val calendar = target!!.owner as Calendar
                    calendar[year, realMonth] = day
                    val dateStr = DateUtils2.formatDate(calendar.time)
                    val activity = target!!.value as ProfileEditActivity
                    val viewModel = activity.viewModel as AccountViewModel
                    viewModel.updateProfile("birthday",dateStr , ProfileEditChoiceHandler(activity,6))
                }
            }
        }
    }
}
