/*
 * Gives permission checks and a suspending request on top of PermissionRequestHolder. The request
 * resumes at most once, guarded by isActive.
 */
package permission.request

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.log.AppLog
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

fun hasPermissions(
    context: FragmentActivity,
    permissions: List<String>
): Boolean {
    // An empty list yields true because all holds vacuously, and any exception from the check
    // counts as not granted.
    return try {
        permissions.all { permission ->
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
    } catch (e: Throwable) {
        false
    }
}

// Resumes with true once every requested permission is granted, with false on the first denial.
suspend fun requestPermissions(activity: FragmentActivity, permissions: Array<out String>, requestLimitDay: Int, setDialogLimitDay: Int) : Boolean = suspendCancellableCoroutine { continuation ->
    var leftPermissions = permissions.toList()
    try {
        // If everything is already held, including an empty request, the coroutine resumes with
        // true and no fragment is used.
        if (hasPermissions(activity, leftPermissions) && continuation.isActive) {
            continuation.resume(true)
            return@suspendCancellableCoroutine
        }
    } catch (e: Throwable) {
    }

    AppLog.info("PermissionsUtils", "requestPermissionsForResult ${leftPermissions.joinToString("|")}")
    PermissionRequestHolder(activity).apply {
        grantedCallback(object : PermissionGrantedListener {
            override fun onGranted(permissions: List<String>) {
                AppLog.info("PermissionsUtils", "onSuccess ${permissions.joinToString("|")}")
                // Narrows the outstanding set, for example from [CAMERA, MIC] to [MIC] after a
                // grant of [CAMERA]; true comes only once the set is empty.
                leftPermissions = leftPermissions.filter {
                    !permissions.contains(it)
                }
                if (continuation.isActive && leftPermissions.isEmpty()) {
                    continuation.resume(true)
                }
            }
        })
        deniedCallback(object : PermissionDeniedListener {
            override fun onDenied(permissions: List<String>) {
                AppLog.info("PermissionsUtils", "onFailed ${permissions.joinToString("|")}")
                if (continuation.isActive) {
                    continuation.resume(false)
                }
            }
        })
        // Inside apply this resolves to the holder's member requestPermissions, which takes
        // precedence over this top-level function, so it does not recurse.
        requestPermissions(
            requestLimitDay,
            setDialogLimitDay,
            *permissions
        )
    }
}
