/*
 * Gives every page a common setup: locale-wrapped context, light status bar icons, orientation, a
 * data-binding layout and a ViewModel whose class is read from the subclass's type arguments.
 * onCreate fills the lateinit fields and then calls the subclass hooks in a fixed order: initData,
 * initView, initListener, onViewReady and setupWindowInsets. fromSource is taken from saved state,
 * the intent or a deep link, and is saved again with the state. It feeds the page-show event sent
 * in onStart. onStop sends the time on screen, measured from startTime.
 */
package os.social.android.common.activity

import android.content.Context
import app.mine.MultiListener
import app.queue.EventHandler
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tencent.mars.xlog.Log
import java.lang.reflect.ParameterizedType
import app.log.AppLog
import os.social.android.BuildConfig
import os.social.android.queue.event.QueueEventManager
import os.social.android.utils.LocaleUtils
import os.social.android.widget.xpop.LoadingDialog
import app.stats.StatsReporter
import app.support.ActivityResultHelper

/**
 * VM must be given as a concrete class in the subclass's direct supertype, because onCreate reads
 * it from the first type argument of the generic superclass; an intermediate generic subclass
 * would make that cast fail.
 */
abstract class BaseActivity<VM : ViewModel, DB : ViewDataBinding> : AppCompatActivity() {
    /**
     * All three lateinit fields are set in onCreate; reading them earlier throws, so code that may
     * run before then should use the OrNull getters.
     */
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB
    lateinit var mActivity: AppCompatActivity

    lateinit var loadingDialog: LoadingDialog

    companion object {
        const val NO_FLAGS = 0
    }

    fun getDatabindOrNull(): DB? = if (this::mDatabind.isInitialized) mDatabind else null

    fun getViewModelOrNull(): VM? = if (this::mViewModel.isInitialized) mViewModel else null

    /** The names subclasses and their handlers read the binding, ViewModel and launcher by. */
    val binding: DB get() = mDatabind
    val bindingOrNull: DB? get() = getDatabindOrNull()
    val viewModel: VM get() = mViewModel
    open val activity: AppCompatActivity get() = mActivity
    val activityResultLauncher: ActivityResultHelper<Intent, ActivityResult> get() = mActivityResultLauncher

    /**
     * Wrapping happens before super so that resources and configuration come from the LocaleUtils
     * context; a null base is passed on as null.
     */
    override fun attachBaseContext(newBase: Context?) {
        val context: Context? = newBase?.let {
            LocaleUtils.wrapContext(it)
        }
        super.attachBaseContext(context)
    }

    /**
     * Created in onCreate before initData, so subclasses can use it from initData on.
     */
    lateinit var mActivityResultLauncher: ActivityResultHelper<Intent, ActivityResult>
    /**
     * Set only when the page has a stats name; onStop reports a duration only after this has been
     * set.
     */
    protected var startTime: Long? = null

    /** 来源页面，用于统计等 */
    var fromSource: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs only on API 29; the restored Bundle and each Bundle directly under the saved-state
        // registry key get this class's loader, one level deep, so app Parcelables in them can be
        // read.
        if (savedInstanceState != null && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            // Android 10 上为恢复的状态 Bundle 设置 ClassLoader
            savedInstanceState.classLoader = javaClass.classLoader
            val mLifecycleRegistryDatas =
                savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
            mLifecycleRegistryDatas?.keySet()?.forEach {
                val data = mLifecycleRegistryDatas.get(it)
                if (data is Bundle) {
                    data.classLoader = javaClass.classLoader
                }
            }
        }
        // The class loaders are set before super.onCreate, because that call reads the restored
        // state.
        super.onCreate(savedInstanceState)

        //关闭深色模式
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        mActivity = this
        // Light status bars means dark icons, matching the forced day mode.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true

        // 获取来源参数
        fromSource = savedInstanceState?.getString("from")
            ?: intent.getStringExtra("from")
                    ?: intent.data?.getQueryParameter("from")
        if (isFullScreen()) {
            // 方向跟随下层Activity
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND
            // 允许app与系统ui交互
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // 使用system bars背景透明
            window.statusBarColor = Color.TRANSPARENT
        } else {
            // 强制竖屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        mActivityResultLauncher = ActivityResultHelper(
            this, ActivityResultContracts.StartActivityForResult()
        )

