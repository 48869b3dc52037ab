package app.nordara

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import os.social.android.R
import os.social.android.cylara.view.CylaRaMemberDialog
import os.social.android.utils.ToastUtils

/**
 * Clicks on the member card, chosen by [id]: 0 copies the member's display id, 1 sends a gift
 * (dialog code -2), 2 opens the profile (dialog code -5).
 */
class MemberDialogClickHandler(val dialog: CylaRaMemberDialog, val id: Int) : (View) -> Unit {
    override fun invoke(v: View) {
        when (id) {
            0 -> {
                val clipboard = dialog.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("id", dialog.info?.member?.displayId.orEmpty()))
                ToastUtils.show(dialog.context.getString(R.string.copy))
            }
            1 -> dialog.callback(-2)
            else -> dialog.callback(-5)
        }
    }
}
