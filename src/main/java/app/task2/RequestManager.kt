package app.task2

import android.annotation.SuppressLint
import app.floatview.FxConfigHolder
import app.net.cancel.FxHandler
import callback.TaskCallbackSetter
import fallback.FallbackTask
import floatview.FxScopeFactory

@SuppressLint("StaticFieldLeak")
object RequestManager {
    val tasks = HashMap<String, FxHandler>(3)

    fun getTask(tag: String): FxHandler? {
        return tasks[tag]
    }

    fun startTask(config: FxConfigHolder): FxHandler {
        val tag = config.tag
        // A live handler under the same tag is cancelled before being replaced, so the map holds
        // at most one handler per tag.
        tasks[tag]?.cancel()

        // FallbackTask is used whenever the config reports no permission.
        val fxTask = if (config.permissionState.hasPermission) FxScopeFactory(config) else FallbackTask(config)
        fxTask.job = fxTask.createJob(fxTask.config)
        fxTask.createCallback()
        fxTask.callback = TaskCallbackSetter(fxTask.config)
        fxTask.start(fxTask.config, fxTask.createCallback())

        tasks[tag] = fxTask
        return fxTask
    }
}
