/*
 * Sets up the Adjust attribution SDK in the main process and passes what it reports on to app
 * stats and to the stored invite code. init first fills googleAdId, from the MMKV store or else
 * from AdvertisingIdClient on the IO dispatcher. It then requests an app token from the misc API
 * and hands it to initSdk, and each failure on that path is sent to reportSdkStatus as a failure
 * event. initSdk registers listeners that forward tracking and attribution callbacks to
 * StatsReporter and that take an invite code from deferred deep links or attribution click labels
 * into ClipboardInviteCode. init sets context before anything else, so processDeeplink and
 * setWebView need init to have run, and only setWebView checks for it.
 */
package os.social.android.adjust

import android.annotation.SuppressLint
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebView
import androidx.annotation.UiThread
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustDeeplink
import com.adjust.sdk.LogLevel
import com.adjust.sdk.webbridge.AdjustBridge
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.adjust.AdidReadListener
import app.adjust.AttributionReadListener
import app.log.AppLog
import app.misc2.MiscApiHolder
import os.social.android.MainApplication
import os.social.android.account.AccountCenter
import os.social.android.request.data.config.AdjustBaseConfig
import os.social.android.utils.DeviceInfo
import social.ClipboardInviteCode
import app.stats.StatsReporter
import app.background.MMKVHolder

@SuppressLint("StaticFieldLeak")
object AdjustCenter {
    private const val TAG = "AdjustCenter"
    private const val SP_KEY_GOOGLE_AD_ID = "google_ad_id"

    /**
     * Exposed as a plain static field for Java callers; under SP_KEY_GOOGLE_AD_ID it holds the ad
     * id between launches.
     */
    @JvmField
    val adjustStore = MMKVHolder.openMmkv("adjust_center.mmkv")
    /**
     * Set only by initSdk, so the SDK is set up at most once per process.
     */
    private var initialized = false

    private lateinit var context: MainApplication


    @JvmField
    @Volatile
    var attributionLabel: String = ""

    /**
     * Volatile because the IO coroutine writes it while other threads may read it; an empty string
     * means the id is not known yet.
     */
    @Volatile
    var googleAdId: String = ""

    fun init(context: MainApplication) {
        this.context = context
        // Other processes keep the context, so setWebView still works there, but they never fetch
        // a token or start the SDK.
        if(!DeviceInfo.isMainProcess(context)) {
            return
        }
        GlobalScope.launch {
            //先获取一下googleAdId
            try {
                if (googleAdId.isEmpty()) {
                    googleAdId = adjustStore.decodeString(SP_KEY_GOOGLE_AD_ID, "") ?: ""
                }
                // Checked again because the store may have no entry. Example: on first launch the
                // store yields "" and the ad id client is asked; on later launches the stored id
                // is read and the lookup is skipped.
                if (googleAdId.isEmpty()) {
                    // The await makes the token request wait until the id lookup has finished. If
                    // the lookup fails, info is null and "" is stored, so the next launch tries
                    // the lookup again.
                    GlobalScope.async(Dispatchers.IO) {
                        val info = try {
                            AdvertisingIdClient.getAdvertisingIdInfo(context)
                        } catch (e: Throwable) {
                            AppLog.error(TAG,"selfInitGetGoogleAdId failed = ${e.message}")
                            e.printStackTrace()
                            null
                        }
                        kotlin.run {
                        try {
                            googleAdId = info?.id ?: ""
                            AppLog.info(TAG,"selfInitGetGoogleAdId result = $googleAdId")
                            adjustStore.encode(SP_KEY_GOOGLE_AD_ID, googleAdId)
                        }catch (e:Throwable){
                            AppLog.error(TAG,"selfInitGetGoogleAdId read id failed = ${e.message}")
                            e.printStackTrace()

                        }
                        }

                    }.await()
                }

                // An exception here or anywhere above lands in the outer catch and is reported as
                // a failed setup.
                val response = MiscApiHolder.miscApi.getAdjustAppToken()
                if (response.isSuccess()) {
                    AppLog.debug(TAG,"${response.data}")
                    // A successful response with no data or an empty token still counts as a
                    // failure, and initSdk is not called.
                    if (response.data == null || TextUtils.isEmpty(response.data!!.appToken)) {
                        AppLog.warn(TAG,"get adjust app token failed data = null or empty")
                        reportSdkStatus("get adjust app token failed data = null or empty", false)
                    } else {
                        AppLog.info(TAG,"get adjust app token succeed")
                        initSdk(response.data!!)
                    }
                } else {
                    val msg = "get adjust app token failed = ${response.code} ${response.msg}"
                    reportSdkStatus(msg, false)
                    AppLog.error(TAG,msg)
                }
            } catch (e: Throwable) {
                val message = "get adjust app token error = ${e.message}"
                reportSdkStatus(message, false)
                AppLog.debug(TAG,message)
            }
        }


    }

