package app.support

import app.log.AppLog
import okhttp3.Response
import okhttp3.Interceptor
import os.social.android.utils.ResourceUtils

/** Holds the offset between server time and local time. */
object ServerTimeSync {

    /**
     * Server time minus local time, in milliseconds. It stays 0 until a response sets it.
     */
    @Volatile
    @JvmField
    var serverTimeDiff: Long = 0L

    /**
     * The cached "disable_server_time" config flag; this interceptor never writes this field.
     */
    @Volatile
    @JvmField
    var serverTimeValid: Boolean? = null

    /** The same "disable_server_time" flag under the name the settings code reads. */
    var disabled: Boolean?
        get() = serverTimeValid
        set(value) { serverTimeValid = value }

    val offset: Long get() = serverTimeDiff

    /** Reads the server time header of each response and updates [serverTimeDiff]. */
    class ServerTimeInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val request0 = chain.request()
            val response: Response = chain.proceed(request0)
            try {
                val serverTime = response.header("sts")
                val cost = response.receivedResponseAtMillis - response.sentRequestAtMillis
                // Responses slower than 2000 ms are skipped because their transit delay is too
                // uncertain.
                if (cost < 2000 && serverTime != null && serverTime.length > 0) {
                    val serverTimeMills: Long = ResourceUtils.parseLongSafe(serverTime)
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
