package app.host

import android.content.Intent
import android.view.Window
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.support.ActivityResultHelper

/**
 * What a screen needs from whatever hosts it; getResultLauncher may return null when the host has
 * no launcher.
 */
interface ActivityHost {
    fun getHostActivity(): FragmentActivity
    fun postIfAlive(block: () -> Unit)
    fun hideLoading()
    fun getWindow(): Window
    fun getLifecycleOwner(): LifecycleOwner
    fun getResultLauncher(): ActivityResultHelper<Intent, ActivityResult>?
}
