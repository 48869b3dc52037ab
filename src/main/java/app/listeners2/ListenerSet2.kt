/*
 * Process-wide listener set. Being copy-on-write, iteration sees a snapshot while other threads
 * add or remove listeners.
 */
package app.listeners2

import java.util.concurrent.CopyOnWriteArraySet

object ListenerSet2 {
    val listeners = CopyOnWriteArraySet<Any>()
}
