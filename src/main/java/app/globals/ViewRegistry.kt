/*
 * Holds a process-wide, thread-safe map from Int keys to BaseTask instances.
 */
package app.globals

import java.util.concurrent.ConcurrentHashMap
import os.sdk.common.BaseTask

@Suppress("unused")
object ViewRegistry {

    val viewCache = ConcurrentHashMap<Int, BaseTask<*>>()
}
