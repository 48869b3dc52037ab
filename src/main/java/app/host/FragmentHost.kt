/*
 * Adapts a Fragment to the ActivityHost contract so screen code can reach an activity, window,
 * lifecycle and result launcher through one interface. Each member resolves the fragment's
 * activity when it is called rather than storing it, so results follow attach and detach.
 * postIfAlive and hideLoading check the same conditions before acting and swallow any exception,
 * so a detached or finishing fragment turns them into no-ops.
 */
package app.host

import android.content.Intent
import android.view.Window
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.ActivityLifecycleBridge
import app.support.ActivityResultHelper
import os.social.android.common.activity.BaseActivity
import os.social.android.utils.hideKeyboard

class FragmentHost(val fragment: Fragment) : ActivityHost {
    /**
     * Uses the attached activity first and falls back to ActivityLifecycleBridge.topActivity; any
     * exception along the way also falls back, and IllegalStateException is thrown only when
     * neither is a FragmentActivity.
     */
    override val hostActivity: FragmentActivity get() {
        return try {
            fragment.activity ?: ActivityLifecycleBridge.topActivity as? FragmentActivity
            ?: throw IllegalStateException("No available activity")
        } catch (e: Exception) {
            ActivityLifecycleBridge.topActivity as? FragmentActivity
                ?: throw IllegalStateException("No available activity")
        }
    }

    override fun postIfAlive(block: () -> Unit) {
        // A missing activity or a failing check counts as finishing, so the block is skipped
        // rather than run against a dead screen.
        val isFinishing = try {
            fragment.activity?.isFinishing ?: true
        } catch (e: Exception) {
            true
        }
        if (!isFinishing) {
            val isDestroyed = try {
                fragment.activity?.isDestroyed ?: true
            } catch (e: Exception) {
                true
            }

            try {
                if (!isDestroyed && fragment.activity != null) {
                    // runOnUiThread runs the block at once when already on the UI thread and posts
                    // it otherwise.
                    hostActivity.runOnUiThread { block() }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override val window: Window get() {
        return hostActivity.window
    }

    /**
     * Returns the fragment itself, so observers follow the fragment's lifecycle and not the
     * activity's.
     */
    override val lifecycleOwner: LifecycleOwner get() {
        return fragment
    }

    override fun hideLoading() {
        val isFinishing = try {
            fragment.activity?.isFinishing ?: true
        } catch (e: Exception) {
            true
        }
        if (!isFinishing) {
            val isDestroyed = try {
                fragment.activity?.isDestroyed ?: true
            } catch (e: Exception) {
                true
            }

            try {
                if (!isDestroyed && fragment.activity != null) {
                    val activity = hostActivity
                    // Only calls the activity's hideKeyboard extension; nothing else is hidden
                    // here.
                    activity.hideKeyboard()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override val resultLauncher: ActivityResultHelper<Intent, ActivityResult>? get() {
        val activity = fragment.activity
        // Any other activity type, or no activity at all, gives null.
        return if (activity is BaseActivity<*, *>) {
            activity.activityResultLauncher
        } else {
            null
        }
    }
}
