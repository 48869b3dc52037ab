/*
 * Starts Firebase at app launch on a background coroutine, then sets up the account observer and
 * push registration. On devices where Google Play services report success, it also sends a
 * one-time "firebase_attribution" stats event. That event combines the Firebase Analytics app
 * instance id with the Play install referrer, which is read through Adjust. The MMKV store is
 * shared state: it caches the instance id and holds a flag that is set to 1 only after the event
 * has been reported. Later launches see the flag and skip the whole referrer step.
 */
package os.social.android.firebase

import android.text.TextUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.GooglePlayInstallReferrerDetails
import com.adjust.sdk.OnGooglePlayInstallReferrerReadListener
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.tencent.mmkv.MMKV

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import app.account.listener.AccountListenerAdapter
import app.log.AppLog
import os.social.android.MainApplication
import os.social.android.account.AccountCenter
import os.social.android.fcm.PushCenter
import app.stats.StatsReporter
import app.background.MMKVHolder

object FirebaseManager {

    private val store: MMKV = MMKVHolder.defaultStore

    /**
     * Written by getFirebaseAppInstanceId and read inside the referrer callbacks, which may run on
     * another thread. Volatile makes the latest write visible there. Empty means no id has been
     * obtained in this process.
     */
    @Volatile
    private var appInstanceId: String = ""
    private const val FIREBASE_REFER = "tag_firebase"
    private const val TAG = "tag_start_up"
    private const val COUNT = 10
    fun init(application: MainApplication) {
        GlobalScope.launch(Dispatchers.Default) {
            try {
                val startTime = System.currentTimeMillis()
                val resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application)
                AppLog.warn(FIREBASE_REFER, "$TAG client version = ${GoogleApiAvailability.getInstance().getClientVersion(application)}")
                AppLog.warn(FIREBASE_REFER, "$TAG client google play services state = $resultCode")

                // A failing Play services check is only logged here; Firebase is still initialized
                // below.
                if (resultCode != ConnectionResult.SUCCESS) {
                    handleGooglePlayServicesUnavailable(resultCode)
                }
                FirebaseApp.initializeApp(application)
                Firebase.remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
                    // Remote config fetches are throttled to one per hour, which is 3600 seconds.
                    minimumFetchIntervalInSeconds = TimeUnit.HOURS.toSeconds(1)
                })
                // Without Play services, attribution is skipped and the stored flag stays
                // unchanged, so the next launch tries again.
                if (resultCode != ConnectionResult.SUCCESS) {
                    AppLog.info(FIREBASE_REFER, "$TAG FirebaseManager.init [${Thread.currentThread().name}] time = ${System.currentTimeMillis() - startTime} ms ignore firebaseAttribution")
                } else {
                    // Non-zero once the attribution event has already been reported
                    val firebaseAttribution = store.decodeInt("config_firebase_attribution_v2", 0)
                    if (firebaseAttribution == 0) {
                        // This call suspends until the id task finishes, so appInstanceId is
                        // usually filled before the referrer request starts. If the call fails it
                        // returns "", and the params builder falls back to the cached id instead.
                        getFirebaseAppInstanceId()

                        Adjust.getGooglePlayInstallReferrer(application, object : OnGooglePlayInstallReferrerReadListener {

                            override fun onInstallReferrerRead(details: GooglePlayInstallReferrerDetails?) {
                                // Null details with no error reports nothing and leaves the flag
                                // at 0.
                                details?.run {
                                    reportAttribution(details)
                                    AppLog.info(
                                        FIREBASE_REFER, "$TAG getGooglePlayInstallReferrer " +
                                                "app_instance_id = $appInstanceId, succeed = $details"
                                    )
                                }
                            }

                            override fun onFail(errorMessage: String?) {
                                // A failed referrer read still reports the event, using default
                                // values, and therefore still sets the flag.
                                reportAttribution(null)
                                AppLog.warn(FIREBASE_REFER, "$TAG getGooglePlayInstallReferrer error = $errorMessage")
                            }
                        })
                    }
                    AppLog.info(FIREBASE_REFER, "$TAG FirebaseManager.init [${Thread.currentThread().name}] time = ${System.currentTimeMillis() - startTime} ms firebaseAttribution = $firebaseAttribution")
                }

