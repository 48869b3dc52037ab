/*
 * Shares plain text directly with the WhatsApp app and tells the callback whether the app was
 * launched.
 */
package app.device

import android.content.Context
import android.content.Intent
import app.symelio.ResultCallback
import app.log.AppLog

object WhatsAppSharer {

    @JvmStatic
    fun shareToWhatsApp(context: Context, text: String, completion: ResultCallback) {
        try {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(android.content.Intent.EXTRA_TEXT, text)
                setPackage("com.whatsapp")
            }

            // Because of the package restriction, the intent resolves only when WhatsApp is
            // installed; otherwise false is reported and an error is logged.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                completion.invoke(true)
            } else {
                completion.invoke(false)
                AppLog.error("error_global", "share whatsapp resolveActivity error!")
            }
        } catch (exception: Throwable) {
            completion.invoke(false)
            AppLog.error("error_global", "share whatsapp error: " + exception)
        }
    }


}
