/*
 * Base class for bottom-sheet dialogs that inflate a subclass's view binding, can host one child
 * fragment in a container view, stretch their window to a transparent full screen, and report
 * their HalfDialogCallback.Type to a config callback on show and hide. Sheets are created through
 * the companion show, which stores the child fragment, tag and back-key callback on the new
 * instance and replaces any fragment already under that tag. The config is read lazily from
 * arguments and cached; config, tag and child fragment are written in onSaveInstanceState and read
 * back in onViewStateRestored. Each instance sits in HalfSheetDialog.sheets from onCreate until
 * onDestroyView, which also clears listeners, child fragments and held fields. Binding access goes
 * through getSafeBinding and two wrappers that re-post to the main thread.
 */
package os.social.android.message.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.MainThread
import androidx.annotation.StyleRes
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType
import listeners.BottomSheetShowListener
import app.log.AppLog
import os.social.android.R

abstract class BaseContainerSheetFragment<VB : ViewBinding> : BottomSheetDialogFragment(), HalfSheetDialog {

    /**
     * Set in onCreateView and nulled in onDestroyView; other code reaches it only through
     * getSafeBinding, which fails while it is null.
     */
    private var binding: VB? = null
    private var config: BaseBottomSheetConfig? = null
    /**
     * Set by show before the sheet is added, or restored from saved state; onViewCreated commits
     * it into the container view's id.
     */
    private var containedFragment: Fragment? = null
    /**
     * Written to and read from saved state under ARG_DIALOG_TAG, and cleared in onDestroyView.
     */
    private var dialogTag: String? = null
    /**
     * Held weakly here, but a callback passed to show is also kept strongly until onDestroyView,
     * so it intercepts back for as long as the sheet's view lives. After recreation there is none.
     */
    protected var resultCallback: WeakReference<() -> Boolean>? = null
    private var heldResultCallback: (() -> Boolean)? = null

    /**
     * Used in log messages and passed to the config callback's onSessionShow and onSessionHide.
     */
    abstract fun getDialogType(): HalfDialogCallback.Type

