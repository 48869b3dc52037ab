/*
 * Resolves the device's position into a LocationInfo of latitude, longitude and an address string,
 * wrapped in a Result. getCurrentLocation is the entry point. It checks permission and provider
 * state, then tries the in-memory lastLocation, then the best last-known fix, then one fresh fix
 * within 30 seconds. Whichever of the last two succeeds is stored in lastLocation. Both lookup
 * paths geocode the chosen Location through getAddressFromLocation, and a geocoding failure only
 * leaves the address empty.
 */
package os.social.android.main.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.log.AppLog
import os.social.android.MainApplication

/**
 * A singleton, so the lastLocation cache and the lazily created services are shared by every
 * caller in the process.
 */
object AppLocationManager {
    private const val TAG = "AppLocationManager"

    @Keep
    data class LocationInfo(
        val latitude: Double,
        val longitude: Double,
        val address: String,
    ) {
        companion object {
            /**
             * A null location gives latitude 0.0, longitude 0.0 and an empty address. A null
             * address keeps the coordinates but leaves the address empty.
             */
            fun fromLocationAndAddress(
                location: Location?,
                address: android.location.Address?,
            ): LocationInfo {
                return if (location != null) {
                    LocationInfo(
                        latitude = location.latitude,
                        longitude = location.longitude,
                        address = address?.run {
                            // Parts go from country down to feature with no separator, and null
                            // parts are skipped. For example, countryName "France" with only
                            // locality "Paris" also set yields "FranceParis".
                            buildString {
                                append(this@run.countryName ?: "")
                                append(this@run.adminArea ?: "")
                                append(this@run.subAdminArea ?: "")
                                append(this@run.locality ?: "")
                                append(this@run.subLocality ?: "")
                                append(this@run.thoroughfare ?: "")
                                append(this@run.featureName ?: "")
                            }
                        } ?: ""
                    )
                } else {
                    LocationInfo(latitude = 0.0, longitude = 0.0, address = "")
                }
            }
        }
    }

