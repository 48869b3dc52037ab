package app.util2

import java.lang.ref.WeakReference

/** A server-sent event request: its id, its event name and the listener its lines go to (held weakly). */
class SseRequest(val requestId: String?, val event: String?, listener: SseListener) {
    val listenerRef = WeakReference(listener)
}
