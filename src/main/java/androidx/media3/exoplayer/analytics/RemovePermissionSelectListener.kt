package androidx.media3.exoplayer.analytics

import actions.DispatchingCallback
import android.view.View
import app.cylara.ui.CylaRaMemberItem
import os.android.lib.pop.interfaces.OnSelectListener

/**
 * The pick on a room member's one-entry action sheet, by [kind]; 7: "remove permissions", handed
 * to [callback] with the member [item].
 */
class RemovePermissionSelectListener(private val view: View, private val callback: DispatchingCallback, private val kind: Int, private val item: CylaRaMemberItem) : OnSelectListener {
    override fun onSelect(position: Int, text: String) {
        if (kind == 7) callback(item)
    }
}
