/*
 * Formats and compares timestamps that may be in seconds or milliseconds. The toMillis property
 * treats any value with more than ten decimal characters as milliseconds and multiplies shorter
 * ones by 1000, and every formatter and comparison sends its input through it. The day, hour and
 * minute differences build on one another: minutesBetween calls hoursBetween, which calls
 * daysBetween, and all use local calendar fields. formatSessionTime chooses its pattern from
 * daysBetween against the current time. Patterns use the default locale, except formatDuration,
 * which uses the locale saved through LocaleUtils.
 */
package os.social.android.utils

import os.social.android.MainApplication
import os.social.android.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    fun formatDate(date: Date): String {
        val locale = Locale.getDefault()
        // A new SimpleDateFormat is built on every call, so no formatter instance is shared
        // between callers.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", locale)
        return dateFormat.format(date)
    }

    /**
     * Picks the display by calendar days between the session and now: "HH:mm" on the same day,
     * "yesterday HH:mm" the day before; otherwise the month and day, with the year added only
     * when the years differ.
     */
    fun formatSessionTime(sessionTime: Long): String {
        // Normalised to milliseconds here so each branch formats the right instant; a 10-digit
        // seconds value such as 1700000000 becomes 1700000000000.
        var time = sessionTime

        val locale = Locale.getDefault()
        if (!isMillisTimestamp(time)) {
            time *= 1000L
        }
        var display = ""
        // Positive when the session falls on an earlier calendar day than now; a future session
        // gives a negative count and reaches the else branch.
        val days = daysBetween(System.currentTimeMillis(), time)
        when (days) {
            0 -> {
                val timeFormat = SimpleDateFormat("HH:mm", locale)
                val hhmm = timeFormat.format(time.toDate())
                display = hhmm
            }

            1 -> {
                val yesterday: String = MainApplication.getInstance()
                    .getString(R.string.im_session_yesterday)
                val timeFormat = SimpleDateFormat("HH:mm", locale)
                val hhmm = timeFormat.format(time.toDate())
                display = "$yesterday $hhmm"
            }

            else -> {
                val calendarSession = Calendar.getInstance()
                val calendarCurrent = Calendar.getInstance()
                calendarCurrent.timeInMillis = System.currentTimeMillis()
                calendarSession.timeInMillis = time.toMillis
                // The year is added only when the session's calendar year differs from the current
                // one.
                val patternString =
                    if (calendarCurrent[Calendar.YEAR] - calendarSession[Calendar.YEAR] == 0) {
                        "MM-dd HH:mm"
                    } else {
                        "yyyy-MM-dd HH:mm"
                    }
                val format = SimpleDateFormat(patternString, locale)
                display = format.format(time.toDate())
            }
        }
        return display
    }

    /**
     * Has no year part; the input may be in seconds or milliseconds, because toDate converts it.
     */
    fun formatFullTime(sessionTime: Long): String {
        val patternString = "MM/dd HH:mm:ss"
        val locale = Locale.getDefault()
        val format = SimpleDateFormat(patternString, locale)
        return format.format(sessionTime.toDate())
    }

    /**
     * Splits the value into two-digit pairs with / and %: 125 gives 02:05, and 6000 gives 100:00
     * because %02d pads but never truncates. Any failure while getting the application or the
     * saved locale returns the plain number.
     */
    fun formatDuration(duration: Long): String = try {
        val context = MainApplication.getInstance()
        val locale = LocaleUtils.getSavedLocale(context)
        String.format(locale, "%02d:%02d", duration/60, duration%60)
    } catch (e: Throwable) {
        duration.toString()
    }

    fun formatDay(sessionTime: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return format.format(sessionTime.toDate())
    }

    /**
     * Gives the calendar-day difference d1 minus d2 in local time, ignoring the time of day.
     * Within one year it is the day-of-year difference. When d1's year is later, it adds the
     * length of d2's year, so day 2 against day 365 of a 365-day year gives 2 - 365 + 365 = 2. The
     * earlier-year case subtracts the length of d1's year.
     */
    fun daysBetween(d1: Long, d2: Long): Int {
        val cal1 = Calendar.getInstance()
        cal1.timeInMillis = d1.toMillis
        val cal2 = Calendar.getInstance()
        cal2.timeInMillis = d2.toMillis
        val y1 = cal1[Calendar.YEAR]
        val y2 = cal2[Calendar.YEAR]
        val days1 = cal1[Calendar.DAY_OF_YEAR]
        val days2 = cal2[Calendar.DAY_OF_YEAR]
        return if (y1 - y2 > 0) {
            val maxDays: Int = cal2.getActualMaximum(Calendar.DAY_OF_YEAR)
            days1 - days2 + maxDays
        } else if (y1 - y2 < 0) {
            val maxDays: Int = cal1.getActualMaximum(Calendar.DAY_OF_YEAR)
            days1 - days2 - maxDays
        } else {
            days1 - days2
        }
    }

    /**
     * Adds the hour-of-day difference to 24 hours per calendar day, so 10 o'clock against 22
     * o'clock on the previous day gives 10 - 22 + 24 = 12.
     */
    fun hoursBetween(d1: Long, d2: Long): Int {
        val cal1 = Calendar.getInstance()
        cal1.timeInMillis = d1.toMillis
        val cal2 = Calendar.getInstance()
        cal2.timeInMillis = d2.toMillis
        val hour1 = cal1[Calendar.HOUR_OF_DAY]
        val hour2 = cal2[Calendar.HOUR_OF_DAY]
        val days = daysBetween(d1, d2)
        return hour1 - hour2 + days * 24
    }

    /**
     * Same scheme one level down: the minute fields plus 60 per hour from hoursBetween, so 10:05
     * against 9:50 on the same day gives 5 - 50 + 60 = 15.
     */
    fun minutesBetween(d1: Long, d2: Long): Int {
        val cal1 = Calendar.getInstance()
        cal1.timeInMillis = d1.toMillis
        val cal2 = Calendar.getInstance()
        cal2.timeInMillis = d2.toMillis
        val minute1 = cal1[Calendar.MINUTE]
        val minute2 = cal2[Calendar.MINUTE]
        val hours = hoursBetween(d1, d2)
        return minute1 - minute2 + hours * 60
    }


    /**
     * 默认Unix Time
     * @param time Unix Time
     * @return 是否过期
     */
    fun isExpired(time: Long): Boolean {
        // Takes seconds or milliseconds through toMillis; a time equal to now does not count as
        // expired.
        return System.currentTimeMillis() > time.toMillis
    }

    fun isSameDay(millTimestamp1: Long, millTimestamp2: Long): Boolean {
        return try {
            val calendar1 = Calendar.getInstance()
            val calendar2 = Calendar.getInstance()
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd  HH:mm:ss", Locale.getDefault())
            val simpleDateFormat1 = SimpleDateFormat("yyyy-MM-dd  HH:mm:ss", Locale.getDefault())
            val date1TimeZone = simpleDateFormat.format(millTimestamp1.toMillis)
            val date2TimeZone = simpleDateFormat1.format(millTimestamp2.toMillis)
            // The format-then-parse round trip drops the millisecond part; if parse returned null,
            // that calendar keeps the current time.
            val date1 = simpleDateFormat.parse(date1TimeZone)
            val date2 = simpleDateFormat1.parse(date2TimeZone)
            if (date1 != null) {
                calendar1.time = date1
            }
            if (date2 != null) {
                calendar2.time = date2
            }
            // All three fields must match, so the same day-of-year in different years is not the
            // same day.
            val isSameYear = calendar1[Calendar.ERA] == calendar2[Calendar.ERA] //公元是否一致
                    && calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] //年份是否是同一个
                    && calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR] //是否是在一年中的同一天
            isSameYear
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception during formatting or parsing is printed and reported as not the same
            // day.
            false
        }
    }

    //13位时间戳为毫秒
    fun isMillisTimestamp(sessionTime: Long): Boolean {
        val str = sessionTime.toString()
        // Counts characters of the decimal string: 1700000000 has 10 and is taken as seconds,
        // while any 11- or 12-character value also counts as milliseconds.
        return str.length > 10
    }

    /**
     * Returns null instead of throwing when the text does not match yyyy-MM-dd.
     */
    fun parseDate(dateStr: String): Date? {
        val temp: Date?
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        try {
            temp = format.parse(dateStr)
        } catch (e: ParseException) {
            return null
        }
        return temp
    }

    fun Long.toDate(): Date = Date(this.toMillis)

    /**
     * Applying it twice to a 10-digit seconds value is harmless: the first pass yields 13 digits,
     * which the second pass leaves unchanged.
     */
    val Long.toMillis: Long get() = if (!isMillisTimestamp(this)) {
        this * 1000L
    } else {
        this
    }
}

/** A seconds or milliseconds timestamp in milliseconds. */
fun Long.toMillis(): Long = with(DateUtils) { this@toMillis.toMillis }
