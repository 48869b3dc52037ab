/*
 * Base class for fragments bound to a layout: it inflates getLayoutId into a binding, finds the
 * ViewModel class from the subclass's first type argument, then calls the subclass setup hooks in
 * a fixed order. It also reports page show events and time on screen to StatsReporter. The timer
 * starts on resume or unhide and closes on pause or hide, and pageStartTime carries the start time
 * between these callbacks. Lifecycle log lines are written only for classes listed in
 * lifecycleLogClasses.
 */
package os.social.android.common.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.support.ActivityResultHelper
import app.log.AppLog
import app.stats.StatsReporter

abstract class BaseFragment<VM : ViewModel, DB : ViewDataBinding> : Fragment() {
    /**
     * Set when a show event is sent and cleared after its showtime event, so each show yields at
     * most one duration. Null means no timing is open.
     */
    private var pageStartTime: Long? = null
    protected lateinit var mViewModel: VM
    protected lateinit var mDatabind: DB

    protected lateinit var mActivityResultLauncher: ActivityResultHelper<Intent, ActivityResult>

    /**
     * Null until onViewCreated sets the ViewModel, so code in earlier callbacks can check it
     * instead of reading an unset lateinit.
     */
    val viewModelOrNull: VM?
        get() = if (::mViewModel.isInitialized) mViewModel else null

    /**
     * Null until onCreateView inflates the binding.
     */
    val dataBindingOrNull: DB?
        get() = if (::mDatabind.isInitialized) mDatabind else null

    protected val isDataBindingReady: Boolean
        get() = ::mDatabind.isInitialized

    /** The names subclasses and callers use for the binding and the ViewModel. */
    val dataBinding: DB get() = mDatabind
    /**
     * Reading these too early throws UninitializedPropertyAccessException: the binding before
     * onCreateView, the ViewModel before onViewCreated.
     */
    val viewModel: VM get() = mViewModel

    // Fragment classes whose lifecycle callbacks are logged
    private val lifecycleLogClasses: Set<@JvmSuppressWildcards KClass<*>> by lazy {
        // Empty, so none of the lifecycle log lines below are written.
        emptySet<KClass<*>>()
    }

    /**
     * Returning null turns off show and showtime reporting for this fragment.
     */
    open fun toPageName(fragmentName: String): String? {
        return StatsReporter.pageNameFor(fragmentName)
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onCreate(savedInstanceState: Bundle?) {
        mActivityResultLauncher = ActivityResultHelper(this, ActivityResultContracts.StartActivityForResult())
        super.onCreate(savedInstanceState)
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mDatabind = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mDatabind.setLifecycleOwner(this)
        return mDatabind.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Report the page show after a short delay, if the fragment is still visible
            viewModelOrNull?.viewModelScope?.launch {
                delay(88)
                if (isVisible) {
                    toPageName(javaClass.simpleName)?.let {
                        pageStartTime = System.currentTimeMillis()
                        StatsReporter.reportEvent(
                            "app_show",
                            mapOf(
                                "page_name" to it
                            )
                        )
                    }
                }
            }
        } else {
            // Sends a duration only if a show was recorded. Example: shown at 1000 ms and hidden
            // at 4500 ms gives page_onlinetime "3500".
            toPageName(javaClass.simpleName)?.let {
                pageStartTime?.let { begin ->
                    StatsReporter.reportEvent(
                        "app_showtime",
                        mapOf(
                            "page_name" to it,
                            "page_onlinetime" to (System.currentTimeMillis() - begin).toString()
                        )
                    )
                    pageStartTime = null
                }
            }
        }
        // Logging errors are swallowed so they never break the callback.
        try {
            if (lifecycleLogClasses.contains(javaClass.kotlin)) {
                AppLog.warn("tag_lifecycle", " ${javaClass.simpleName} onHiddenChanged, hidden: $hidden")
            }
        } catch (e: Throwable) {
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing pageStartTime here means a later hide sends no second showtime for the same
        // show.
        toPageName(javaClass.simpleName)?.let {
            pageStartTime?.let { begin ->
                StatsReporter.reportEvent(
                    "app_showtime",
                    mapOf(
                        "page_name" to it,
                        "page_onlinetime" to (System.currentTimeMillis() - begin).toString()
                    )
                )
                pageStartTime = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment resumes with no show event; onHiddenChanged sends one when it is
        // shown.
        if (isVisible) {
            toPageName(javaClass.simpleName)?.let {
                pageStartTime = System.currentTimeMillis()
                StatsReporter.reportEvent(
                    "app_show",
                    mapOf(
                        "page_name" to it
                    )
                )
            }
        }
        try {
            if (lifecycleLogClasses.contains(javaClass.kotlin)) {
                AppLog.warn("tag_lifecycle", " ${javaClass.simpleName} onResume")
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * The ViewModel lookup works only when the concrete class extends BaseFragment directly with
     * concrete type arguments; through an intermediate generic class the cast fails.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel class is the first type argument of the generic superclass
        mViewModel = ViewModelProvider(this).get(
            (javaClass.genericSuperclass as ParameterizedType)
                .actualTypeArguments[0] as Class<VM>
        )
        // The hooks run after both the binding and the ViewModel are set, in this order: view
        // setup, observers, data, listeners, then onAfterInit.
        initView(savedInstanceState)
        createObserver()
        initData()
        initListeners()
        onAfterInit()
        try {
            if (lifecycleLogClasses.contains(javaClass.kotlin)) {
                AppLog.warn("tag_lifecycle", " ${javaClass.simpleName} onViewCreated")
            }
        } catch (e: Throwable) {
        }
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    protected abstract fun initView(savedInstanceState: Bundle?)

    protected abstract fun initData()

    open fun createObserver() {}

    protected open fun initListeners() {}

    protected open fun onAfterInit() {}
}
