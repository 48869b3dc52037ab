/*
 * Logs each ApiException's stack trace, then hands it to every registered listener in insertion
 * order; adding an equal listener twice keeps only one entry.
 */
package app.apiexception

import os.social.android.utils.JsonUtils
import app.log.AppLog
import os.social.android.request.error.ApiException

object ApiExceptionInterceptor {

    @JvmField
    val interceptors = linkedSetOf<ApiExceptionListener>()

    @JvmStatic
    fun notify(error: ApiException) {
        AppLog.error("ApiExceptionInterceptor", error.stackTraceToString())
        interceptors.forEach { listener -> listener.onApiException(error) }
    }

    interface ApiExceptionListener {
        fun onApiException(error: ApiException)
    }

}
