/*
 * Handles the location guide tip's action. On the holder's activity lifecycle scope it requests
 * fine location permission, and only if that is granted does it fetch the current location and
 * post an AcquireLocationPermission UI event. The dialog is dismissed right away, even when the
 * activity is null, without waiting for the permission result.
 */
package os.social.android.main.activity

import android.Manifest
import androidx.lifecycle.lifecycleScope
import app.event.EventBus
import app.event.UiEvent
import kotlinx.coroutines.launch
import os.social.android.home.view.GuideTipsBean
import os.social.android.main.utils.AppLocationManager
import os.social.android.message.fragment.HalfSheetDialog
import permission.request.requestPermissions

class GuideTipsLocationHandler(val holder: MainActivity) :
    (GuideTipsBean, HalfSheetDialog?) -> Unit {

    override fun invoke(bean: GuideTipsBean, dialog: HalfSheetDialog?) {
        val activity = holder.activity
        activity?.apply {
            lifecycleScope.launch {
                val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                val isAllGranted = requestPermissions(activity, permissions, 0, 0)
                if (!isAllGranted) return@launch
                AppLocationManager.getCurrentLocation()
                EventBus.post(UiEvent.AcquireLocationPermission)
            }
        }

        dialog?.dismiss()
    }
}
