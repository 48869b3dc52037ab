/*
 * Each thread's SimpleDateFormat slot starts as null until that thread sets one.
 */
package app.util4

import java.text.SimpleDateFormat

object DateFormatHolder {
    @JvmField
    val dateFormat: ThreadLocal<SimpleDateFormat?> = ThreadLocal<SimpleDateFormat?>()
}
