/*
 * Birthday dialog that, once the wheels are built, bounds the date wheels by the given limits or a
 * default span and applies display settings.
 */
package os.social.android.widget.picker

import androidx.appcompat.app.AppCompatActivity
import app.mapper.DateFormatterMapper
import os.social.android.R
import os.social.android.widget.wheelpicker.BirthdayPicker
import os.social.android.widget.wheelpicker.bean.DateBean
import java.util.Calendar

/**
 * 生日选择器 - 默认显示 100 年区间（当年往前 100 年到当年）。
 */
class CustomBirthdayPicker(
    activity: AppCompatActivity?,
    val minDate: DateBean?,
    val maxDate: DateBean?,
) : BirthdayPicker(activity, R.style.DialogTheme_Sheet) {

    /**
     * Passed as the initial selection when initWheels runs and read nowhere else here, so it must
     * be assigned before then.
     */
    var selectedDate: DateBean? = null
    var dataLoaded = false

    override fun initWheels() {
        super.initWheels()
        dataLoaded = true

        val cal = Calendar.getInstance()
        val currentYear = cal.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based; +1 gives the 1 to 12 that DateBean.of receives here.
        val currentMonth = cal.get(Calendar.MONTH) + 1
        val currentDay = cal.get(Calendar.DAY_OF_MONTH)

        // 默认显示 100 年区间
        val displayMin = minDate ?: DateBean.of(currentYear - 100, 1, 1)
        val displayMax = maxDate ?: DateBean.of(currentYear, currentMonth, currentDay)

        // With current year Y, a null minDate means January 1 of Y - 100 and a null maxDate means
        // today, so later dates cannot be picked.
        wheelLayout.setDateRange(displayMin, displayMax, selectedDate)
        wheelLayout.setDateMode(0)

        // 日期格式化
        wheelLayout.setDateFormatter(DateFormatterMapper(4))

        // 统一可见项数
        wheelLayout.yearWheelView.setVisibleItemCount(7)
        wheelLayout.monthWheelView.setVisibleItemCount(7)
        wheelLayout.dayWheelView.setVisibleItemCount(7)
    }
}
