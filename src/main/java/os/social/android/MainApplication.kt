package os.social.android

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.account.AccountCacheListener
import app.account3.EmptyAccountListener
import app.activity.ActivityTracker
import app.background.MMKVHolder
import app.globals.AppContext
import app.lifecycle.ActivityLifecycleBridge
import app.log.AppLog
import app.misc.AccountListener
import os.android.statistics.OSStatistics
import os.social.android.report.StatisticsReporterInit
import os.social.android.task.treasure_box.initNetworkStatusManager
import os.social.android.utils.LogSalvageHelper
import os.social.android.utils.DeviceInfo
import os.sdk.common.AppViewModel

/**
 * The app's process: keeps itself for the code that has no context at hand, owns the app-scope
 * ViewModels and runs the start-up initialisers.
 */
class MainApplication : Application(), ViewModelStoreOwner {

    override val viewModelStore = ViewModelStore()

    /** App-scope ViewModels (kept as long as the process). */
    fun getAppViewModelProvider() =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this))

    /** Whether this device can show web pages (the WebView provider loads); the browser opens only then. */
    val isWebViewAvailable: Boolean
        get() = runCatching { android.webkit.CookieManager.getInstance() != null }.getOrDefault(false)

    override fun onCreate() {
        super.onCreate()
        app = this
        MMKVHolder.initialize()
        // The log collection that the server switched on (IM 107005) stays on across starts.
        AppLog.enabled = LogSalvageHelper.configStore.decodeBool("enable_log_collection", false)
        // Account store, device id, the account SDK's HTTP client, the app ViewModel and the
        // signed-in profile refresh.
        os.social.android.account.AccountCenter.init(this)
        // Statistics (stats/v1/event_report, through the API client): the events kept until now are
        // sent, later ones at once or in batches of 20 every 30 s.
        OSStatistics.init(this, StatisticsReporterInit(), 30_000L, 20)
        // Told of every sign-in: the language pack, the quick-reply and push-channel configs;
        // of a logout: the voice room closes.
        listOf(EmptyAccountListener(), AccountCacheListener(), AccountListener(),
            os.social.android.rtc.CylaRaCenter.accountObserver).forEach(os.social.android.account.AccountCenter::addInfoObserver)
        // The account's server settings: fetched now when signed in, and after every sign-in.
        os.social.android.account.SettingManager.sync()
        // Top-activity tracking (the main process hosts the lifecycle binder): sign-in flows and
        // logout start their screens from the activity on top.
        ActivityLifecycleBridge.init(this, DeviceInfo.isMainProcess(this))
        registerActivityLifecycleCallbacks(ActivityTracker())
        // Network state and its observers (user agent, downloads).
        initNetworkStatusManager()
        // Attribution (misc/v1/get_adjust_app_token, then the Adjust SDK).
        os.social.android.adjust.AdjustCenter.init(this)
        // Firebase (remote config, install attribution) and the push token upload, then again
        // after every sign-in.
        os.social.android.firebase.FirebaseManager.init(this)
        // The app's server config (voice engine id, switches): the one kept from the last start first,
        // then loaded now and after every sign-in.
        os.social.android.request.data.config.ConfigCenter.initParseIfExist()
        os.social.android.request.data.config.ConfigCenter.init()
        // Exchange rates (cached, then home/v1/rate_list once signed in) and the server's strings.
        os.social.android.request.data.config.ExchangeRateHelper.init()
        os.social.android.language.LanguageVersionManager.load()
        // IM: the app-level message handler and call signalling (connected now when signed in, and
        // after every sign-in), and the family chat's config source.
        os.social.android.im.IMCenter.handleInit()
        os.social.android.family.domain.FamilyManager.init()
        // Google Play billing (unconsumed purchases are verified once it connects), the start's
        // stats events (star_app, app_first_star) and, signed in, the gift animations' preload.
        os.social.android.finance.PayCenter.connectGooglePlayService()
        os.social.android.startup.bi.ReportStartup.init()
        os.social.android.giftknapsack.PagPlayer.startAfterIdle()
    }

    companion object AppAccessor {
        lateinit var app: MainApplication
            private set

        val instance: MainApplication @JvmName("instance") get() = app
        fun getInstance() = app
        fun getAppAccessor() = app
        fun getContext(): Context = app
        fun getAppContext(): Context = app

        /** The app ViewModel that AccountCenter.init creates. */
        val appViewModel: AppViewModel @JvmName("appViewModel") get() = AppContext.appViewModel!!
        val viewModel: AppViewModel @JvmName("viewModel") get() = appViewModel
        fun getViewModel() = appViewModel
        fun getAppViewModel() = appViewModel
    }

    object MainApplicationContext {
        fun getInstance(): Context = app
    }
}
