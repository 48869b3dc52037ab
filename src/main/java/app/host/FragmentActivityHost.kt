/*
 * Implements ActivityHost by delegating each member to a wrapped FragmentActivity, which also
 * serves as the lifecycle owner and the source of the window.
 */
package app.host

import android.content.Intent
import android.view.Window
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.nordara.BindingLambda
import app.support.ActivityResultHelper
import os.social.android.utils.hideKeyboard

// Activity host backed by a FragmentActivity
class FragmentActivityHost(val activity: FragmentActivity) : ActivityHost {

    /**
     * The value is created on the first access of resultLauncher and reused afterwards, and lazy
     * uses synchronized initialization by default.
     */
    private val resultHelper: Lazy<Any?> = lazy(BindingLambda(this, 8))

    @Suppress("UNCHECKED_CAST")
    override val resultLauncher: ActivityResultHelper<Intent, ActivityResult>
        get() = resultHelper.value as ActivityResultHelper<Intent, ActivityResult>

    override fun postIfAlive(block: () -> Unit) {
        // runOnUiThread runs the block at once when already on the UI thread and otherwise posts
        // it to the main queue.
        activity.runOnUiThread { block() }
    }

    override val lifecycleOwner: LifecycleOwner get() = activity

    override fun hideLoading() {
        activity.hideKeyboard()
    }

    override val hostActivity: FragmentActivity get() = activity

    override val window: Window get() = activity.window
}
