/*
 * Number-formatting helpers for display text, plus a seek-bar listener shortcut.
 */
package ui.util2

import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.util.Locale

/**
 * Groups thousands and keeps at most two decimals, truncating toward zero, so "12345.678" becomes
 * "12,345.67". Non-numeric text is returned unchanged, except that empty text becomes "--".
 */
fun String.formatDecimal(): String {
    return try {
        val amount = BigDecimal(this)
        val symbols = DecimalFormatSymbols(Locale("zh"))
        DecimalFormat("#,###.##", symbols)
                .apply { roundingMode = RoundingMode.DOWN }
                .format(amount)
    } catch (number: NumberFormatException) {
        number.printStackTrace()
        return if (isEmpty()) "--" else this
    } catch (parse: ParseException) {
        parse.printStackTrace()
        return this
    }
}

/**
 * Caps the shown count, so 1000 becomes "999+".
 */
fun Int.formatCount(): String {
    return if (this > 999) "999+" else toString()
}

/**
 * Drops trailing zeros in plain notation: "1.500" gives "1.5", "100" stays "100", and any zero
 * becomes "0". Non-numeric text is returned as is.
 */
fun String.stripTrailingZeros(): String {
    return try {
        BigDecimal(this)
                .let { if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros() }
                .toPlainString()
    } catch (e: NumberFormatException) {
        this
    }
}

fun AppCompatSeekBar.setSeekBarListener(callback: (SeekBar, Int, Boolean) -> Unit) {
    setOnSeekBarChangeListener(SeekBarChangeAdapter(callback))
}
