/*
 * Rewrites each outgoing request as a POST whose JSON body gains a "base" map of common
 * parameters, adds identification, signature, timestamp and trace headers, and reports failed or
 * slow calls as "api_exception" events. Non-multipart bodies are re-serialized and signed together
 * with muuid and timestamp; multipart requests keep their parts, get the JSON appended as an extra
 * part and send an empty sign header. The slowness threshold reportTimeDelay starts at 10000 ms
 * and is replaced from Firebase Remote Config by the two listener classes, which call
 * updateRemoteConfigReportTimeDelay on a background coroutine. Calls whose URL contains
 * stats/v1/event_report are never reported.
 */
package os.social.android.request.interceptor

import android.net.ParseException
import app.log.AppLog
import app.network.CommonParams
import app.stats.StatsReporter
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.MalformedJsonException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import javax.net.ssl.SSLException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import os.social.android.request.SignParameter
import os.social.android.request.data.config.ConfigCenter
import os.social.android.utils.JsonUtils
import os.social.android.utils.LocaleUtils
import retrofit2.HttpException

class BodyInterceptor : Interceptor {

    /**
     * Slowness threshold in milliseconds; it is overwritten only by
     * updateRemoteConfigReportTimeDelay, and values below 100 turn slow-call reporting off.
     */
    var reportTimeDelay = 10000L

