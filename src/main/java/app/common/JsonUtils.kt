package app.common

/**
 * Text helpers for logs.
 */
object JsonUtils {
    @JvmStatic
    fun stackTraceOf(throwable: Throwable): String = throwable.stackTraceToString()
}
