package os.social.android.queue.event

import app.queue.QueueEventBean

/** Shows a queued popup event; the shown popup calls [QueueEventManager.onEventEnded] when it ends. */
fun interface QueueEventListener {
    fun handlePopMessage(t: QueueEventBean<*>)
}
