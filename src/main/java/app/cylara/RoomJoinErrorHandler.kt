/*
 * Error callback for a room action. It casts the error to ApiException and, in every mode,
 * dismisses the popup and loading dialog through CylaRaLauncher with a false result. Mode 0 also
 * logs the error as a failed room password check.
 */
package app.cylara

import app.cylara.callback.CylaRaCreateClickHandler
import app.util.CommonUtils
import os.social.android.cylara.domain.CylaRaLauncher
import os.social.android.request.error.ApiException
import os.social.android.widget.xpop.LoadingDialog

class RoomJoinErrorHandler(
    private val room: CylaRaCreateClickHandler?,
    private val loadingDialog: LoadingDialog?,
    private val mode: Int
) : (Any) -> Any {
    override operator fun invoke(errObj: Any): Any {
        // Any other error type throws ClassCastException here, before the dialog is dismissed.
        val e = errObj as ApiException
        when (mode) {
            0 -> {
                CylaRaLauncher.dismissPopupAndNotify(room, false, loadingDialog)
                // runCatching keeps a logging failure from escaping the handler.
                kotlin.runCatching {
                    CommonUtils.warnCylaRa("check room pwd fail: $e")
                }
            }
            else -> {
                CylaRaLauncher.dismissPopupAndNotify(room, false, loadingDialog)
            }
        }
        return Unit
    }
}
