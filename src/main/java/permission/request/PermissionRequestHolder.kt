/*
 * Runs one runtime-permission request for an activity through a headless RequestPermissionFragment
 * found by a fixed tag, and fans the outcome out to registered listeners. Callers register
 * granted, denied and complete listeners, then call requestPermissions. The fragment is handed
 * this holder's ResultDispatcher, which reads the three listener lists when a result arrives. The
 * activity is held weakly, so the holder never keeps it alive. If the activity is gone or
 * finishing, no request is made and no listener is called.
 */
package permission.request

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import os.social.android.utils.permission.RequestPermissionFragment
import java.lang.ref.WeakReference
import java.util.ArrayList

class PermissionRequestHolder(activity: FragmentActivity) {
    private val activityRef = WeakReference(activity)

    /**
     * Inner so it can read the outer holder's listener lists, which therefore must be filled
     * before a result is dispatched.
     */
    inner class ResultDispatcher {
        fun dispatchResult(permissions: List<String>, granted: Boolean) {
            // Complete listeners get onSuccess on a grant and onComplete on a denial, so they
            // learn the outcome from which method runs.
            if (granted) {
                grantedCallbacks.forEach {
                    it.onGranted(permissions)
                }
                completeCallbacks.forEach {
                    it.onSuccess()
                }

            } else {
                deniedCallbacks.forEach {
                    it.onDenied(permissions)
                }
                completeCallbacks.forEach {
                    it.onComplete()
                }
            }
        }
    }

    private val dispatcher = ResultDispatcher()

    // Reuses an attached request fragment or adds a new one; failures are logged, not thrown.
    fun requestPermissions(
        requestLimitDay: Int,
        setDialogLimitDay: Int,
        vararg permissions: String
    ) {
        runCatching {
            // The lambda is inline, so this return leaves requestPermissions itself without
            // logging anything.
            val activity: FragmentActivity = activityRef.get() ?: return
            if (activity.isFinishing) {
                return
            }
            // The fixed tag lets a later request reuse the fragment already attached to this
            // activity.
            val fragment =
                activity.supportFragmentManager.findFragmentByTag("ACTIVITY_RESULT_FRAGMENT") as RequestPermissionFragment?
            if (fragment == null) {
                val newFragment = RequestPermissionFragment().apply {
                    arguments = Bundle().apply {
                        putStringArray("INTENT_TO_START", permissions)
                        putInt("request_limit_day", requestLimitDay)
                        putInt("jump_to_set_dialog_limit_day", setDialogLimitDay)
                    }
                    callback = dispatcher
                }
                // commitNowAllowingStateLoss throws IllegalStateException when it cannot run
                // synchronously, for example while the manager is already executing transactions;
                // the fallback schedules the same add asynchronously.
                try {
                    activity.supportFragmentManager.beginTransaction()
                        .add(newFragment, "ACTIVITY_RESULT_FRAGMENT").commitNowAllowingStateLoss()
                } catch (e: IllegalStateException) {
                    activity.supportFragmentManager.beginTransaction()
                        .add(newFragment, "ACTIVITY_RESULT_FRAGMENT").commitAllowingStateLoss()
                }
            } else {
                // A reused fragment gets fresh arguments and this holder's dispatcher, replacing
                // whatever an earlier holder set, and is asked to request again straight away.
                fragment.arguments = Bundle().apply {
                    putStringArray("INTENT_TO_START", permissions)
                    putInt("request_limit_day", requestLimitDay)
                    putInt("jump_to_set_dialog_limit_day", setDialogLimitDay)
                }
                fragment.callback = dispatcher
                fragment.checkAndRequestPermissions()
            }
        }.onFailure {
            app.log.AppLog.errorWithThrowable("PermissionsUtils", "InlinePermissionResult requestPermissions error: ", it)
        }
    }

    /**
     * Created after dispatcher, which is safe because the dispatcher reads these lists only when a
     * result is delivered. A listener added twice is called twice.
     */
    private val grantedCallbacks: ArrayList<PermissionGrantedListener> = ArrayList()
    private val deniedCallbacks: ArrayList<PermissionDeniedListener> = ArrayList()
    private val completeCallbacks: ArrayList<PermissionCompleteListener> = ArrayList()

    fun grantedCallback(callback: PermissionGrantedListener) {
        grantedCallbacks.add(callback)
    }

    fun deniedCallback(callback: PermissionDeniedListener) {
        deniedCallbacks.add(callback)
    }

    fun completeCallback(callback: PermissionCompleteListener) {
        completeCallbacks.add(callback)
    }
}
