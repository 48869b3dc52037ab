/*
 * Base for named tasks: toString returns the label, and timestamp starts at -1 before anything
 * sets it.
 */
package app.model

import okhttp3.internal.concurrent.TaskQueue

abstract class Task2(name: String, enabled: Boolean) {

    final override fun toString(): String = label

    val label = name


    val enabled: Boolean = enabled
    var owner: TaskQueue? = null

    var timestamp:Long = -1L

    abstract fun elapsed():Long


}
