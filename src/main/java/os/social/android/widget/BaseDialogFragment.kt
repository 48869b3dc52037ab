/*
 * Shows a bottom-anchored half-sheet dialog fragment whose body comes from a subclass-supplied
 * view binding and whose size and dimming come from a BaseDialogFragmentConfig. The static show
 * builds the fragment, puts the config in its arguments and commits it synchronously under a tag,
 * replacing any fragment already under that tag. onCreate registers the instance in the shared
 * HalfSheetDialog.sheets collection under a lock on HalfSheetDialog, and onDestroyView removes it
 * and clears the fields. Each onStart sizes and positions the window, then reports onSessionShow
 * to the config's callback, while onDestroyView reports onSessionHide. getConfig resolves the
 * config lazily from the field, the arguments or a default.
 */
package os.social.android.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.annotation.MainThread
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.log.AppLog
import java.lang.ref.WeakReference
import os.social.android.message.fragment.ContentLifecycleException
import os.social.android.message.fragment.HalfDialogCallback
import os.social.android.message.fragment.HalfSheetDialog
import os.social.android.queue.event.QueueEventManager

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment(), HalfSheetDialog{

    companion object {
        private const val TAG = "tag_base_dialog_fragment"
        private const val TAG_START_UP = "tag_start_up"
        private const val KEY_DIALOG_CONFIG = "key_dialog_config"
        private const val KEY_DIALOG_TAG = "key_dialog_tag"

        /**
         * Returns the new fragment, or null when the manager is destroyed or has saved its state,
         * or when creating or committing throws. A null config is still put into the arguments, so
         * getConfig later falls back to defaults.
         */
        fun show(
            manager: FragmentManager,
            factory: () -> BaseDialogFragment<*>,
            tagName: String,
            config: BaseDialogFragmentConfig? = null
        ): HalfSheetDialog? {
            if (manager.isDestroyed || manager.isStateSaved) {
                AppLog.warn(TAG, "Cannot show dialog: FragmentManager is destroyed or state saved")
                return null
            }
            return try {
                factory().apply {
                    dialogTag = tagName
                    callbackRef = null
                    arguments = Bundle().apply {
                        putParcelable(KEY_DIALOG_CONFIG, config)
                    }
                    // Removing the old fragment and adding the new one in a single transaction
                    // leaves at most one fragment under tagName, and commitNowAllowingStateLoss
                    // runs the transaction before show returns.
                    val trans = manager.beginTransaction()
                    val old = manager.findFragmentByTag(tagName)
                    if (null != old) {
                        trans.remove(old)
                    }
                    trans.add(this, tagName)
                    trans.commitNowAllowingStateLoss()
                }
            } catch (t : Throwable) {
                AppLog.errorWithThrowable(TAG, "Show dialog failed", t)
                null
            }
        }
    }

    /**
     * Set by show and restored from saved state; cleared in onDestroyView.
     */
    protected var dialogTag: String? = null
    private var config : BaseDialogFragmentConfig? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding guards every access to it.
     */
    private var binding : VB? = null
    /**
     * show always resets this to null, and onDestroyView clears the referent rather than only
     * dropping the reference.
     */
    internal var callbackRef: WeakReference<() -> Boolean>? = null

    open fun getDialogType() : HalfDialogCallback.Type? {
        return HalfDialogCallback.Type.UNDEFINE
    }

    /** Only WealthLevelUpgradeDialog says yes. */
    open fun isWealthLevelUpgrade(): Boolean = false

    /**
     * Called from onCreateView; the returned binding's root becomes the fragment's view.
     */
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * Runs the checks in order and stops at the first one that fails, which throws its own
     * ContentLifecycleException from the check's message lambda. runCatching turns that into a
     * failed Result, and onFailure logs it by subtype. On success the value is the non-null
     * binding returned by the last checkNotNull.
     */
    @MainThread
    fun getBinding(): Result<VB> = runCatching {
        check(Looper.myLooper() == Looper.getMainLooper()) {
            throw ContentLifecycleException.ThreadException(this, "Binding accessed on wrong thread: ${Thread.currentThread().name}")
        }
        check(isAdded) {
            throw ContentLifecycleException.StateException(this, "Fragment not added")
        }
        check(!isDetached) {
            throw ContentLifecycleException.StateException(this, "Fragment is detached")
        }
        check(!isRemoving) {
            throw ContentLifecycleException.StateException(this, "Fragment is removing")
        }
        check(!(parentFragment?.isRemoving ?: false)) {
            throw ContentLifecycleException.StateException(this, "Parent fragment is removing")
        }
        checkNotNull(activity) {
            throw ContentLifecycleException.StateException(this, "Fragment activity is null")
        }
        check(!(activity?.isFinishing ?: false)) {
            throw ContentLifecycleException.StateException(this, "Fragment activity is finishing")
        }
        check(!(activity?.isDestroyed ?: false)) {
            throw ContentLifecycleException.StateException(this, "Fragment activity is destroyed")
        }
        checkNotNull(view) {
            throw ContentLifecycleException.StateException(this, "Fragment view is null")
        }
        checkNotNull(binding) {
            throw ContentLifecycleException.BindingException(this, "Fragment binding is null")
        }
    }.onFailure { exception ->
        when (exception) {
            is ContentLifecycleException.ThreadException -> AppLog.warn(TAG, "Thread error: ${exception.message}")
            is ContentLifecycleException.StateException -> AppLog.warn(TAG, "State error: ${exception.message}")
            is ContentLifecycleException.BindingException -> AppLog.warn(TAG, "Binding error: ${exception.message}")
            else -> AppLog.errorWithThrowable(TAG, "Unexpected error", exception)
        }
    }


    /**
     * Paired with the removal in onDestroyView; both lock on the HalfSheetDialog companion, so the
     * two updates to sheets are serialized against each other.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        synchronized(HalfSheetDialog) {
            HalfSheetDialog.sheets.add(this)
        }
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Every key event on the dialog goes to an ItemClickListener built around this
            // fragment.
            setOnKeyListener(ItemClickListener(this@BaseDialogFragment))
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateBinding(inflater, container).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            // Child fragments are removed one at a time, and only while the child manager has not
            // saved its state; a failure on one is logged and the loop moves on to the next.
            if (!childFragmentManager.isStateSaved) {
                childFragmentManager.fragments.forEach { frag ->
                    if (frag.isAdded && !frag.isRemoving) {
                        try {
                            childFragmentManager.beginTransaction()
                                .remove(frag)
                                .commitNowAllowingStateLoss()
                        } catch (t: Throwable) {
                            AppLog.errorWithThrowable(TAG, "${getDialogType()} Failed to remove fragment", t)
                        }
                    }
                }
            }
            dialog?.setOnShowListener(null)
            dialog?.setOnDismissListener(null)
            dialog?.setOnCancelListener(null)
            view?.apply {
                clearAnimation()
                removeCallbacks(null)
                if (this is ViewGroup) removeAllViews()
            }
            synchronized(HalfSheetDialog) {
                HalfSheetDialog.sheets.remove(this@BaseDialogFragment)
            }
            // The hide notice goes out before the callback and config are cleared below; swapping
            // these steps would drop the notice.
            getDialogType()?.also { type ->
                getConfig().callback?.onSessionHide(type)
            }
            // Clears the weak callback on the cached config object, then drops the cache, so a
            // later getConfig resolves again from the arguments.
            getConfig().callback = null
            config = null
            dialogTag = null
            binding = null
            callbackRef?.clear()
        } catch (t: Throwable) {
            AppLog.errorWithThrowable(TAG, "${getDialogType()} Cleanup failed", t)
        }
        AppLog.debug(TAG_START_UP, "${getDialogType()} onDestroyView")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            // getConfig may create a default config at this point. Only the parcelled fields
            // survive, because the callback is not written to the parcel.
            outState.putParcelable(KEY_DIALOG_CONFIG, getConfig())
            outState.putString(KEY_DIALOG_TAG, dialogTag)
        } catch (t: Throwable) {
            AppLog.errorWithThrowable(TAG, "${getDialogType()} Failed to save instance state", t)
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        try {
            // A saved config and tag replace whatever show put in the arguments; with no saved
            // state nothing changes.
            savedInstanceState?.also {
                config = it.getDialogConfig(KEY_DIALOG_CONFIG)
                dialogTag = it.getString(KEY_DIALOG_TAG)
            }
        } catch (t: Throwable) {
            AppLog.errorWithThrowable(TAG, "${getDialogType()} Failed to restore view state", t)
        }
    }

    /**
     * Window setup runs on every start, so size and flags are applied again each time the fragment
     * starts, and onSessionShow can fire more than once for the same dialog.
     */
    final override fun onStart() {
        super.onStart()
        AppLog.warn(TAG_START_UP, "${getDialogType()} onStart")
        if (isAdded) {
            setupDialog()
        } else {
            AppLog.warn(TAG, "${getDialogType()} setupWindow ignored: not added")
        }
        try {
            getDialogType()?.also { type ->
                getConfig().callback?.onSessionShow(type)
            }
        } catch (t: Throwable) {
            AppLog.errorWithThrowable(TAG, "${getDialogType()} callback.onSessionDialogShow failed", t)
        }
    }

    final override fun onStop() {
        super.onStop()
        AppLog.warn(TAG_START_UP, "${getDialogType()} onStop")
    }

    /**
     * Returning true leaves the window background, size and gravity unchanged; the dim handling
     * further down still runs.
     */
    open fun skipWindowSetup(contentView: View): Boolean {
        return false
    }

    private fun setupDialog() {
        try {
            // With no dialog or window there is nothing to configure, so setup ends without
            // logging.
            val window = dialog?.window ?: return

            val contentView = window
                .decorView
                .findViewById<View>(android.R.id.content)!!

            if (!skipWindowSetup(contentView)) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                // Available height is the window height minus the top and bottom system-bar
                // insets. Example: bounds height 2400, top inset 100 and bottom inset 50 give
                // 2250. Without an activity or window manager, the full display height is used.
                val availableHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    activity?.let { activity ->
                        activity.windowManager?.currentWindowMetrics?.let { metrics ->
                            val systemBars = WindowInsets.Type.systemBars()
                            metrics.bounds.height() -
                                    (metrics.windowInsets.getInsetsIgnoringVisibility(systemBars).bottom +
                                            metrics.windowInsets.getInsetsIgnoringVisibility(systemBars).top)
                        }
                    }
                } else {
                    // Before API 30 the insets come from the view's root window insets; if those
                    // are unavailable, the full display height is used.
                    val metrics = resources.displayMetrics
                    view?.rootWindowInsets?.let { insets ->
                        metrics.heightPixels -
                                (insets.systemWindowInsetTop + insets.systemWindowInsetBottom)
                    } ?: metrics.heightPixels
                } ?: resources.displayMetrics.heightPixels

                // With the default ratio 0.8 and 2250 available pixels, the height is 1800 pixels;
                // the fraction is truncated toward zero.
                val height = (availableHeight * getConfig().heightRatio).toInt()

                window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    height
                )
                // The attributes repeat the width and height from setLayout and add bottom gravity
                // with zero margins, pinning the sheet to the bottom edge.
                val layoutParams = window.attributes
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = height
                layoutParams.gravity = Gravity.BOTTOM
                layoutParams.horizontalMargin = 0f
                layoutParams.verticalMargin = 0f

                window.attributes= layoutParams
            }

            // 设置背景遮罩模糊状态
            if (!getConfig().isNeedDimBackground) {
                try {
                    // Without an activity window this returns from setupDialog entirely, leaving
                    // the dim flag set.
                    val screenWindow = activity?.window ?: return
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    // 同步 AppearanceLightStatusBars 设置
                    val currentController = WindowInsetsControllerCompat(window, window.decorView)
                    val parentController = WindowInsetsControllerCompat(screenWindow, screenWindow.decorView)
                    // Copying the activity's light-status-bar setting and bar behavior keeps the
                    // status icons consistent when the dialog draws over the activity without a
                    // dim.
                    currentController.isAppearanceLightStatusBars =
                        parentController.isAppearanceLightStatusBars
                    currentController.systemBarsBehavior =
                        parentController.systemBarsBehavior

                    // 同步系统栏背景绘制标志
                    val parentFlags = screenWindow.attributes.flags
                    // Only the system-bar-background bit is taken from the activity's flags; if
                    // the activity lacks it, zero is added and nothing changes.
                    window.addFlags(
                        parentFlags and WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    )
                } catch (t: Throwable) {
                    AppLog.warn(TAG, "set dim background failed ${t.message}")
                }
            }
        } catch (t: Throwable) {
            AppLog.errorWithThrowable(TAG, "${getDialogType()} setupDialog failed", t)
        }
    }

    /**
     * Always uses the state-loss variant, and does nothing when the fragment is not added or is
     * already being removed, so later calls after removal has begun have no effect.
     */
    final override fun dismiss() {
        try {
            if (isAdded && !isRemoving) {
                dismissAllowingStateLoss()
            }
        } catch (t: Throwable) {
            AppLog.warn(TAG, "${getDialogType()} dismiss error ${t.message}")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The queue is told the event ended only when isWealthLevelUpgrade is true and the
        // activity is not changing configurations; a null activity still counts as ended.
        if (this.isWealthLevelUpgrade() && activity?.isChangingConfigurations != true) {
            QueueEventManager.onEventEnded()
        }
    }

    /**
     * Resolution order is the cached field, then the arguments, then a default config. The result
     * is cached, so a default created here is the same object on later calls until onDestroyView
     * clears it.
     */
    fun getConfig() = (config ?: (arguments?.getDialogConfig(KEY_DIALOG_CONFIG))
    ?: BaseDialogFragmentConfig()).also { config = it }
}

/**
 * API 33 and later use the typed getParcelable; older versions use the untyped, deprecated one.
 */
private fun Bundle.getDialogConfig(key: String): BaseDialogFragmentConfig? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, BaseDialogFragmentConfig::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelable(key)
    }
