/*
 * Keeps one handler per tag. Starting a task cancels any handler already stored under that tag and
 * replaces it, so getTask returns the most recent handler.
 */
package app.task2

import android.annotation.SuppressLint
import app.floatview.FxConfigHolder
import app.net.cancel.FxHandler
import fallback.FallbackTask
import floatview.FxScopeFactory
import os.android.floatview.assist.FxScopeType

@SuppressLint("StaticFieldLeak")
object RequestManager {
    val tasks = HashMap<String, FxHandler>(3)

    fun getTask(tag: String): FxHandler? {
        return tasks[tag]
    }

    fun startTask(config: FxConfigHolder): FxHandler {
        val tag = config.tag
        tasks[tag]?.cancel()

        // FallbackTask is used whenever the float view lives in the app's own activities.
        val fxTask = if (config.scopeType != FxScopeType.APP) FxScopeFactory(config) else FallbackTask(config)

        tasks[tag] = fxTask
        return fxTask
    }
}
