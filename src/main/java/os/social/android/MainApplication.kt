package os.social.android

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.activity.ActivityTracker
import app.background.MMKVHolder
import app.globals.AppContext
import app.lifecycle.ActivityLifecycleBridge
import os.social.android.utils.DeviceInfo2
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
        // Account store, device id, the account SDK's HTTP client, the app ViewModel and the
        // signed-in profile refresh.
        os.social.android.account.AccountCenter.init(this)
        // The account's server settings: fetched now when signed in, and after every sign-in.
        os.social.android.account.SettingManager.sync()
        // Top-activity tracking (the main process hosts the lifecycle binder): sign-in flows and
        // logout start their screens from the activity on top.
        ActivityLifecycleBridge.init(this, DeviceInfo2.isMainProcess(this))
        registerActivityLifecycleCallbacks(ActivityTracker())
        // Firebase (remote config, install attribution) and the push token upload, then again
        // after every sign-in.
        os.social.android.firebase.FirebaseManager.init(this)
        // The app's server config (voice engine id, switches), loaded now and after every sign-in.
        os.social.android.request.data.config.ConfigCenter.init()
        // IM: the app-level message handler and call signalling (connected now when signed in, and
        // after every sign-in), and the family chat's config source.
        os.social.android.im.IMCenter.handleInit()
        os.social.android.family.domain.FamilyManager.init()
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
