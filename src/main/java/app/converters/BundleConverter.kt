/*
 * Stateless helpers that shorten repeated arithmetic and string building at call sites, such as
 * the video log message built in the Runnable dispatcher. Each helper lives in the companion
 * object and needs no instance. Helpers that take a StringBuilder append to the caller's builder
 * and so change it; those returning a String give the builder's whole contents, while the
 * builder-returning ones leave it open for more appends. Null string arguments are written as the
 * text null rather than rejected.
 */
package app.converters

import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.fragment.app.Fragment

class BundleConverter(@JvmField val `$callsiteId`: Int) {

  // Shared arithmetic and string-building helpers.
  companion object {

    /**
     * For example, value 10, subtrahend 4, scale 2 and offset 1 give (10 - 4) * 2 + 1 = 13.
     */
    @JvmStatic
    fun subtractScaleAdd(value: Float, subtrahend: Float, scale: Float, offset: Float): Float =
        (value - subtrahend) * scale + offset

    /**
     * Works on the raw IEEE 754 bit pattern, so 1.0f contributes 1065353216; the sum and product
     * wrap silently on Int overflow.
     */
    @JvmStatic
    fun hashFloat(value: Float, add: Int, multiplier: Int): Int = (value.toBits() + add) * multiplier

    /**
     * Integer division truncates before offset is added: 7 * 3 / 2 + 1 = 21 / 2 + 1 = 11; a zero
     * divisor throws ArithmeticException.
     */
    @JvmStatic
    fun mulDivAdd(first: Int, second: Int, divisor: Int, offset: Int): Int = first * second / divisor + offset

    /**
     * Offset counts back from the end: size 5 with offset 1 reads index 4, the last item, while
     * offset 0 or an offset above the size throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun fromEnd(offset: Int, list: ArrayList<*>): Any? = list[list.size - offset]

    @JvmStatic
    fun appendCharToString(c: Char, name: String, builder: StringBuilder): String {
      builder.append(c)
      val result = builder.toString()
      return result
    }

    @JvmStatic
    fun prefixInt(value: Int, prefix: String): String = StringBuilder(prefix).append(value).toString()

    @JvmStatic
    fun describeFragment(prefix: String, fragment: Fragment?, suffix: String?): String =
        StringBuilder(prefix).append(fragment).append(suffix).toString()

    @JvmStatic
    fun concatTwo(s: String?, s1: String?): String = s + s1

    @JvmStatic
    fun concatThree(prefix: String, s1: String?, s2: String?): String =
        StringBuilder(prefix).append(s1).append(s2).toString()

    @JvmStatic
    fun concatFour(prefix: String, s1: String?, s2: String?, s3: String?): String =
        StringBuilder(prefix).append(s1).append(s2).append(s3).toString()

    @JvmStatic
    fun appendLongToString(builder: StringBuilder, value: Long, suffix: String?): String {
      builder.append(value)
      builder.append(suffix)
      return builder.toString()
    }

    @JvmStatic
    fun appendFourToString(builder: StringBuilder, s: String?, s1: String?, s2: String?, s3: String?): String {
      builder.append(s)
      builder.append(s1)
      builder.append(s2)
      builder.append(s3)
      return builder.toString()
    }

    @JvmStatic
    fun appendBooleanToString(builder: StringBuilder, value: Boolean, suffix: String?): String {
      builder.append(value)
      builder.append(suffix)
      return builder.toString()
    }

    @JvmStatic
    fun builderWithTwoInts(first: Int, second: Int, prefix: String, middle: String?, suffix: String?): StringBuilder =
        StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)

    // sequence and other are checked for null on entry.
    @JvmStatic
    fun checkedBuilder(sequence: CharSequence, sequenceName: String, other: CharSequence, otherName: String,
        start: CharSequence?): StringBuilder = StringBuilder().append(start)

    @JvmStatic
    fun builderOfTwo(s: String?, s1: String?): StringBuilder = StringBuilder().append(s).append(s1)

    @JvmStatic
    fun putTwo(firstValue: Int, map: HashMap<in String?, in Int>, firstKey: String?, secondValue: Int,
        secondKey: String?) {
      map.put(firstKey, firstValue)
      map.put(secondKey, secondValue)
    }

    @JvmStatic
    fun appendThree(builder: StringBuilder, s: String?, s1: String?, s2: String?) {
      builder.append(s)
      builder.append(s1)
      builder.append(s2)
    }

    @JvmStatic
    fun appendFour(builder: StringBuilder, s: String?, s1: String?, s2: String?, s3: String?) {
      builder.append(s)
      builder.append(s1)
      builder.append(s2)
      builder.append(s3)
    }

    @JvmStatic
    fun uint32SizePlus(value: Int, first: Int, second: Int, third: Int): Int =
        CodedOutputStream.computeUInt32SizeNoTag(value) + first + second + third
  }
}
