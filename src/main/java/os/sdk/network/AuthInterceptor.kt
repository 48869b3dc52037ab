/*
 * Fills in default headers before a request goes down the OkHttp chain: Accept-Language,
 * X-Device-Id, a Bearer Authorization token and a key=value User-Agent. Each header is added only
 * when the incoming request lacks it or has it empty, so a value the caller set always wins. The
 * token is fetched by blocking the calling thread on TokenConfig.tokenProvider. The device name
 * and app version are cached in TextCapitalizer.fallback and AppContext.channelName after they are
 * first computed.
 */
package os.sdk.network

import android.content.Context
import android.os.Build
import android.text.TextUtils
import app.globals.AppContext
import app.log.AppLog
import app.util4.LocaleUtils
import app.util4.TextCapitalizer
import core.TokenConfig
import device.DeviceIdHolder
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        AppLog.debug("AuthInterceptor", "intercept url: ${originalRequest.url}")
        val requestBuilder = originalRequest.newBuilder()
        val headers = originalRequest.headers
        val acceptLanguage = headers["Accept-Language"]
        // Only the language code is sent, except for language zh with country TW, which gives
        // "zh-TW"; zh with CN gives just "zh".
        if (acceptLanguage == null || acceptLanguage.isEmpty()) {
            val locale = LocaleUtils.getCurrentLocale()
            var language: String = locale.getLanguage()
            val country: String = locale.getCountry()
            if ("zh" == language && "TW" == country) {
                language += "-$country"
            }
            requestBuilder.header("Accept-Language", language)
        }
        val deviceId = headers["X-Device-Id"]
        if (deviceId == null || deviceId.isEmpty()) {
            requestBuilder.header("X-Device-Id", DeviceIdHolder.deviceId)
        }

        val tokenHeader = headers["Authorization"]
        if (tokenHeader == null || tokenHeader.isEmpty()) {
            var accessToken = ""
            val pathAT = originalRequest.url.toUri().getPath()
            // The refresh call itself must not wait for a token.
            if (!pathAT.contains("/v1/auth/refresh_token")) {
                // When no provider is registered, or it yields an empty token, the request goes
                // out with no Authorization header.
                TokenConfig.tokenProvider?.let { provider ->
                    // Any failure or a timeout of 10 s yields an empty token.
                    accessToken = runBlocking(EmptyCoroutineContext) {
                        runCatching {
                            withTimeout(10000L) {
                                provider.invoke(this)
                            }
                        }.getOrDefault("")
                    } ?: ""
                }
            }
            if (accessToken.isNotEmpty()) {
                requestBuilder.header("Authorization", "Bearer $accessToken")
            }
        }
        val userAgent = headers["User-Agent"]
        if (userAgent == null || userAgent.isEmpty()) {
            // Fields are joined as "key=value" pairs separated by single spaces, and HashMap
            // iteration order is not defined, so the order of fields in the header is not fixed.
            val params = HashMap<String, String>()
            var channelName = ""
            if (channelName.isEmpty()) {
                channelName = AppContext.getApplication().getApplicationContext().getApplicationInfo().packageName
            }
            params["appname"] = "android-$channelName"
            params["deviceid"] = DeviceIdHolder.deviceId
            val deviceName: String
            // The name is computed once and stored in TextCapitalizer.fallback, so later requests
            // reuse it without reading Build again.
            if (!TextUtils.isEmpty(TextCapitalizer.fallback)) {
                deviceName = TextCapitalizer.fallback
            } else {
                val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())
                val model = Build.MODEL.lowercase(Locale.getDefault())
                // A model string that already begins with the manufacturer, such as "google pixel"
                // for "google", is used alone; otherwise the capitalized manufacturer and model
                // are joined with "_".
                if (model.startsWith(manufacturer)) {
                    deviceName = TextCapitalizer.capitalizeWords(model).replace(12288.toChar(), 32.toChar())
                    TextCapitalizer.fallback = deviceName
                } else {
                    val capitalizedManufacturer = TextCapitalizer.capitalizeWords(manufacturer)
                    val capitalizedModel = TextCapitalizer.capitalizeWords(model)
                    deviceName = if (TextUtils.isEmpty(capitalizedManufacturer)) {
                        capitalizedModel.replace(12288.toChar(), 32.toChar())
                    } else {
                        "${capitalizedManufacturer}_$capitalizedModel".replace(12288.toChar(), 32.toChar())
                    }
                    TextCapitalizer.fallback = deviceName
                }
            }
            params["devicename"] = deviceName
            var model = Build.MODEL
            if (TextUtils.isEmpty(model.also { model = it })) {
                model = "NONE"
            }
            params["devicemodel"] = model.replace(12288.toChar(), 32.toChar())
            params["osversion"] = Build.VERSION.RELEASE ?: ""
            params["sdkversion"] = "0.0.1"
            val appVersion: String
            // AppContext.channelName holds the versionName read from PackageManager; if the lookup
            // throws or versionName is null it stays empty, so an empty clientversion is sent and
            // the lookup is tried again on the next request.
            if (!TextUtils.isEmpty(AppContext.channelName)) {
                appVersion = AppContext.channelName
            } else {
                val context: Context = AppContext.getApplication().getApplicationContext()
                try {
                    val packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
                    AppContext.channelName = packageInfo.versionName ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                appVersion = AppContext.channelName
            }
            params["clientversion"] = appVersion
            requestBuilder.header("User-Agent", params.entries.joinToString(" ") { entry -> "${entry.key}=${entry.value}" })
        }
        return chain.proceed(requestBuilder.build())
    }
}
