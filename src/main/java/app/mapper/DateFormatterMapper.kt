package app.mapper

import os.social.android.widget.wheelpicker.contract.DateFormatter

/**
 * The date wheels' formatter the pickers pass by kind; every kind shows the year in full and month and day as two digits.
 */
open class DateFormatterMapper(val kind: Int) : DateFormatter {
    override fun formatYear(year: Int): String = year.toString()
    override fun formatMonth(month: Int): String = "%02d".format(month)
    override fun formatDay(day: Int): String = "%02d".format(day)
}
