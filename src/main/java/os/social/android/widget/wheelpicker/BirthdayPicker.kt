package os.social.android.widget.wheelpicker

import androidx.appcompat.app.AppCompatActivity
import os.social.android.widget.wheelpicker.bean.DateBean
import java.util.Calendar

/**
 * A date picker for birthdays: year, month and day from 100 years ago up to today.
 */
open class BirthdayPicker(activity: AppCompatActivity?, themeResId: Int) : DatePicker(activity, themeResId) {
    override fun initWheels() {
        val today = Calendar.getInstance()
        val end = DateBean.of(today[Calendar.YEAR], today[Calendar.MONTH] + 1, today[Calendar.DAY_OF_MONTH])
        wheelLayout.setDateRange(DateBean.of(end.year - 100, 1, 1), end, null)
        wheelLayout.setDateMode(0)
    }
}
