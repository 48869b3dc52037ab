package app.support

import android.content.Intent
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Helper class for starting activities for result using ActivityResultLauncher.
 * Provides a clean way to handle activity results with callbacks.
 */
class ActivityResultHelper<Input, Result>(
    caller: ActivityResultCaller,
    contract: ActivityResultContracts.StartActivityForResult,
) {
    
    // Callback for the pending launch
    var callback: ResultCallback<Result>? = null

    /**
     * The caller must register during its setup, before it starts. The result is passed on
     * unchecked as Result, so Result must match what the contract returns.
     */
    @Suppress("UNCHECKED_CAST")
    val launcher: ActivityResultLauncher<Input> = caller.registerForActivityResult(contract) { result ->
        callback?.onActivityResult(result as Result)
    } as ActivityResultLauncher<Input>
    
    /**
     * Launch intent and handle result with callback.
     * 
     * @param intent The intent to launch
     * @param callback The callback to handle the activity result
     */
    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent, callback: (Result) -> Unit) {
        // Store callback and launch
        this.callback = ResultCallbackAdapter(callback)
        // The callback is stored before launching, so the result reaches it. A later launch
        // overwrites it, and only the latest callback receives results.
        launcher.launch(intent as Input)
    }
    
    /**
     * Internal callback interface for activity results.
     */
    interface ResultCallback<O> {
        /**
         * Receives each result exactly as the launcher delivered it.
         */
        fun onActivityResult(result: O)
    }
    
    companion object {
        /**
         * Helper method to launch an intent with the currently stored callback.
         */
        @JvmStatic
        fun <I, R> launch(helper: ActivityResultHelper<I, R>, intent: Intent) = launchIntent(helper, intent)

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <I, R> launchIntent(
            helper: ActivityResultHelper<I, R>,
            intent: Intent,
        ) {
            helper.callback?.let { helper.callback = helper.callback }
            // This launches with whatever callback is already stored. If none is stored, the
            // result is dropped.
            helper.launcher.launch(intent as I)
        }
    }
}
