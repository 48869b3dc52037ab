/*
 * Holds a single, priority-ordered queue of pending events and hands them one at a time to
 * popListener on the main thread. Events with a higher priority go ahead of lower ones, and events
 * of equal priority keep the order they were added in. An event is taken only if it names no
 * target pages or names the page last passed to setCurrentActivityClassName. Once an event is
 * handed out, isBusy stays true and nothing else is dispatched until onEventEnded or clearQueue
 * resets it. Every public call made off the main thread is posted to the main thread and returns
 * at once.
 */
package os.social.android.queue.event

import android.os.Looper
import androidx.annotation.MainThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.log.AppLog
import app.queue.QueueEventBean
import java.util.LinkedList

object QueueEventManager {

    /**
     * Sorted from highest to lowest priority. It is read and changed only on the main thread,
     * because every entry point re-posts itself there first.
     */
    private val eventQueue: LinkedList<QueueEventBean<*>> = LinkedList()
    /**
     * True from the moment an event is handed to popListener until onEventEnded, clearQueue or a
     * failed dispatch resets it.
     */
    @Volatile
    private var isBusy: Boolean = false

    /**
     * Stays null until the first setCurrentActivityClassName call, so events that list target
     * pages are held back until then.
     */
    private var currentActivityClassName: String? = null

    /**
     * 监听者
     */
    var popListener: QueueEventListener? = null

    private val isMainThread: Boolean
        get() = Looper.getMainLooper().thread === Thread.currentThread()

    @MainThread
    fun addEvent(bean: QueueEventBean<*>) {
        // The call runs later on the main thread, so the caller cannot rely on the event being
        // queued when addEvent returns.
        if (!isMainThread) {
            MainScope().launch(Dispatchers.Main) {
                addEvent(bean)
            }
            return
        }
        // insert before the first event with a lower priority
        val index = run {
            for ((index, item) in eventQueue.withIndex()) {
                if (item.priority < bean.priority) {
                    return@run index
                }
            }
            -1
        }
        // For example, with priorities [5, 3, 3], adding 4 gives index 1 and the result [5, 4, 3,
        // 3], while adding 3 finds no lower item and is appended, giving [5, 3, 3, 3].
        if (index == -1) {
            eventQueue.addLast(bean)
        } else {
            eventQueue.add(index, bean)
        }
        // While an event is showing, a new event only waits in the queue.
        if (!isBusy) {
            handleNextEvent()
        }
    }

    @MainThread
    fun clearQueue() {
        if (!isMainThread) {
            MainScope().launch(Dispatchers.Main) {
                clearQueue()
            }
            return
        }
        eventQueue.clear()
        // Nothing is dispatched here, so the next event is started by a later addEvent or page
        // change.
        isBusy = false
    }

    @MainThread
    fun handleNextEvent() {
        if (!isMainThread) {
            MainScope().launch(Dispatchers.Main) {
                handleNextEvent()
            }
            return
        }
        try {
            if (eventQueue.isEmpty()) {
                isBusy = false
                return
            }
            // take the first event that has no target pages or targets the current page
            val nextEvent = run {
                val iter = eventQueue.iterator()
                while (iter.hasNext()) {
                    val item = iter.next()
                    // A null target list makes the safe call yield null, and null != false holds,
                    // so the event fits any page; a list without the current page yields false and
                    // is skipped.
                    if (item.targetActivityClassNames
                            ?.contains(currentActivityClassName) != false
                    ) {
                        iter.remove()
                        return@run item
                    }
                }
                null
            }
            // Skipped events stay queued and are checked again after the next page change or added
            // event.
            if (nextEvent == null) {
                isBusy = false
                return
            }
            // The flag is set before the listener runs, so an addEvent call made from inside the
            // listener does not start a second event.
            isBusy = true
            popListener?.handlePopMessage(nextEvent)
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("tag_pop_dialog", "handleNextEvent pop error", e)
            // Clearing the flag here keeps a throwing listener from blocking the queue for good.
            isBusy = false
        }
    }

    @MainThread
    fun onEventEnded() {
        if (!isMainThread) {
            MainScope().launch(Dispatchers.Main) {
                onEventEnded()
            }
            return
        }
        try {
            if (popListener != null) {
            }
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("tag_pop_dialog", "onEventEnded pop error", e)
        }
        isBusy = false
        // Starts the next event that fits the current page, if there is one.
        handleNextEvent()
    }

    @MainThread
    fun setCurrentActivityClassName(activityClassName: String) {
        if (!isMainThread) {
            MainScope().launch(Dispatchers.Main) {
                setCurrentActivityClassName(activityClassName)
            }
            return
        }
        AppLog.warn("tag_start_up", "currentPage = $activityClassName, prePage = $currentActivityClassName ")
        currentActivityClassName = activityClassName
        // A page change can make a waiting, page-targeted event eligible, so the queue is checked
        // again when idle.
        if (!isBusy) {
            handleNextEvent()
        }
    }
}
