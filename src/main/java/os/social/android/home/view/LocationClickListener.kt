/*
 * Acts as the click callback for the empty-location view: a click launches a coroutine tied to the
 * activity's lifecycle, asks for fine location, and on a grant fetches the current location,
 * notifies the view, then posts an event on the bus.
 */
package os.social.android.home.view

import android.Manifest
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.event.EventBus
import app.event.UiEvent
import kotlinx.coroutines.launch
import os.social.android.main.utils.AppLocationManager
import permission.request.requestPermissions

class LocationClickListener(private val context: Context, private val locationView: HomeLocationEmptyView) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // Clicks from a context that is not a FragmentActivity do nothing.
        if (context is FragmentActivity) {
            context.lifecycleScope.launch {
                val locationPermissionGranted = requestPermissions(context, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 0, 0)
                if (locationPermissionGranted) {
                    AppLocationManager.getCurrentLocation()
                    locationView.onPermissionGranted?.invoke()
                    EventBus.post(UiEvent.AcquireLocationPermission)
                }
            }
        }
    }
}
