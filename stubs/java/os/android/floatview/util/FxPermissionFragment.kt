// Stands in for the maker's floating-window library (os.android.floatview, a repackaged FloatingX): a headless fragment
// that opens the system's overlay-permission screen and, back from it, tells the callback whether the app may draw
// over other apps.
package os.android.floatview.util

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import permission.PermissionRequester

class FxPermissionFragment : Fragment(), PermissionRequester {
    private val callbacks = HashMap<Int, (Any?) -> Any>()

    override fun requestPermission(tag: String, callback: (Any?) -> Any) {
        val code = (tag.hashCode() and 0xffff)
        callbacks[code] = callback
        @Suppress("DEPRECATION")
        startActivityForResult(overlayPermissionIntent(requireContext().packageName), code)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbacks.remove(requestCode)?.invoke(Settings.canDrawOverlays(requireContext()))
    }
}

fun overlayPermissionIntent(packageName: String) =
    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