    init {
        // Starts the first fetch when the interceptor is built; the listener applies the delay
        // only if the task succeeds.
        Firebase.remoteConfig.fetchAndActivate().addOnCompleteListener(FetchConfigListener(this))
        Firebase.remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onError(error: FirebaseRemoteConfigException) {
                val code = error.code
                val msg = error.stackTraceToString()
                AppLog.warn("ConfigCenter", "Firebase remote config update error: $code\n$msg")
            }

            override fun onUpdate(configUpdate: ConfigUpdate) {
                AppLog.info("ConfigCenter", "Firebase remote config update success: ${configUpdate.updatedKeys}")
                // Other keys' updates are only logged; the new values must be activated before
                // getString returns them.
                if (configUpdate.updatedKeys.contains("api_report_time_delay")) {
                    Firebase.remoteConfig.activate().addOnCompleteListener(ReportDelayUpdateListener(this@BodyInterceptor))
                }
            }
        })
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val buffer = Buffer()
        val request = chain.request()
        // A null body writes nothing, so the text read below is empty.
        request.body?.writeTo(buffer)
        val requestBodyJson = buffer.readUtf8()
        val mUUID = ConfigCenter.muuid()
        // W3C traceparent layout: version 00, a 32-hex trace id from a random UUID with hyphens
        // removed, a fixed parent-id segment and flags 01.
        val traceparentStr = "00-" + UUID.randomUUID().toString().replace("-", "") + "-00f067aa0ba902b7-01"

        // If parsing returns null the map starts empty, so the body then carries only "base".
        val parameterMap: MutableMap<String, Any> = JsonUtils.fromJson<Map<String, Any>>(
            requestBodyJson,
            object : TypeToken<Map<String, Any>>() {}.type
        )?.toMutableMap() ?: mutableMapOf()

        val baseParams = CommonParams.buildCommonParams()
        // Anything but a String under "ts" becomes "", which still goes into the signature and
        // header and makes the delay below 0.
        val timestamp = baseParams["ts"] as? String ?: ""
        // Overwrites any "base" key already present in the caller's body.
        parameterMap["base"] = baseParams

        // Set only in the non-multipart branch.
        var sign = ""

        val requestBody = when (request.body) {
            is MultipartBody -> {
                // Rebuilds the multipart body as form data, copying each original part before
                // appending the JSON as a header-less part.
                val builder = MultipartBody.Builder()
                builder.setType(MultipartBody.FORM)
                (request.body as MultipartBody).parts.forEach {
                    builder.addPart(it)
                }
                // On a serialization failure the error is logged and an empty string is sent
                // instead.
                val realJsonStr = try {
                    JsonUtils.toJson3(parameterMap)
                } catch (ex: Throwable) {
                    AppLog.error("HttpLog", ex.stackTraceToString())
                    ""
                }
                val realRequestBody = realJsonStr.toRequestBody("application/json; charset=utf-8".toMediaType())
                val newRequestPartBuilder = MultipartBody.Part.create(null, realRequestBody)
                builder.addPart(newRequestPartBuilder)
                builder.build()
            }
            else -> {
                val realJsonStr = try {
                    JsonUtils.toJson3(parameterMap)
                } catch (ex: Throwable) {
                    AppLog.error("HttpLog", ex.stackTraceToString())
                    ""
                }
                // Signs JSON, muuid and timestamp concatenated, e.g. {"base":{...}} + "m1" +
                // "1700"; only the first element of the result is used.
                sign = SignParameter.sign(realJsonStr + mUUID + timestamp).first
                realJsonStr.toRequestBody("application/json; charset=utf-8".toMediaType())
            }
        }
        val response = try {
            // addHeader appends, so a header with the same name already on the request stays
            // alongside; post() forces POST whatever the original method.
            val newRequestBuilder = request.newBuilder().apply {
                addHeader("app", "fumias_v2")
                addHeader("av", "1.18.100")
                addHeader("muuid", mUUID)
                addHeader("sign", sign)
                addHeader("timestamp", timestamp)
                addHeader("traceparent", traceparentStr)
                post(requestBody)
            }
            val newRequest = newRequestBuilder.build()
            chain.proceed(newRequest)
        } catch (e: Throwable) {
            // Reporting has its own try so a reporting failure is logged and the original
            // exception is still rethrown.
            try {
                val url = chain.request().url.toString()
                // Event reporting calls are excluded to avoid reporting on themselves
                if (!url.contains("stats/v1/event_report")) {
                    // Order matters because most of these are IOException subclasses: an
                    // SSLHandshakeException maps to -1003, while a plain IOException falls through
                    // to -1001.
                    val errorCode = when (e) {
                        is ConnectTimeoutException, is SocketTimeoutException, is UnknownHostException -> -1002
                        is SSLException -> -1003
                        is JsonParseException, is JSONException, is ParseException, is MalformedJsonException -> -1004
                        is HttpException, is ConnectException, is IOException -> -1001
                        else -> -1000
                    }
                    // Elapsed milliseconds since the request timestamp: ts "1000" at now 13500
                    // gives 12500; an unparseable ts gives 0.
                    val delay = System.currentTimeMillis() - (timestamp.toLongOrNull() ?: System.currentTimeMillis())
                    StatsReporter.reportEvent(
                        "api_exception",
                        mapOf(
                            "url" to url,
                            "code" to errorCode,
                            "trace" to traceparentStr,
                            "time_delay" to delay
                        )
                    )
                }
            } catch (ex: Throwable) {
                AppLog.error("ConfigCenter", ex.stackTraceToString())
            }
            // Callers still see the original failure.
            throw e
        }
        try {
            val url = chain.request().url.toString()
            if (!url.contains("stats/v1/event_report")) {
                val delay = System.currentTimeMillis() - (timestamp.toLongOrNull() ?: System.currentTimeMillis())
                // With the default 10000, a delay of 12500 is reported and 8000 is not; this event
                // has no "code" entry.
                if (reportTimeDelay >= 100 && delay >= reportTimeDelay) {
                    StatsReporter.reportEvent(
                        "api_exception",
                        mapOf(
                            "url" to url,
                            "trace" to traceparentStr,
                            "time_delay" to delay
                        )
                    )
                }
            }
        } catch (ex: Throwable) {
            AppLog.error("ConfigCenter", ex.stackTraceToString())
        }
        return response
    }

    /**
     * Expects a JSON object mapping lowercase country codes to milliseconds; a blank value leaves
     * the current threshold.
     */
    internal fun updateRemoteConfigReportTimeDelay() {
        val reportTimeDelayJson = Firebase.remoteConfig.getString("api_report_time_delay")
        if (reportTimeDelayJson.isBlank()) {
            return
        }
        val mapConfig = JsonUtils.fromJson<Map<String, Long>>(
            reportTimeDelayJson,
            object : TypeToken<Map<String, Long>>() {}.type
        )
        // A null parse result also leaves the threshold unchanged, though it is still logged.
        if (mapConfig != null) {
            // Falls back to the "in" entry when the current country has none
            (mapConfig[LocaleUtils.defaultLocale.country.lowercase()] ?: mapConfig["in"])?.let {
                // With {"in":5000,"us":8000}, country "US" gives 8000 and "BR" gives 5000; with
                // neither entry the value is kept.
                reportTimeDelay = it
            }
        }
        AppLog.info("ConfigCenter", "Firebase remote config api report time delay update: $reportTimeDelayJson\n current: $reportTimeDelay")
    }
}
