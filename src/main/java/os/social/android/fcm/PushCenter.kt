/*
 * Starts push registration on the application view model's scope, on an IO thread. It first checks
 * that Google Play services is available, and only then asks Firebase Messaging for the token. The
 * token result goes to a PushTokenFetchListener built with the start time. The lazy API service
 * below is shared with the upload step and is created on first use.
 */
package os.social.android.fcm

import androidx.lifecycle.viewModelScope
import app.misc2.ApiService
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.AppLog
import os.social.android.MainApplication
import os.social.android.utils.JsonUtils


/**
 * 获取and更新替换FCM获取的推送TOKEN的管理类
 */
object PushCenter {

    /**
     * Shared with pushRegisterChannel; the ApiService is built only when value is first read.
     */
    val apiLazy: Lazy<ApiService> = lazy { ApiService() }

    fun pushRegister() {
        MainApplication.AppAccessor.viewModel.viewModelScope.launch(Dispatchers.IO) {
            try {
                val start = System.currentTimeMillis()
                val servicesState = GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(MainApplication.AppAccessor.instance)
                if (servicesState == ConnectionResult.SUCCESS) {
                    // Fetching the token is asynchronous, so the warn log below runs as soon as
                    // the listener is attached, before any token arrives.
                    FirebaseMessaging.getInstance().token
                        .addOnCompleteListener(PushTokenFetchListener(start))
                    AppLog.warn("tag_push_center", "tag_start_up PushCenter init end [${Thread.currentThread().name}]")
                } else {
                    AppLog.info("tag_push_center", "tag_start_up PushCenter init ignore services state = $servicesState [${Thread.currentThread().name}]")
                }
            } catch (e: Throwable) {
                // Any throw, including one from the availability check, is only logged; nothing
                // retries.
                AppLog.info("tag_push_center", "tag_start_up PushCenter Get token failed: ${e.stackTraceToString()}")
            }
        }
    }

}
