/*
 * Shows linked year, month and day wheels bounded by a start and end date. setDateRange fills the
 * year wheel and calls fillMonths, which fills the months for the selected year and then calls
 * fillDays; each fill reads the wheel above it, so this order must hold. When the year or month
 * wheel settles, its callback refills the wheels below it.
 */
package os.social.android.widget.wheelpicker.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.view.isVisible
import os.social.android.R
import os.social.android.widget.wheelpicker.bean.DateBean
import os.social.android.widget.wheelpicker.contract.DateFormatter
import java.util.Calendar

/**
 * Year, month and day wheels kept within a date range: turning the year or month refills the wheels after it.
 */
class DateWheelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseWheelLayout(context, attrs) {
    val yearWheelView = WheelView(context)
    val monthWheelView = WheelView(context)
    val dayWheelView = WheelView(context)
    private var start = DateBean.of(1900, 1, 1)
    private var end = today()
    /**
     * True moves the lower wheels to their first allowed value after a year or month change, since
     * 0 is clamped up to the range's start; false keeps the old value, clamped into the new range.
     */
    private var resetWhenLinkage = true

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        for (wheel in wheelViews()) addView(wheel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val a = context.obtainStyledAttributes(attrs, R.styleable.BaseWheelLayout, R.attr.WheelStyle, R.style.WheelDefault)
        applyStyle(a)
        a.recycle()
        yearWheelView.onSelected = { _, _ -> fillMonths(if (resetWhenLinkage) 0 else selectedMonth) }
        monthWheelView.onSelected = { _, _ -> fillDays(if (resetWhenLinkage) 0 else selectedDay) }
        // Selects the end bound, which is today by default.
        setDateRange(start, end, end)
    }

    override fun wheelViews() = listOf(yearWheelView, monthWheelView, dayWheelView)

    val selectedYear: Int get() = yearWheelView.currentItem as Int
    val selectedMonth: Int get() = monthWheelView.currentItem as Int
    val selectedDay: Int get() = dayWheelView.currentItem as Int

    /** Limits the wheels to [startValue]..[endValue] and selects [defaultValue] (the start when null), kept in range. */
    fun setDateRange(startValue: DateBean, endValue: DateBean, defaultValue: DateBean?) {
        // Reversed bounds are swapped and the default is clamped into them, e.g. null with
        // 2000-05-10..2002-03-01 selects 2000-05-10, year index 0.
        start = minOf(startValue, endValue)
        end = maxOf(startValue, endValue)
        val selected = (defaultValue ?: start).coerceIn(start, end)
        yearWheelView.setData((start.year..end.year).toList(), selected.year - start.year)
        fillMonths(selected.month, selected.day)
    }

    fun setDefaultValue(date: DateBean) = setDateRange(start, end, date)

    fun setResetWhenLinkage(reset: Boolean) {
        resetWhenLinkage = reset
    }

    /** 0: year, month and day; 1: year and month; 2: month and day; -1: none. */
    fun setDateMode(mode: Int) {
        yearWheelView.isVisible = mode == 0 || mode == 1
        monthWheelView.isVisible = mode != -1
        dayWheelView.isVisible = mode == 0 || mode == 2
    }

    fun setDateFormatter(formatter: DateFormatter) {
        yearWheelView.formatter = { formatter.formatYear(it as Int) }
        monthWheelView.formatter = { formatter.formatMonth(it as Int) }
        dayWheelView.formatter = { formatter.formatDay(it as Int) }
        wheelViews().forEach { it.requestLayout(); it.invalidate() }
    }

    private fun fillMonths(month: Int, day: Int = if (resetWhenLinkage) 0 else selectedDay) {
        val year = selectedYear
        // With bounds 2000-05-10..2002-03-01, the year 2000 gives 5..12, 2001 gives 1..12 and 2002
        // gives 1..3.
        val months = (if (year == start.year) start.month else 1)..(if (year == end.year) end.month else 12)
        // E.g. month 0 in 5..12 becomes 5, index 0; month 11 in 1..3 becomes 3, index 2.
        monthWheelView.setData(months.toList(), month.coerceIn(months) - months.first)
        fillDays(day)
    }

    private fun fillDays(day: Int) {
        val year = selectedYear
        val month = selectedMonth
        // Calendar months are zero-based, hence month - 1; clear() drops the current time fields,
        // and the maximum is 28 to 31, e.g. 29 for February 2000.
        val length = Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)
        val from = if (year == start.year && month == start.month) start.day else 1
        val days = from..(if (year == end.year && month == end.month) end.day else length)
        dayWheelView.setData(days.toList(), day.coerceIn(days) - days.first)
    }

    private fun today() = Calendar.getInstance().let { DateBean.of(it[Calendar.YEAR], it[Calendar.MONTH] + 1, it[Calendar.DAY_OF_MONTH]) }
}
