package os.social.android.widget.wheelpicker.contract

/**
 * How the date wheels show their years, months and days.
 */
interface DateFormatter {
    fun formatYear(year: Int): String
    fun formatMonth(month: Int): String
    fun formatDay(day: Int): String
}
