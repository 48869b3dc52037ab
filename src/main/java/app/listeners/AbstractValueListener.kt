/*
 * Base listener whose size and duration callbacks default to doing nothing.
 */
package app.listeners

abstract class AbstractValueListener {

    open fun onSizeChanged(width: Int, height: Int) {}

    open fun onDurationChanged(duration: Long) {}

}
