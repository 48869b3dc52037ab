/*
 * Static helpers used across the app: argument checks that throw IllegalArgumentException,
 * comparisons, rounding and unit conversion, hash smearing, list trimming, color parsing with a
 * resource fallback, and one request for a family user's card. The companion's @JvmStatic and
 * @JvmField members can be reached from Java without an instance. The card request goes through
 * FamilyApiProvider, so the first call builds the FamilyApi service. Error logging writes nothing
 * until the logger field has been assigned.
 */
package app.family

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.fragment.app.FragmentActivity
import app.floatview.listener.ErrorMapper
import app.storage.KeyValueStore
import com.aliyun.identity.platform.api.IdentityPlatform
import com.google.common.base.Predicate
import com.google.gson.JsonObject
import java.util.regex.Pattern
import os.social.android.family.data.FamilyUserCardInfo
import os.social.android.request.data.ApiResponse
import tech.sud.logger.LogUtils
import tech.sud.mgp.logger.SudLogger

open class AppUtils() {

    fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    fun attach(activity: FragmentActivity) {}

    companion object {

        @JvmField
        var listener: KeyValueStore? = null

        @JvmField
        var logger: ErrorMapper? = null

        @JvmStatic
        fun logError(tag: String, message: String) {
            // Until logger is assigned, neither the file log nor SudLogger receives the message.
            if (logger == null) return
            LogUtils.file(6, tag, message)
            SudLogger.e(tag, message)
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // Only 2 through 36 inclusive pass, the same bounds as Character.MIN_RADIX and
            // MAX_RADIX, so a radix of 1 or 37 throws.
            if (radix < 2 || radix > 36) {
                throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
            }
        }

        @JvmStatic
        suspend fun fetchFamilyUserInfo(familyId: String, accountId: String): ApiResponse<FamilyUserCardInfo> {
            val api = FamilyApiProvider.familyApi
            val body = JsonObject().apply {
                // An empty family id is sent as "0", while the account id is sent exactly as
                // given.
                addProperty("family_id", if (familyId.isEmpty()) "0" else familyId)
                addProperty("user_id", accountId)
            }
            return api.getFamilyUserCard(body)
        }

        // Falls back to the color resource when the hex string is missing or unparsable
        @ColorInt
        @JvmStatic
        fun parseColorOrDefault(@ColorRes colorRes: Int, colorHex: String?, ): Int {
            // Color.parseColor throws for unknown names or malformed hex, and runCatching turns
            // that into null, so "#zz" falls back to colorRes.
            val parsed = if (colorHex != null) {
                runCatching {
                    Color.parseColor(colorHex)
                }.getOrNull()
            } else {
                null
            }
            if (parsed != null) return parsed
            // If IdentityPlatform has no context, the result is 0, a fully transparent color,
            // instead of the resource color.
            val context: Context? = IdentityPlatform.getInstance().ctx
            return context?.resources?.getColor(colorRes) ?: 0
        }

        @JvmStatic
        fun StringBuilder.appendElement(element: Any?, transform: ((Any?) -> CharSequence)?) {
            when {
                // A supplied transform takes priority over every type check, and null elements
                // reach it as null.
                transform != null -> append(transform.invoke(element))
                // The nullable type check also matches null, so a null element appends the text
                // "null".
                element is CharSequence? -> append(element)
                element is Char -> append(element)
                else -> append(element.toString())
            }
        }

        @JvmStatic
        fun checkNonnegative(value: Int, name: String) {
            if (value < 0) {
                throw IllegalArgumentException("$name cannot be negative but was: $value")
            }
        }

        @JvmStatic
        fun dp2px(context: Context, dp: Int): Int {
            // Adding 0.5 before truncating rounds non-negative results to the nearest pixel, so 10
            // dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
            return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
        }

        @JvmStatic
        fun equal(first: Any?, second: Any?): Boolean {
            // The identity check covers two nulls; otherwise a null first argument gives false and
            // equals decides the rest.
            return first === second || first != null && first == second
        }

        @JvmStatic
        fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) return true
            if (!ignoreCase) return false
            val upperFirst = Character.toUpperCase(first)
            val upperSecond = Character.toUpperCase(second)
            // Comparing the lowercase forms of the uppercased chars also accepts pairs that only
            // match after that second mapping.
            return upperFirst == upperSecond ||
                Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
        }

        @JvmStatic
        fun last(iterable: Iterable<*>): Any? {
            if (iterable is List<*>) {
                // Lists are read by index, and an empty list throws NoSuchElementException here.
                if (iterable.isEmpty()) {
                    throw NoSuchElementException()
                }
                return iterable[iterable.size - 1]
            }
            // Other iterables are walked to their end; on an empty one, the first next() throws
            // NoSuchElementException under the Iterator contract.
            val iterator = iterable.iterator()
            var last: Any?
            do {
                last = iterator.next()
            } while (iterator.hasNext())
            return last
        }

        @JvmStatic
        fun matchesPattern(regex: String, input: String?): Boolean {
            // Null or empty input returns false before any regex work; Pattern.matches compiles
            // the regex on each call and requires the whole input to match.
            return input != null && input.length > 0 && Pattern.matches(regex, input)
        }

        @JvmStatic
        fun isWhitespace(c: Char): Boolean {
            // isSpaceChar adds no-break spaces such as U+00A0, which Character.isWhitespace
            // rejects.
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        @JvmStatic
        fun roundToInt(value: Double): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Values outside the Int range clamp to its limits instead of wrapping, so 3.0E9
            // returns Int.MAX_VALUE.
            if (value > 2.147483647E09) return Int.MAX_VALUE
            if (value < -2.147483648E09) return Int.MIN_VALUE
            // Math.round rounds halves upward, so 2.5 gives 3 and -2.5 gives -2.
            return Math.round(value).toInt()
        }

        // Removes matching elements above `from`, then every element in [to, from)
        @JvmStatic
        fun slowRemoveIfFromRandomAccessList(list: MutableList<Any?>, predicate: Predicate<Any?>, to: Int, from: Int) {
            // Both loops run from high index to low, so each removal only shifts elements already
            // visited. The method expects 0 <= to <= from <= size: with size 6, to 1 and from 3,
            // indices 5 and 4 are tested, then indices 2 and 1 are removed unconditionally.
            for (index in list.size - 1 downTo from + 1) {
                if (predicate.apply(list[index])) {
                    list.removeAt(index)
                }
            }
            for (index in from - 1 downTo to) {
                list.removeAt(index)
            }
        }

        // Spreads hash code bits with Murmur3-style constants
        @JvmStatic
        fun smear(hashCode: Int): Int {
            // The products are computed as Long and cut back with toInt, which keeps the low 32
            // bits, the same result as overflowing Int multiplication.
            return (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()
        }

        @JvmStatic
        fun smearedHash(value: Any?): Int {
            // A null value hashes as 0 before smearing.
            return smear(value?.hashCode() ?: 0)
        }
    }
}
