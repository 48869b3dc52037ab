/*
 * Sets up network tracking at application start. It registers NetworkStatusManager's callback with
 * the connectivity service, then reads the current state directly and passes it to
 * checkAndNotifyNetworkChanged. Finally it adds two observers.
 */
package os.social.android.task.treasure_box

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import app.log.AppLog
import os.social.android.MainApplication
import os.social.android.task.download.SimpleDownloader
import app.background.UserAgentFetcher

/**
 * 注册网络回调，刷新当前网络状态并登记观察者。
 */
fun MainApplication.initNetworkStatusManager() {
    // A registration failure is only logged, and the initial state read and observer registration
    // below still run.
    runCatching {
        val cm = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From Android O the request asks for networks with internet capability. Older versions
        // register with a builder given no capabilities.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            cm.registerNetworkCallback(
                NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build(),
                NetworkStatusManager.networkCallback
            )
        } else {
            cm.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                NetworkStatusManager.networkCallback
            )
        }
    }.onFailure { e ->
        AppLog.errorWithThrowable("NetworkStatusManager", "registerNetworkCallback error", e)
    }
    NetworkStatusManager.networkAvailable = NetworkStatusManager.checkNetworkAvailable(applicationContext)
    NetworkStatusManager.checkAndNotifyNetworkChanged(NetworkStatusManager.networkAvailable)
    NetworkStatusManager.addObserver(UserAgentFetcher)
    NetworkStatusManager.addObserver(SimpleDownloader.getInstance())
}