    /**
     * Created on first access, so MainApplication.instance must already be set when any lookup
     * first runs.
     */
    private val locationManagerLazy = lazy {
        MainApplication.instance.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    private val locationManager: LocationManager get() = locationManagerLazy.value

    /**
     * Takes the default locale at first use, and this instance keeps that locale afterwards.
     */
    private val geocoderLazy = lazy { android.location.Geocoder(MainApplication.instance, java.util.Locale.getDefault()) }
    private val geocoder: android.location.Geocoder get() = geocoderLazy.value

    // Permission check
    fun hasLocationPermission(): Boolean {
        // Either the fine or the coarse grant is enough for true.
        return ContextCompat.checkSelfPermission(
            MainApplication.instance,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                MainApplication.instance,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
    }

    // Get current location
    @SuppressLint("MissingPermission")
    suspend fun getCurrentLocation(): Result<LocationInfo> = withContext(Dispatchers.IO) {
        try {
            if (!hasLocationPermission()) {
                return@withContext Result.failure(LocationException("Location permission not granted", null))
            }

            // Fails only when both the GPS and network providers are off. With either one on, the
            // lookups go ahead.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                return@withContext Result.failure(LocationException("Location service is disabled", null))
            }

            // Return the cached location if there is one
            lastLocation?.let {
                // Once lastLocation is set, later calls return it without querying any provider
                // until it is set back to null.
                return@withContext Result.success(it)
            }

            // Try to get the last known location
            getLastKnownLocation()?.let {
                lastLocation = it
                return@withContext Result.success(it)
            }

            // If we can't get the last location, request a single update with timeout
            val location = withTimeoutOrNull(30_000) { requestSingleUpdate() }
            if (location != null) {
                lastLocation = location
                Result.success(location)
            } else {
                Result.failure(LocationException("Failed to get location", null))
            }
        } catch (e: Throwable) {
            // A normal run always yields a non-null Result and skips the elvis. Only an exception
            // thrown inside the try reaches this null and the generic failure.
            null
        } ?: Result.failure(LocationException("Error getting location", null))
    }

    /**
     * Within this object it is written only after a successful last-known or fresh lookup. Setting
     * it to null from outside forces the next call to query providers again.
     */
    var lastLocation: LocationInfo? = null

    /**
     * Returns null when no provider has a stored fix or when any call throws, which sends
     * getCurrentLocation on to a fresh request.
     */
    @SuppressLint("MissingPermission")
    private suspend fun getLastKnownLocation() = try {
        // Providers are read in the order network, GPS, passive. Providers without a stored fix
        // are dropped, so only existing fixes are logged.
        val locations = listOf(
            LocationManager.NETWORK_PROVIDER,
            LocationManager.GPS_PROVIDER,
            LocationManager.PASSIVE_PROVIDER
        ).mapNotNull { provider ->
            locationManager.getLastKnownLocation(provider)?.also { loc ->
                AppLog.debug(
                    TAG,
                    """
                    Provider: $provider
                    Time: ${java.util.Date(loc.time)}
                    Accuracy: ${loc.accuracy}m
                    Lat/Lng: ${loc.latitude}, ${loc.longitude}
                        """.trimIndent()
                )
            }
        }

        // minBy keeps the first entry with the smallest accuracy radius. On a tie, such as network
        // 20 m and gps 20 m, network wins because it is listed first.
        if (locations.isEmpty()) {
            AppLog.debug(TAG, "No location available")
           null
        } else {
            // This picks the most accurate fix.
            // For example, network 30 m and gps 5 m gives gps; network 500 m and gps 200 m also
            // gives gps, because gps is more accurate.
            val bestLocation = locations.minBy { it.accuracy }

            val provider = bestLocation.provider
            val time = java.util.Date(bestLocation.time)
            val accuracy = bestLocation.accuracy

            AppLog.debug(
                TAG,
                """
            Selected location:
            Provider: $provider
            Time: $time
            Accuracy: ${accuracy}m
                """.trimIndent()
            )
            // Moved to the IO dispatcher because on older platforms getAddressFromLocation makes a
            // blocking Geocoder call.
            val address = withContext(Dispatchers.IO) {
                getAddressFromLocation(bestLocation)
            }
            LocationInfo.fromLocationAndAddress(bestLocation, address)
        }
    } catch (se: Throwable) {
        null
    }

    // Request a single location update
    private suspend fun requestSingleUpdate() = coroutineScope {
        // request lastest location, not cached
        suspendCancellableCoroutine<LocationInfo?> { continuation ->
            try {
                // Network is chosen whenever it is enabled, even if GPS is also on, and GPS is
                // only the fallback.
                val requestProvider = if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    LocationManager.NETWORK_PROVIDER
                } else {
                    LocationManager.GPS_PROVIDER
                }
                // Android 11 and later use the one-shot getCurrentLocation with a
                // CancellationSignal. Older versions register a listener through
                // requestSingleUpdate.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val cancellationSignal = CancellationSignal()
                    // Cancelling the coroutine, as the 30 second timeout does, cancels the signal
                    // so the platform drops the pending request.
                    continuation.invokeOnCancellation {
                        cancellationSignal.cancel()
                    }
                    locationManager.getCurrentLocation(
                        requestProvider,
                        cancellationSignal,
                        ContextCompat.getMainExecutor(MainApplication.instance)
                    ) { location ->
                        AppLog.debug(TAG, "higher api location:$location")
                        if (location != null) {
                            // The callback runs on the main executor, outside any coroutine, so
                            // geocoding is launched as a child of the surrounding coroutineScope.
                            // requestSingleUpdate does not return until that child finishes, and
                            // the isActive check skips resuming after cancellation.
                            launch {
                                if (continuation.isActive) {
                                    val address = withContext(Dispatchers.IO) {
                                        getAddressFromLocation(location)
                                    }
                                    continuation.resume(LocationInfo.fromLocationAndAddress(location, address))
                                }
                            }
                        } else {
                            // A null fix from the platform means no position was obtained, so the
                            // caller gets null and reports failure.
                            if (continuation.isActive) {
                                continuation.resume(null)
                            }
                        }
                    }
                } else {
                    val locationListener = object : LocationListener {
                        override fun onLocationChanged(location: Location) {
                            AppLog.debug(TAG, "lower api location:$location")
                            // The listener unregisters itself on the first fix so that no further
                            // updates arrive.
                            locationManager.removeUpdates(this)
                            launch {
                                if (continuation.isActive) {
                                    val address = withContext(Dispatchers.IO) {
                                        getAddressFromLocation(location)
                                    }
                                    continuation.resume(LocationInfo.fromLocationAndAddress(location, address))
                                }
                            }
                        }

                        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}
                        override fun onProviderEnabled(provider: String) {}
                        // If the chosen provider is switched off while waiting, the request ends
                        // at once with null instead of running until the timeout.
                        override fun onProviderDisabled(provider: String) {
                            locationManager.removeUpdates(this)
                            if (continuation.isActive) {
                                continuation.resume(null)
                            }
                        }
                    }
                    // Registered before the request starts, so a cancellation at any later point
                    // still removes the listener.
                    continuation.invokeOnCancellation {
                        locationManager.removeUpdates(locationListener)
                    }

                    locationManager.requestSingleUpdate(
                        requestProvider,
                        locationListener,
                        Looper.getMainLooper()
                    )
                }
            } catch (e: Throwable) {
                // A failure while setting up either request, such as a SecurityException, resolves
                // to null instead of propagating.
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            }
        }
    }

    // Get address from location using Geocoder
    private suspend fun getAddressFromLocation(location: Location): Address? {
        // Resolves to the first geocoded address, or to null when none is found or geocoding
        // fails.
        return suspendCancellableCoroutine { continuation ->
            try {
                // From Android 13 the Geocoder delivers results through a listener. Earlier
                // versions return them from a blocking call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    geocoder.getFromLocation(
                        location.latitude,
                        location.longitude,
                        1,
                        object : android.location.Geocoder.GeocodeListener {
                            override fun onGeocode(addresses: MutableList<Address>) {
                                continuation.resume(addresses.firstOrNull())
                            }

                            override fun onError(errorMessage: String?) {
                                if (continuation.isActive) {
                                    continuation.resume(null)
                                }
                            }
                        }
                    )
                } else {
                    // The blocking lookup runs only if the coroutine is still active. A null or
                    // empty list both resolve to null.
                    if (continuation.isActive) {
                        val addresses = geocoder.getFromLocation(
                            location.latitude,
                            location.longitude,
                            1
                        )
                        continuation.resume(addresses?.firstOrNull())
                    }
                }
            } catch (_: Throwable) {
                // Without an address the location is still usable
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            }
        }
    }

    // Exception classes
    class LocationException(message: String, cause: Throwable?) : Exception(message, cause)
}
