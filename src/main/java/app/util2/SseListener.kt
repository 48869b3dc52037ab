package app.util2

/** Receives the lines of a server-sent event stream, each wrapped as a JSON result. */
interface SseListener {
    fun onSseLine(line: String)
}