    private fun initSdk(config: AdjustBaseConfig) {
        // This timestamp is the base for the cost field in the ad id and adid events below, so
        // cost is measured from SDK setup to the callback.
        val appStartTime = System.currentTimeMillis()
        // initialized is set before any SDK call, so it stays true even if a later step throws
        // into init's catch, and a second call returns here.
        if (TextUtils.isEmpty(config.appToken) || initialized) {
            return
        }
        initialized = true
        // The sandbox flag chooses both the environment and the log level: VERBOSE in sandbox,
        // WARN in production.
        val environment = if (config.sandbox) {
            AdjustConfig.ENVIRONMENT_SANDBOX
        } else {
            AdjustConfig.ENVIRONMENT_PRODUCTION
        }
        val adjustConfig = AdjustConfig(context, config.appToken, environment)

        if (config.sandbox) {
            adjustConfig.setLogLevel(LogLevel.VERBOSE)
        } else {
            adjustConfig.setLogLevel(LogLevel.WARN)
        }

        adjustConfig.setProcessName(context.packageName)
        // Attribution changes are reported with a retry count of -1, which sets them apart from
        // the reads that pass a real retry count; the click label is then searched for an invite
        // code.
        adjustConfig.setOnAttributionChangedListener {
            reportAttribution("adjust_attribution_changed", it, -1)
            handleAttributionClick(it)
            val attributionStr = it.toString()
            AppLog.info(TAG, "shouldReport adjustAttribution: $attributionStr")
        }
        // Each tracking listener reports the SDK's result map under its own event name; a null
        // result sends a null map. Errors are caught so that a stats failure never reaches the SDK
        // callback.
        adjustConfig.setOnEventTrackingSucceededListener {
            try {
                StatsReporter.reportEvent("adjust_event_track_succeed", it?.toMap())
            } catch (e: Throwable) {
                e.printStackTrace()
                AppLog.error(
                    TAG,
                    "adjust_event_track_succeed eventName = adjust_event_track_succeed = adjustEventSuccess exception = ${e.message}"
                )
            }
        }

        adjustConfig.setOnEventTrackingFailedListener {
            try {
                StatsReporter.reportEvent("adjust_event_track_failed", it?.toMap())
            } catch (e: Throwable) {
                e.printStackTrace()
                AppLog.error(
                    TAG,
                    "adjust_event_track_succeed eventName = adjust_event_track_failed = adjustEventFailed exception = ${e.message}"
                )
            }
        }
        adjustConfig.setOnSessionTrackingSucceededListener {
            try {
                StatsReporter.reportEvent("adjust_session_track_succeed", it?.toMap())
            } catch (e: Throwable) {
                e.printStackTrace()
                AppLog.error(
                    TAG,
                    "adjust_attribution_changed eventName = adjust_attribution_changed = adjustSessionSuccess exception = ${e.message}"
                )
            }
        }

        adjustConfig.setOnSessionTrackingFailedListener {
            try {
                StatsReporter.reportEvent("adjust_session_track_failed", it?.toMap())
            } catch (e: Throwable) {
                e.printStackTrace()
                AppLog.error(
                    TAG,
                    "adjust_attribution_changed eventName = adjust_attribution_changed = adjustSessionFailed exception = ${e.message}"
                )
            }
        }
        // The return value tells the SDK whether to open the deferred deep link. A link without a
        // code returns true. If an invite code is already stored, the stored code stays and the
        // result is true only when the link's code differs: with "A" stored, code "A" gives false
        // and "B" gives true. A logged-in user's own id gives false. Any other code is stored and
        // true is returned.
        adjustConfig.setOnDeferredDeeplinkResponseListener {
            try {
                AppLog.error(TAG, "onDeferredDeeplinkResponse $it")
                // A null or empty link skips every check and reaches the final true; so does any
                // exception.
                if (!TextUtils.isEmpty(it?.toString())) {
                    val uri = it
                    val code = uri.getQueryParameter("code")
                    if (TextUtils.isEmpty(code)) {
                        //no code,only download
                        return@setOnDeferredDeeplinkResponseListener true
                    }
                    //has invite code
                    if (!TextUtils.isEmpty(ClipboardInviteCode.inviteCode)) {
                        AppLog.error(
                            TAG, "onDeferredDeeplinkResponse find other invite code in deep link,but already has invite code = ${ClipboardInviteCode.inviteCode},find is = $code"
                        )
                        return@setOnDeferredDeeplinkResponseListener !TextUtils.equals(
                            ClipboardInviteCode.inviteCode, code
                        )
                    }

                    if (AccountCenter.isLoggedIn && TextUtils.equals(AccountCenter.userId, code)) {
                        return@setOnDeferredDeeplinkResponseListener false
                    }
                    ClipboardInviteCode.inviteCode = code.orEmpty()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                AppLog.error(
                    TAG,
                    "onDeferredDeeplinkResponse error = ${e.message} deeplink = $it"
                )
            }
            return@setOnDeferredDeeplinkResponseListener true
        }
        adjustConfig.enableCostDataInAttribution()
        adjustConfig.enableSendingInBackground()

        // Every listener has to be set on adjustConfig before this call, because the SDK is
        // started with that config.
        Adjust.initSdk(adjustConfig)
        // The adid is kept for the request parameters; attribution is read with retries.
        Adjust.getAdid(AdidReadListener(appStartTime))
        Adjust.getAttribution(AttributionReadListener(0))
        // The ad id read through the SDK and the adid read below share the event name
        // adjust_get_gaid and are told apart by the type field.
        Adjust.getGoogleAdId(context) {
            try {
                StatsReporter.reportEvent(
                    "adjust_get_gaid", mapOf(
                        "type" to "google",
                        "id" to it,
                        "cost" to "${System.currentTimeMillis() - appStartTime}"
                    )
                )
            } catch (e: Throwable) {
                e.printStackTrace()
                AppLog.error(TAG, "adjust_get_gaid eventName = adjust_get_gaid = adjust_get_gaid exception = ${e.message}")
            }
        }

        Adjust.getAdid {
            try {
                StatsReporter.reportEvent(
                    "adjust_get_gaid", mapOf(
                        "type" to "adjust",
                        "id" to it,
                        "cost" to "${System.currentTimeMillis() - appStartTime}"
                    )
                )
            } catch (e: Throwable) {
                e.printStackTrace()
                AppLog.error(
                    TAG,
                    "adjust_get_gaid eventName = adjust_get_gaid = adjust_get_adid exception = ${e.message}"
                )
            }
        }

        // The attribution is sent as its string form, so the whole object goes in a single field
        // instead of the per-key map that reportAttribution sends.
        Adjust.getAttribution {
            try {
                StatsReporter.reportEvent(
                    "adjust_get_attribution_async", mapOf(
                        "type" to "adjust",
                        "attribution" to it.toString()
                    )
                )
            } catch (e: Throwable) {
                e.printStackTrace()
                AppLog.error(
                    TAG,
                    "adjust_get_gaid eventName = adjust_get_gaid = adjust_get_adid exception = ${e.message}"
                )
            }
        }
        // Success is reported with empty details once every listener and read above has been set
        // up.
        reportSdkStatus("", true)
        AppLog.info(TAG,"init adjust sdk succeed")
    }

    @JvmStatic
    fun handleAttributionClick(attribution: AdjustAttribution?) {
        // A null attribution is ignored, and any parsing error is only logged.
        try {
            if (attribution == null) {
                return
            }
            AppLog.error(TAG,"clickLabel: ${attribution.clickLabel}")

            // the click label is a query string; prefix it with a dummy uri to parse it
            val clickLabel = Uri.parse("sampleapp://host.example?${attribution.clickLabel}")
            // An empty invite_code counts as missing. Example: a click label of
            // invite_code=X7&src=a yields X7. Unlike the deferred deep link path, this overwrites
            // any stored invite code.
            val code = clickLabel.getQueryParameter("invite_code")?.takeIf { it.isNotEmpty() }
            if (code != null) {
                ClipboardInviteCode.inviteCode = code.orEmpty()
                AppLog.error("tag_login",
                    "find adjust invite code: $code"
                )

            }
        } catch (e: Throwable) {
            AppLog.errorWithThrowable(
                TAG,
                "parse adjust click label error: ${e.message}",
                e
            )
        }
    }

    @UiThread
    fun processDeeplink(uri: Uri) {
        // Before init, context is uninitialized, so the lateinit access throws; runCatching
        // catches that and it is logged as a failure.
        kotlin.runCatching {
            AppLog.info(TAG, "processDeeplink uri = $uri")
            val deeplink = AdjustDeeplink(uri)
            Adjust.processDeeplink(deeplink, context)
        }.onFailure {
            AppLog.error(TAG, "processDeeplink uri = $uri onFailure ${it.message}")
        }.onSuccess {
            AppLog.info(TAG, "processDeeplink uri = $uri onSucceed")
        }
    }

    @JvmStatic
    fun reportAttribution(eventName: String, attribution: AdjustAttribution, retryCount: Int) {
        try {
            // The retry count is added to the attribution's map as total_retries; if toMap gives
            // null, a map holding only total_retries is sent.
            val mutableMap =
                attribution.toMap()?.also { it["total_retries"] = retryCount.toString() } ?: mutableMapOf("total_retries" to retryCount.toString())
            StatsReporter.reportEvent(eventName, mutableMap)
        } catch (e: Throwable) {
            e.printStackTrace()
            AppLog.error(TAG, "reportAttribution eventName = $eventName exception = ${e.message}")
        }
    }

    @JvmStatic
    fun reportAttributionEmpty(retryCount: Int, from: String) {
        try {
            AppLog.info(
                TAG,
                "reportAttributionEmpty adjust_attribution_empty retryCount = $retryCount, from = $from"
            )
            StatsReporter.reportEvent(
                "adjust_attribution_empty",
                mutableMapOf("total_retries" to retryCount.toString(), "from" to from)
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            AppLog.error(
                TAG,
                "reportAttributionEmpty adjust_attribution_empty exception = ${e.message}"
            )
        }
    }

    /**
     * Every setup outcome goes into a single app_initialize_sdk event tagged with sdk_name adjust;
     * details is empty on success.
     */
    fun reportSdkStatus(details: String, isSucceed: Boolean) {
        try {
            AppLog.info(
                TAG,
                "reportSDKStatus isSucceed = $isSucceed, details = $details"
            )
            StatsReporter.reportEvent(
                "app_initialize_sdk",
                mutableMapOf(
                    "sdk_name" to "adjust",
                    "initialize_state" to (if (isSucceed) "succeed" else "failure"),
                    "details" to details
                )
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            AppLog.error(
                TAG,
                "reportAttributionEmpty $isSucceed  details = $details exception = ${e.message}"
            )
        }
    }

    fun setWebView(webView: WebView) {
        // Before init has stored the context, the web view is not attached and a warning is
        // logged.
        if (!this::context.isInitialized) {
            AppLog.warn(TAG,"setWebView ignored")
            return
        }
        AppLog.info(TAG,"setWebView $webView")
        // The bridge gets the application context first and the web view after it.
        AdjustBridge.setApplicationContext(context)
        AdjustBridge.setWebView(webView)
    }

}