                // The property is read without being used, so it is evaluated before pushRegister
                // runs.
                PushCenter.apiLazy
                AccountCenter.addInfoObserver(AccountListenerAdapter())
                PushCenter.pushRegister()
            } catch (throwable: Throwable) {
                AppLog.errorWithThrowable(FIREBASE_REFER, "$TAG FirebaseManager.init error", throwable)
            }
        }
    }

    private fun handleGooglePlayServicesUnavailable(connectionResult: Int) {
        AppLog.error(FIREBASE_REFER, "$TAG handleGooglePlayServicesUnavailable result = $connectionResult")
    }

    /**
     * Returns the instance id, or "" on a null result or any exception. On success it also stores
     * the id in the field and in MMKV.
     */
    suspend fun getFirebaseAppInstanceId(): String {
        return try {
            val get: Any? = FirebaseAnalytics.getInstance(MainApplication.AppAccessor.getContext()).appInstanceId.await()
            return try {
                // A null result returns "" early and leaves both the field and the store
                // unchanged.
                val instanceId = get?.toString() ?: return ""
                appInstanceId = instanceId
                store.encode("config_firebase_instance_id", instanceId)
                AppLog.info(FIREBASE_REFER, "$TAG FirebaseAnalytics app_instance_id = $instanceId")
                instanceId
            } catch (e: Exception) {
                AppLog.error(FIREBASE_REFER, "$TAG FirebaseAnalytics app_instance_id failed: ${e.message}")
                ""
            }
        } catch (e: Exception) {
            AppLog.error(FIREBASE_REFER, "$TAG FirebaseAnalytics app_instance_id failed: ${e.message}")
            ""
        }
    }


    /**
     * The flag is written only when reportEvent completes without throwing. After an exception the
     * early return leaves it at 0, so the next launch retries.
     */
    private fun reportAttribution(details: GooglePlayInstallReferrerDetails?) {
        try {
            StatsReporter.reportEvent("firebase_attribution", details.buildAttributionParams())
        } catch (e: Throwable) {
            AppLog.warn(FIREBASE_REFER, "$TAG reportGooglePayAttribution eventName = firebase_attribution exception = ${e.message}")
            return
        }
        store.encode("config_firebase_attribution_v2", 1)
    }

    /**
     * A null receiver yields defaults: "" for strings, "0" for the timestamps and "false" for
     * googlePlayInstant. If the field is empty and the store holds "abc", the field is set to
     * "abc" and that value is sent.
     */
    private fun GooglePlayInstallReferrerDetails?.buildAttributionParams(): HashMap<String, String> {
        return hashMapOf(
            "app_instance_id" to if (!TextUtils.isEmpty(appInstanceId)) {
                appInstanceId
            } else {
                appInstanceId = store.decodeString("config_firebase_instance_id", "") ?: ""
                appInstanceId
            },
            "installReferrer" to (this?.installReferrer ?: ""),
            "referrerClickTimestampSeconds" to (this?.referrerClickTimestampSeconds?.toString() ?: "0"),
            "installBeginTimestampSeconds" to (this?.installBeginTimestampSeconds?.toString() ?: "0"),
            "referrerClickTimestampServerSeconds" to (this?.referrerClickTimestampServerSeconds?.toString() ?: "0"),
            "installBeginTimestampServerSeconds" to (this?.installBeginTimestampServerSeconds?.toString() ?: "0"),
            "installVersion" to (this?.installVersion ?: ""),
            "googlePlayInstant" to (this?.googlePlayInstant?.toString() ?: "false"),
        )
    }

}
