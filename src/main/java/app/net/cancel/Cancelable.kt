package app.net.cancel

/**
 * Work that can be stopped, with its cancelled state readable afterwards.
 */
interface Cancelable {
    fun cancel()

    fun isCanceled(): Boolean
}
