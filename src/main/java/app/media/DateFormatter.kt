/*
 * Turns a Unix time in seconds into a "yyyy-MM-dd HH:mm:ss" string in the given time zone, using
 * the current locale.
 */
package app.media

import app.util4.LocaleUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * 日期格式化工具类
 */
object DateFormatter {

    /**
     * 格式化时间戳为指定时区的时间字符串
     * @param timestamp 时间戳（秒）
     * @param timeZoneId 时区ID，如 "America/Los_Angeles"
     * @return 格式化后的日期时间字符串，失败时返回空字符串
     */
    fun formatTimestamp(timestamp: Long, timeZoneId: String): String {
        return try {
            // An unknown ID does not throw here. TimeZone.getTimeZone falls back to GMT, so a bad
            // ID gives GMT time rather than an empty string.
            val timeZone = TimeZone.getTimeZone(timeZoneId)
            // Seconds to milliseconds, for example 90 becomes 90000.
            val date = Date(timestamp * 1000) // 转换为毫秒
            // A new formatter is built on each call, so no SimpleDateFormat, which is not
            // thread-safe, is shared between threads.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocaleUtils.getCurrentLocale()).apply {
                setTimeZone(timeZone)
            }
            sdf.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
