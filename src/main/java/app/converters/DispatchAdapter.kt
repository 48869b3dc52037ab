/*
 * Stateless math, formatting and logging helpers used to shorten call sites. Every helper sits in
 * the companion object and needs no instance. Helpers given a StringBuilder append to it in place;
 * those returning a String hand back its full contents, and builder-returning ones leave it open
 * for further appends.
 */
package app.converters

import androidx.media3.common.util.Log
import kotlin.math.sin

class DispatchAdapter(@JvmField val `$callsiteId`: Int) {

  // Shared arithmetic and string-building helpers.
  companion object {

    @JvmStatic
    fun sinScaleOffset(angle: Double, scale: Double, offset: Double): Double = sin(angle) * scale + offset

    @JvmStatic
    fun addSubtract(first: Int, second: Int, third: Int, fourth: Int): Int = first + second - third - fourth

    @JvmStatic
    fun appendFormatted(format: String, args: Array<Any?>, builder: StringBuilder, first: Int, second: Int): Int {
      // String.format uses the default locale and throws on a format that does not match args; the
      // returned sum is computed separately and does not depend on the formatted text.
      builder.append(String.format(format, *args))
      return first + second
    }

    @JvmStatic
    fun joinInt(value: Int, prefix: String, suffix: String?): String =
        StringBuilder(prefix).append(value).append(suffix).toString()

    @JvmStatic
    fun prefixLong(value: Long, prefix: String): String = StringBuilder(prefix).append(value).toString()

    @JvmStatic
    fun prefixClass(type: Class<*>?, prefix: String): String = StringBuilder(prefix).append(type).toString()

    @JvmStatic
    fun appendExceptionMessage(e: Exception, builder: StringBuilder): String {
      // A null message is written as null.
      builder.append(e.message)
      return builder.toString()
    }

    @JvmStatic
    fun concatTwo(prefix: String, s: String?): String = StringBuilder(prefix).append(s).toString()

    @JvmStatic
    fun concatFive(prefix: String, s1: String?, s2: String?, s3: String?, s4: String?): String =
        StringBuilder(prefix).append(s1).append(s2).append(s3).append(s4).toString()

    @JvmStatic
    fun appendTwo(builder: StringBuilder, s: String?, s1: String?): String {
      builder.append(s)
      builder.append(s1)
      return builder.toString()
    }

    @JvmStatic
    fun builderWithInt(value: Int, prefix: String, suffix: String?): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)

    @JvmStatic
    fun builderWithLong(value: Long, prefix: String, suffix: String?): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)

    @JvmStatic
    fun builderOfThree(prefix: String, s1: String?, s2: String?): StringBuilder =
        StringBuilder(prefix).append(s1).append(s2)

    @JvmStatic
    fun builderOfFive(prefix: String, s1: String?, s2: String?, s3: String?, s4: String?): StringBuilder =
        StringBuilder(prefix).append(s1).append(s2).append(s3).append(s4)

    @JvmStatic
    fun warnWithInt(value: Int, prefix: String, tag: String) {
      // Logs at warning level under tag, so warnWithInt(3, "count=", "T") writes "count=3".
      Log.w(tag, StringBuilder(prefix).append(value).toString())
    }

    @JvmStatic
    fun appendWithInt(builder: StringBuilder, s: String?, s1: String?, value: Int, s2: String?) {
      // Appends in the order s, s1, value, s2.
      builder.append(s)
      builder.append(s1)
      builder.append(value)
      builder.append(s2)
    }
  }
}
