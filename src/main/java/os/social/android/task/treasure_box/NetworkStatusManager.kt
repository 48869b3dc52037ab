/*
 * Tracks whether any internet-capable network is up and pushes changes to registered observers.
 * init registers a system callback on an IO coroutine and then reads the current state. The
 * callback keeps a set of live networks and reports available while that set is non-empty.
 * checkAndNotifyNetworkChanged forwards only real changes, so repeated events with the same value
 * reach no observer. Observers are held weakly and keyed by hash code, so a caller must keep its
 * own reference or the observer is dropped at a later cleanup.
 */
package os.social.android.task.treasure_box

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import app.log.AppLog
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import os.social.android.MainApplication

/**
 * 网络状态管理器
 */
object NetworkStatusManager {

    /**
     * Two observers with the same hashCode share a key, so adding the second replaces the first.
     */
    val observers = ConcurrentHashMap<String, WeakReference<NetworkChangeObserver>>()

    private val availableNetworks = ConcurrentHashMap<Network, Boolean>()

    internal val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            availableNetworks[network] = true
            // Any newly available network means online, even while other networks are still
            // listed.
            checkAndNotifyNetworkChanged(true)
        }

        override fun onLost(network: Network) {
            availableNetworks.remove(network)
            // Losing one of two networks leaves one entry, so the state stays available; only
            // losing the last network reports offline.
            checkAndNotifyNetworkChanged(availableNetworks.isNotEmpty())
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
        }
    }

    internal fun checkAndNotifyNetworkChanged(isAvailable: Boolean) {
        try {
            // A second onAvailable while already online returns here without notifying anyone.
            if (networkAvailable == isAvailable) return
            networkAvailable = isAvailable
            notifyObservers(isAvailable)
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("NetworkStatusManager", "checkAndNotifyNetworkChanged error", e)
        }
    }

    fun interface NetworkChangeObserver {
        fun onNetworkChanged(isAvailable: Boolean)
    }

    fun addObserver(observer: NetworkChangeObserver) {
        val key = observer.hashCode().toString()
        observers[key] = WeakReference(observer)
        cleanInvalidReferences()
    }

    private fun cleanInvalidReferences() {
        try {
            val iterator = observers.iterator()

            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.value.get() == null) {
                    iterator.remove()
                }
            }
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("NetworkStatusManager", "cleanInvalidReferences error", e)
        }
    }

    /**
     * Starts as true, so code that reads it before init's check finishes treats the network as
     * available.
     */
    var networkAvailable = true

    fun init(context: MainApplication) {
        GlobalScope.launch(IO) {
            registerNetworkCallback(context)

            networkAvailable = checkNetworkAvailable(context)
        }
    }

    private fun registerNetworkCallback(context: Context) {
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val networkRequest =
                    NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
                connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
            }
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("NetworkStatusManager", "register network change callback error", e)
        }
    }

    /**
     * Reads the active network's capabilities directly. No active network gives null capabilities
     * and so false, while any thrown error is logged and reported as available.
     */
    fun checkNetworkAvailable(context: Context = MainApplication.instance): Boolean = try {
        System.currentTimeMillis()
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    } catch (e: Throwable) {
        AppLog.errorWithThrowable("NetworkStatusManager", "isNetWorkAvailable error", e)
        true
    }

    private fun notifyObservers(isAvailable: Boolean) {
        if (observers.isEmpty()) return
        try {
            // 处理观察者并清理无效引用
            observers.values.toList().forEach { weakRef ->
                weakRef.get()?.let { observer ->
                    try {
                        observer.onNetworkChanged(isAvailable)
                    } catch (e: Throwable) {
                        AppLog.errorWithThrowable("NetworkStatusManager", "notify observer error", e)
                    }
                }
            }
            cleanInvalidReferences()
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("NetworkStatusManager", "notifyObservers error", e)
        }
    }
}