    abstract fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): VB

    /**
     * Null by default, in which case no child fragment is committed in onViewCreated or looked up
     * in onViewStateRestored.
     */
    open fun getContainerView(): View? = null

    /**
     * False by default; subclass touch listeners consult it to decide whether to consume a press.
     */
    open fun isBlockingView(view: View): Boolean = false

    /**
     * Returns the cached config, else reads it from arguments with the typed getParcelable on API
     * 33 and up, falling back to a default config when there are no arguments or no entry.
     * Example: show called with config = null stores a null parcelable, so this returns
     * BaseBottomSheetConfig() and caches it. After onDestroyView nulls the cache, the next call
     * reads the arguments again.
     */
    fun getConfig(): BaseBottomSheetConfig {
        config?.let { return it }

        return (arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(ARG_DIALOG_CONFIG, BaseBottomSheetConfig::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<BaseBottomSheetConfig>(ARG_DIALOG_CONFIG)
            }
        } ?: BaseBottomSheetConfig()).also { config = it }
    }

    @StyleRes
    open fun getThemeRes(): Int = R.style.BottomSheetDialogStyle

    open fun getAnimationStyle(): Int = R.style.DialogSheetAnimation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog, so the theme from getThemeRes applies to the dialog built
        // there.
        setStyle(DialogFragment.STYLE_NORMAL, getThemeRes())
        // Adding to the shared list is guarded by the same lock as the removal in onDestroyView.
        synchronized(HalfSheetDialog.LOCK) {
            HalfSheetDialog.sheets.add(this)
        }
    }

    /**
     * Final, so every subclass gets the same key handling and window setup. The key listener
     * consumes only a back-key release for which the result callback returns true; a false result,
     * a missing or collected callback, or any other key returns false and leaves default handling,
     * such as cancelling on back, in place.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).setOnKeyListener { _, keyCode, event ->
                // Let the result callback intercept the back key
                keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP &&
                    resultCallback?.get()?.invoke() == true
            }

            // Immersive sheets lay out behind transparent status and navigation bars without
            // window layout limits.
            if (getConfig().isImmersive) {
                window?.apply {
                    WindowCompat.setDecorFitsSystemWindows(this, false)
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    statusBarColor = Color.TRANSPARENT
                    navigationBarColor = Color.TRANSPARENT
                    setFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    )
                }
            }

            // Sheets without dimming drop the dim background and take over the activity's system bar style
            if (!shouldApplyDimming()) {
                // A failure here is only logged and leaves the dialog's default dim and bar
                // settings.
                runCatching {
                    window?.apply {
                        // Nothing changes if the fragment has no activity window to copy from.
                        activity?.window?.let { activityWindow ->
                            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                            WindowInsetsControllerCompat(this, decorView).apply {
                                val parentController = WindowInsetsControllerCompat(
                                    activityWindow, activityWindow.decorView
                                )
                                isAppearanceLightStatusBars =
                                    parentController.isAppearanceLightStatusBars
                                systemBarsBehavior = parentController.systemBarsBehavior
                            }
                            // The bitwise and yields either FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or
                            // 0, so the dialog gains that flag only when the activity window has
                            // it.
                            addFlags(activityWindow.attributes.flags and WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        }
                    }
                }.onFailure {
                    AppLog.warn(TAG, "set dim background failed ${it.message}")
                }
            }
        }

    // 检查是否应该应用暗色背景
    open fun shouldApplyDimming(): Boolean {
        // 所有继承自 BaseContainerSheetFragment 的类都默认应用暗色背景
        // 只有 CylaRaGiftDialog 不使用 (it overrides this with false)
        return true
    }

    /**
     * Final: the binding is inflated here, and the dialog already built in onCreateDialog gets a
     * BottomSheetShowListener. The exception message names the binding type read from the generic
     * superclass, or Unknown.
     */
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = inflateBinding(inflater, container)
        dialog?.setOnShowListener(BottomSheetShowListener(this))
        return binding?.root ?: throw ContentLifecycleException.BindingException(
            this, "binding error ${javaClass.genericSuperclass?.let { (it as? ParameterizedType)?.actualTypeArguments?.get(0)?.toString() ?: "Unknown" }}"
        )
    }

    @SuppressLint("MissingSuperCall")
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Skipped when there is no saved state; inside this block this refers to the Bundle, and
        // any exception is logged rather than thrown.
        savedInstanceState?.runCatching {
            config = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(ARG_DIALOG_CONFIG, BaseBottomSheetConfig::class.java)
            } else {
                @Suppress("DEPRECATION") getParcelable(ARG_DIALOG_CONFIG)
            }
            dialogTag = getString(ARG_DIALOG_TAG)

            // Only restore the contained fragment if there is a container and none is set yet
            if (getContainerView() != null && containedFragment == null) {
                try {
                    // Looks up the fragment that onSaveInstanceState stored with putFragment under
                    // the same key; on failure it is logged and containedFragment stays null.
                    containedFragment = getChildFragmentManager().getFragment(this, ARG_CONTAINED_FRAGMENT)
                } catch (e: Exception) {
                    AppLog.errorWithThrowable(TAG, "${getDialogType()} Failed to restore contained fragment", e)
                }
            }
        }?.onFailure {
            AppLog.errorWithThrowable(TAG, "${getDialogType()} Failed to restore view state", it)
        }
    }

    final override fun onStart() {
        super.onStart()
        AppLog.warn(TAG_START_UP, "${getDialogType()} onStart")
        // onStart can run several times per sheet, so setupWindow and its onSessionShow call can
        // repeat, while onSessionHide fires once in onDestroyView.
        setupWindow()
    }


    /**
     * Acts only when containedFragment is already set, which on first display comes from show.
     * Without saved state it commits a replace into the container's id; commit is asynchronous, so
     * the child attaches after this returns. With saved state it adopts the child manager's last
     * fragment instead of committing again. Nothing happens when getContainerView returns null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        containedFragment?.let {
            if (isAdded && !isRemoving) {
                runCatching {
                    getContainerView()?.let { container ->
                        if (savedInstanceState == null) {
                            containedFragment?.let {
                                childFragmentManager.beginTransaction()
                                    .replace(container.id, it) // Replace original fragment
                                    .commit()
                            }
                        } else {
                            containedFragment =
                                childFragmentManager.fragments.lastOrNull() // Restore existing fragment
                        }
                    }
                }.onFailure {
                    AppLog.errorWithThrowable(TAG, "Setup contained fragment failed", it)
                }
            } else {
                AppLog.warn(TAG, "Fragment not ready for setup")
            }
        }
    }

    /**
     * Stretches the dialog window to match the parent with a transparent background, so the
     * sheet's own layout draws any visible background, and applies the animation style only when
     * its resource id is positive. The onSessionShow call runs even when the fragment is not
     * added; its failure is logged.
     */
    private fun setupWindow() {
        if (!isAdded) {
            AppLog.warn(TAG, "${getDialogType()} setupWindow ignored: not added")
        } else {
            dialog?.window?.apply {
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                if (getAnimationStyle() > 0) {
                    setWindowAnimations(getAnimationStyle())
                }
            }
        }

        runCatching {
            getConfig().callback?.onSessionShow(getDialogType())
        }.onFailure {
            AppLog.errorWithThrowable(TAG, "${getDialogType()} callback.onSessionDialogShow failed", it)
        }
    }

    final override fun onStop() {
        super.onStop()
        AppLog.warn(TAG_START_UP, "${getDialogType()} onStop")
    }


    /**
     * Config is written through getConfig, so a default config is saved when arguments had none.
     * The child fragment is saved only while it is added and not being removed, because
     * putFragment needs a fragment active in childFragmentManager; each failure is logged
     * separately.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        runCatching {
            outState.putParcelable(ARG_DIALOG_CONFIG, getConfig())
            outState.putString(ARG_DIALOG_TAG, dialogTag)
            // Save only if fragment is in proper state
            containedFragment?.takeIf { it.isAdded && !it.isRemoving }?.let { fragment ->
                runCatching {
                    childFragmentManager.putFragment(outState, ARG_CONTAINED_FRAGMENT, fragment)
                }.onFailure {
                    AppLog.errorWithThrowable(TAG, "${getDialogType()} Failed to save contained fragment state", it)
                }
            }
        }.onFailure {
            AppLog.errorWithThrowable(TAG, "${getDialogType()} Failed to save instance state", it)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Cleanup runs inside one runCatching, so an exception in any step skips every later step,
     * including the field resets. Child fragments are removed only while the child manager's state
     * is not saved, each with an immediate commit.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        runCatching {
            // Cleanup dialog
            dialog?.window?.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            }

            // Cleanup child fragments
            if (!childFragmentManager.isStateSaved) {
                childFragmentManager.fragments.forEach { fragment ->
                    if (fragment.isAdded && !fragment.isRemoving) {
                        runCatching {
                            childFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
                        }.onFailure {
                            AppLog.errorWithThrowable(TAG, "${getDialogType()} Failed to remove fragment", it)
                        }
                    }
                }
            }

            // Clear listeners
            dialog?.apply {
                setOnShowListener(null)
                setOnDismissListener(null)
                setOnCancelListener(null)
            }

            // Cleanup views
            view?.apply {
                clearAnimation()
                removeCallbacks(null)
                (this as? ViewGroup)?.removeAllViews()
            }

            // Matches the add in onCreate.
            synchronized(HalfSheetDialog.LOCK) {
                HalfSheetDialog.sheets.remove(this)
            }

            // The callback hears about the hide before it is cleared from the cached config;
            // nulling config afterwards makes a later getConfig rebuild it from arguments.
            getConfig().callback?.onSessionHide(getDialogType())
            getConfig().callback = null
            resultCallback?.clear()
            heldResultCallback = null
            containedFragment = null
            dialogTag = null
            config = null
            binding = null
        }.onFailure {
            AppLog.errorWithThrowable(TAG, "${getDialogType()} Cleanup failed", it)
        }

        AppLog.warn(TAG_START_UP, "${getDialogType()} onDestroyView")
    }

    /**
     * Final; does nothing unless the sheet is added and not already being removed, and dismisses
     * allowing state loss so it does not throw after state is saved. Errors are logged at warn
     * level.
     */
    final override fun dismiss() {
        runCatching {
            if (isAdded && !isRemoving) {
                dismissAllowingStateLoss()
            }
        }.onFailure {
            AppLog.warn(TAG, "${getDialogType()} dismiss error ${it.message}")
        }
    }

    /**
     * Checks run in order and the first that fails decides the exception, which is logged by type
     * before the failed Result is returned. Example: a call from a background thread yields
     * ThreadException even when the binding is set.
     */
    @MainThread
    fun getSafeBinding(): Result<VB> = runCatching {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw ContentLifecycleException.ThreadException(this, "Binding accessed on wrong thread: ${Thread.currentThread().name}")
        }
        if (!isAdded) throw ContentLifecycleException.StateException(this, "Fragment not added")
        if (isDetached) throw ContentLifecycleException.StateException(this, "Fragment is detached")
        if (isRemoving) throw ContentLifecycleException.StateException(this, "Fragment is removing")
        if (parentFragment?.isRemoving == true) throw ContentLifecycleException.StateException(this, "Parent fragment is removing")
        if (activity == null) throw ContentLifecycleException.StateException(this, "Fragment activity is null")
        if (activity?.isFinishing == true) throw ContentLifecycleException.StateException(this, "Fragment activity is finishing")
        if (activity?.isDestroyed == true) throw ContentLifecycleException.StateException(this, "Fragment activity is destroyed")
        if (view == null) throw ContentLifecycleException.StateException(this, "Fragment view is null")
        binding ?: throw ContentLifecycleException.BindingException(this, "Fragment binding is null")
    }.onFailure { throwable ->
        when (throwable) {
            is ContentLifecycleException.ThreadException -> AppLog.warn(TAG, "Thread error: ${throwable.message}")
            is ContentLifecycleException.StateException -> AppLog.warn(TAG, "State error: ${throwable.message}")
            is ContentLifecycleException.BindingException -> AppLog.warn(TAG, "Binding error: ${throwable.message}")
            else -> AppLog.errorWithThrowable(TAG, "Unexpected error", throwable)
        }
    }

    /**
     * Off the main thread the call re-posts itself, so all checks run again when the block finally
     * executes; a sheet destroyed in between only produces a logged failure.
     */
    fun withSafeBinding(block: VB.() -> Unit) {
        // The binding may only be touched on the main thread, so re-post from elsewhere
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { withSafeBinding(block) }
            return
        }
        getSafeBinding().onSuccess { it.block() }.onFailure { e ->
            AppLog.errorWithThrowable(TAG, "Failed to execute withSafeBinding", e)
        }
    }

    /**
     * Off the main thread this returns null at once and the re-posted run's result is dropped. On
     * the main thread it returns the block's result, or null when a check fails, so null does not
     * tell these cases apart from a block that returned null.
     */
    fun <T> withSafeBindingReturn(block: VB.() -> T?): T? {
        // The binding may only be touched on the main thread, so re-post from elsewhere
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { withSafeBindingReturn(block) }
            return null
        }

        return getSafeBinding().map {
            it.block()
        }.onFailure { e ->
            AppLog.errorWithThrowable(TAG, "Failed to execute withSafeBindingReturn", e)
        }.getOrNull()
    }

    companion object {

        private const val TAG = "tag_half_base"
        private const val TAG_START_UP = "tag_start_up"
        /**
         * Bundle keys shared by show, onSaveInstanceState and onViewStateRestored.
         */
        private const val ARG_CONTAINED_FRAGMENT = "key_contained_fragment"
        private const val ARG_DIALOG_CONFIG = "key_dialog_config"
        private const val ARG_DIALOG_TAG = "key_dialog_tag"

        /**
         * Shows the dialog fragment with safety checks and lifecycle management.
         */
        @JvmStatic
        fun <T : BaseContainerSheetFragment<*>> show(
            manager: FragmentManager,
            factory: () -> T,
            fragment: Fragment? = null,
            tag: String,
            config: BaseBottomSheetConfig? = null,
            callback: (() -> Boolean)? = null
        ): HalfSheetDialog? {
            // Early return if the manager is in an invalid state
            if (manager.isDestroyed || manager.isStateSaved) {
                // Returns null without creating or adding a sheet.
                AppLog.warn(TAG, "Cannot show dialog: FragmentManager is destroyed or state saved")
                return null
            }

            // Any exception from the factory, the field setup or the transaction is logged and
            // turns into a null result.
            return runCatching {
                val sheet: BaseContainerSheetFragment<*> = factory()
                sheet.apply sheet@{
                    // These fields live only on this instance, not in arguments; after recreation
                    // only what onSaveInstanceState stored comes back, and the back-key callback
                    // does not.
                    containedFragment = fragment
                    dialogTag = tag
                    heldResultCallback = callback
                    resultCallback = callback?.let { WeakReference(it) }

                    // A null config is stored as a null entry, which getConfig turns into the
                    // default config.
                    arguments = Bundle().apply {
                        putParcelable(ARG_DIALOG_CONFIG, config)
                    }

                    // Use transaction for showing dialog
                    manager.beginTransaction().apply {
                        // One sheet per tag: a fragment already under this tag is removed in the
                        // same transaction. Example: showing twice with the same tag leaves only
                        // the second sheet.
                        manager.findFragmentByTag(tag)?.let { remove(it) }
                        add(this@sheet, tag)
                        // Executes synchronously, so the sheet is already in the manager when it
                        // is returned.
                        commitNowAllowingStateLoss()
                    }
                }
            }.onFailure { error ->
                AppLog.errorWithThrowable(TAG, "Show dialog failed", error)
            }.getOrNull()
        }

    }
}
