/*
 * Acts on the overlay permission result. A grant shows the window through the factory. A denial
 * with autoDowngrade switches the config to APP scope, marks it downgraded, and then starts and
 * shows a new host from RequestManager. Either way the top activity, if any, is logged.
 */
package floatview

import android.util.Log
import app.activity.ActionHost
import app.lifecycle.ActivityLifecycleBridge
import app.task2.RequestManager
import os.android.floatview.assist.FxScopeType

class PermissionResultCallback(val control: FxSystemControl, val autoDowngrade: Boolean) :
    (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        val scope = control.scope
		// Any non-Boolean argument throws ClassCastException here.
		val result = p1 as Boolean
        scope.fxLog.debug("tag:[" + scope.tag + "] requestPermission end,result:$[" + result + "]---->")
        val handle = control.controlHandle
        if (result) handle.show()
        else if (autoDowngrade) {
            val config = handle.config
            val log = config.fxLog
            val message = "tag:[" + config.tag + "] auto downgrade to app activity scope!"
            if (log.enabled) {
                Log.e(log.tag as String, message)
            }
            config.scopeType = FxScopeType.APP
            config.autoDowngrade = true
            (RequestManager.startTask(config) as ActionHost<*, *>).show()
        }

        val activity = ActivityLifecycleBridge.topActivity
        if (activity != null) {
            scope.fxLog.logActivity(activity)
        }

        return Unit
    }
}