        // 获取当前泛型
        val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
                as Class<VM>
        // Scoped to this activity, so the same instance is returned after a configuration change.
        mViewModel = ViewModelProvider(this).get(vmClass)
        mDatabind = DataBindingUtil.setContentView(this, getLayoutId()) as DB
        // Lets LiveData bound in the layout follow this activity's lifecycle.
        mDatabind.lifecycleOwner = this
        // initData runs before initView, so subclasses can read extras and set up the ViewModel
        // before views are configured; insets come last, once all hooks have run.
        initData(savedInstanceState)
        initView()
        initListener()
        onViewReady()
        setupWindowInsets()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Log flush failures are only printed, so they never break the destroy.
        runCatching {
            if (AppLog.isReady()) {
                Log.appenderFlush()
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // 记录当前页面
        QueueEventManager.setCurrentActivityClassName(javaClass.name)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null source is not written, and the lookup in onCreate then falls through to the
        // intent.
        fromSource?.let { outState.putString("from", it) }
    }

    override fun onStart() {
        super.onStart()
        // 页面统计
        val pageName = StatsReporter.pageNameFor(javaClass.simpleName)
        if (pageName != null) {
            startTime = System.currentTimeMillis()
            val map = mutableMapOf<String, String>(
                "page_name" to pageName
            )
            // "from" is added only when the source is non-empty and also maps to a non-empty page
            // name; for example, a source mapping to "home" gives {page_name, from=home}.
            if (fromSource != null && fromSource!!.isNotEmpty()) {
                // 从别的页面跳入
                StatsReporter.pageNameFor(fromSource ?: "")?.let {
                    if (it.isNotEmpty()) {
                        map["from"] = StatsReporter.pageNameFor(fromSource ?: "") ?: ""
                    }
                }
            }
            StatsReporter.reportEvent(
                "app_show", map
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // 页面统计
        val pageName = StatsReporter.pageNameFor(javaClass.simpleName)
        // The duration is wall-clock milliseconds as a string: started at 1000 and stopped at 6000
        // gives "5000".
        if (pageName != null && startTime != null) {
            StatsReporter.reportEvent(
                "app_showtime", mapOf(
                    "page_name" to pageName,
                    "page_onlinetime" to (System.currentTimeMillis() - startTime!!).toString()
                )
            )
        }
    }

    abstract fun getLayoutId(): Int

    /**
     * Called after initListener and before setupWindowInsets.
     */
    open fun onViewReady() {
        // default do nothing
    }

    abstract fun initData(savedInstanceState: Bundle?)
    abstract fun initView()

    /** Click and other listeners, set after initView. */
    open fun initListener() {}

    /**
     * Pages are not full screen unless they say so (MineInfoRegisterActivity, the login pages).
     * Full-screen pages draw behind a transparent status bar and take the orientation of the
     * activity below; all others are locked to portrait.
     */
    open fun isFullScreen(): Boolean = false

    /**
     * 沉浸式布局
     */
    open fun setupWindowInsets() {
        // Non-full-screen pages keep the default system-bar fitting and get no insets listener.
        if (isFullScreen()) {
            fun updatePadding(windowInsets: WindowInsetsCompat) {
                if (BuildConfig.DEBUG) println("构成：$windowInsets")
            }

            // getRootWindowInsets returns null while the root is not attached to a window, so
            // during onCreate this call is usually skipped.
            ViewCompat.getRootWindowInsets(mDatabind.root)?.let {
                updatePadding(it)
            }
            // 监听 insets 的变化: the root's bottom padding follows the navigation bar (EventHandler
            // 12), so a page drawn behind the system bars keeps its content above that bar; the
            // insets are handed on unchanged.
            ViewCompat.setOnApplyWindowInsetsListener(mDatabind.root, MultiListener(EventHandler(this, 12), 1))
        }
    }
}
