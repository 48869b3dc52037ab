/*
 * Shows a short toast for msg and does nothing when msg is null.
 */
package app.device

import android.content.Context
import android.widget.Toast

object ToastHelper {

    /** toast */
    @JvmStatic
    fun showToast(context: Context, msg: String?) {
        msg?.let {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }
}
