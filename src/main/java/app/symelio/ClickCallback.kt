/*
 * Adapts a one-argument callback to one of two click handlers. The target and the argument are
 * cast to the types each branch expects, so a mismatched pair throws ClassCastException.
 */
package app.symelio

import app.profile.ProfileEditHandler
import os.social.android.profile.adapter.MineInfoImageAdapter
import os.social.android.request.data.cylara.CylaRaHistoryList

// type 0 hands a history list to an action handler, any other type reports an image click
class ClickCallback(
    private val target: Any,
    private val position: Int,
    private val type: Int
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (type) {
            0 -> {
                val list = p0 as CylaRaHistoryList
                (target as (Int, CylaRaHistoryList) -> Any?).invoke(position, list)
            }
            else -> {
                // The deletion is reported only when the adapter has a delete listener, and
                // position must index into imageUrls or the lookup throws.
                val adapter = target as MineInfoImageAdapter
                val listener: ProfileEditHandler? = adapter.deleteListener
                if (listener != null) {
                    listener.invoke(adapter.imageUrls[position])
                }
            }
        }
        return Unit
    }
}
