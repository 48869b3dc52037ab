package app.globals

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import os.sdk.common.AppViewModel
import os.social.android.MainApplication

/**
 * Holds application-wide state.
 *
 * The [application] reference is safe: [Application] lives for the entire process
 * lifetime, so it cannot leak.
 */
@Suppress("StaticFieldLeak")
object AppContext {

    /** Safe to hold — [Application] is the root object of the process lifecycle. */
    lateinit var application: MainApplication

    /** App-scoped ViewModel factory. */
    var viewModelFactory: ViewModelProvider.AndroidViewModelFactory? = null

    /** Shared app-scoped ViewModel instance. */
    var appViewModel: AppViewModel? = null

    /**
     * This is process-wide with no synchronization, so readers see whatever the last writer set,
     * and nothing here resets it.
     */
    var channelName = ""

    /** Returns [application] as a plain [Application]. */
    fun getApplication(): Application = application
}
