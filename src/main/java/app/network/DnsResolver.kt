/*
 * Resolves host names for the HTTP client's DNS hook and holds the shared per-host cache of
 * results with timestamps. Both lookups call InetAddress.getAllByName and log the outcome, and any
 * failure becomes an empty list instead of an exception. Callers decide what to cache and how long
 * entries stay valid.
 */
package app.network

import app.log.AppLog
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import os.social.android.task.treasure_box.NetworkStatusManager

object DnsResolver {

    /**
     * Keyed by host name and filled by the client's resolver, while nothing in this object removes
     * entries, so each stays until overwritten.
     */
    val cache = ConcurrentHashMap<String, CachedResult>()

    fun lookupOkHttp(str: String): List<InetAddress> {
        try {
            // A NullPointerException from the platform resolver is rewrapped as
            // UnknownHostException, which the outer catch then logs and swallows.
            val unmodifiableList: List<InetAddress> = try {
                val inetAddressArrAllByName: Array<InetAddress> = InetAddress.getAllByName(str)
                inetAddressArrAllByName.toList()
            } catch (e: NullPointerException) {
                val unknownHostException =
                    UnknownHostException("Broken system behaviour for dns lookup of $str")
                unknownHostException.initCause(e)
                throw unknownHostException
            }
            if (!unmodifiableList.isEmpty()) {
                val first: InetAddress? = unmodifiableList.getOrNull(0)
                val iSize = unmodifiableList.size
                AppLog.warn(
                    "tag_dns",
                    "okhttp dns find succeed host = $str ip $first size = $iSize"
                )
            } else {
                AppLog.warn(
                    "tag_dns",
                    "okhttp dns find result host = $str empty"
                )
            }
            return unmodifiableList
        } catch (th: Throwable) {
            AppLog.errorWithThrowable(
                "tag_dns",
                "okhttp dns find host = $str isNetworkAvailable = ${NetworkStatusManager.networkAvailable} error",
                th
            )
        }
        return emptyList()
    }

    fun lookupSystem(str: String): ArrayList<InetAddress> {
        // The capacity of 2 is only an initial size, and the list grows to hold every returned
        // address.
        val arrayList = ArrayList<InetAddress>(2)
        return try {
            val inetAddressArrAllByName = InetAddress.getAllByName(str)
            if (inetAddressArrAllByName.size == 0) {
                AppLog.warn(
                    "tag_dns",
                    "system dns find host empty host = $str"
                )
                arrayList
            } else {
                val first: InetAddress? = inetAddressArrAllByName.getOrNull(0)
                val length = inetAddressArrAllByName.size
                AppLog.warn(
                    "tag_dns",
                    "system dns find host = $str succeed $first size = $length"
                )
                arrayList.addAll(inetAddressArrAllByName)
                arrayList
            }
        } catch (th: Throwable) {
            // Unknown hosts and every other error return the list still empty.
            AppLog.errorWithThrowable(
                "tag_dns",
                "system dns find host = $str isNetworkAvailable = ${NetworkStatusManager.networkAvailable}  error",
                th
            )
            arrayList
        }
    }

    /**
     * One cached lookup: the addresses plus the wall-clock milliseconds at which they were stored,
     * which the client's resolver compares against a ten-second window.
     */
    data class CachedResult(
        val addresses: List<InetAddress>,
        val timestamp: Long,
    )
}
