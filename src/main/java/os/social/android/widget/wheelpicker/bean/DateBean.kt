package os.social.android.widget.wheelpicker.bean

import java.io.Serializable

/**
 * A calendar date of the date wheels; month and day count from 1.
 */
data class DateBean(val year: Int, val month: Int, val day: Int) : Serializable, Comparable<DateBean> {
    override fun compareTo(other: DateBean): Int = compareValuesBy(this, other, DateBean::year, DateBean::month, DateBean::day)

    companion object {
        @JvmStatic
        fun of(year: Int, month: Int, day: Int) = DateBean(year, month, day)
    }
}
