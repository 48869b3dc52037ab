package app.host

import android.content.Intent
import android.view.Window
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.support.ActivityResultHelper

/**
 * What a screen needs from whatever hosts it; resultLauncher may be null when the host has
 * no launcher.
 */
interface ActivityHost {
    val hostActivity: FragmentActivity
    fun postIfAlive(block: () -> Unit)
    fun hideLoading()
    val window: Window
    val lifecycleOwner: LifecycleOwner
    val resultLauncher: ActivityResultHelper<Intent, ActivityResult>?
}
