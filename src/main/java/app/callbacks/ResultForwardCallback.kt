/*
 * Forwards one result to an optional callback in a form chosen by mode. Modes 0 and 3 send true,
 * and mode 2 turns an error into false. Modes 1 and 4 to 6 pass the value through, and any other
 * mode expects an UploadModel. Only modes 4, 5 and 6 check the callback for null.
 */
package app.callbacks

import os.social.android.oss.UploadModel
import os.social.android.request.data.cylara.CylaRaProfile
import os.social.android.request.data.user.AccountProfile
import os.social.android.request.error.ApiException

class ResultForwardCallback(
    val mode: Int,
    val callback: ((Any?) -> Any?)?
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (mode) {
            0 -> {
                callback!!.invoke(true)
            }
            1 -> {
                val profile = value as AccountProfile
                callback!!.invoke(profile)
            }
            2 -> {
                // The error details are discarded, and only false reaches the callback.
                val exception = value as ApiException
                callback!!.invoke(false)
            }
            3 -> {
                callback!!.invoke(true)
            }

            4 -> {
                val profile = value as CylaRaProfile
                if (callback != null) {
                    callback.invoke(profile)
                }
            }
            5 -> {
                val exception = value as ApiException
                if (callback != null) {
                    callback.invoke(exception)
                }
            }
            6 -> {
                val exception = value as ApiException
                if (callback != null) {
                    callback.invoke(exception)
                }
            }


            else -> {
                // Unlisted modes, including negatives, expect an UploadModel.
                val model = value as UploadModel
                callback!!.invoke(model)
            }
        }
        return Unit
    }

}
