package app.support

import a8.f_2
import app.log.AppLog
import okhttp3.Response
import os.social.android.utils.StringUtils
import v7.j

/** Holds the offset between server time and local time. */
object ServerTimeSync {

    /**
     * Server time minus local time, in milliseconds. It stays 0 until a response sets it.
     */
    @Volatile
    @JvmField
    var serverTimeDiff: Long = 0L

    /**
     * This interceptor never writes this field.
     */
    @Volatile
    @JvmField
    var isServerTimeSynced: Boolean? = null

    /** Reads the server time header of each response and updates [serverTimeDiff]. */
    class ServerTimeInterceptor : j {

        override fun intercept(chain: j.a_2): Response {
            val request0 = (chain as f_2).e
            val response: Response = chain.b(request0)
            try {
                val serverTime = response.header("sts")
                val cost = response.receivedResponseAtMillis - response.sentRequestAtMillis
                // Responses slower than 2000 ms are skipped because their transit delay is too
                // uncertain.
                if (cost < 2000 && serverTime != null && serverTime.length > 0) {
                    val serverTimeMills: Long = StringUtils.parseLongOrDefault(serverTime)
                    val localTimeMills = System.currentTimeMillis()
                    // Half the round trip counts as transit. Example: server 10000, local 9000,
                    // cost 400 gives a diff of 1200.
                    val diff = serverTimeMills - localTimeMills + cost / 2
                    // A header that parses to 0 or less leaves the previous diff in place.
                    if (serverTimeMills > 0) {
                        ServerTimeSync.serverTimeDiff = diff
                    }
                }
            } catch (th: Throwable) {
                // A failure here is only logged, and the response is still returned.
                th.printStackTrace()
                AppLog.error("ServerTimeUtils", "get server time error :$th")
            }
            return response
        }
    }
}
