// Stands in for the maker's floating-window library (os.android.floatview, a repackaged FloatingX): the overlay
// permission request for activities without AndroidX fragments, on the platform's fragment manager.
@file:Suppress("DEPRECATION")

package permission

import android.app.Fragment
import android.content.Intent
import android.provider.Settings
import os.android.floatview.util.overlayPermissionIntent

class FrameworkPermissionFragment : Fragment(), PermissionRequester {
    private val callbacks = HashMap<Int, (Any?) -> Any>()

    override fun requestPermission(tag: String, callback: (Any?) -> Any) {
        val code = (tag.hashCode() and 0xffff)
        callbacks[code] = callback
        startActivityForResult(overlayPermissionIntent(activity.packageName), code)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbacks.remove(requestCode)?.invoke(Settings.canDrawOverlays(activity))
    }
}
