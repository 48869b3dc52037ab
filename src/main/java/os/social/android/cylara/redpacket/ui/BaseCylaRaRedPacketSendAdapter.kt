/*
 * Keeps one selected row index for a list adapter. When the index changes, the old and new rows
 * are redrawn and the list scrolls to the new one. setItems copies the new rows into a fresh list
 * and then calls onDataChanged. selectWhere finds the first matching row and passes it to
 * setSelectedPosition, and errors during selection are logged instead of thrown.
 */
package os.social.android.cylara.redpacket.ui

import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import app.log.AppLog

abstract class BaseCylaRaRedPacketSendAdapter<T : Any, VH : BaseViewHolder>(
    layoutResId: Int,
    data: MutableList<T>?,
) : CommonAdapterHelper<T, VH>(layoutResId, data) {

    @JvmField
    var selectedPosition: Int = 0

    /** Told after setItems replaces the rows. */
    var onDataChanged: (() -> Unit)? = null

    fun setItems(items: List<T>?) {
        // A null argument becomes an empty list, and the copy keeps the caller's later edits to
        // its own list from reaching the adapter.
        data = items.orEmpty().toMutableList()
        onDataChanged?.invoke()
    }

    fun setSelectedPosition(position: Int) {
        runCatching {
            // runCatching is inline, so this return leaves setSelectedPosition itself; choosing
            // the row that is already selected redraws and scrolls nothing.
            if (selectedPosition == position) return
            val old = selectedPosition
            selectedPosition = position
            notifyItemChanged(old)
            notifyItemChanged(position)
            recyclerView.smoothScrollToPosition(position)
        }.onFailure {
            AppLog.errorWithThrowable("tag_audio_room_red_packet", "red packet send error: ", it)
        }
    }

    fun selectWhere(pred: (T) -> Boolean) {
        runCatching {
            val index = data.indexOfFirst { item -> pred(item) == true }
            // When no row matches, the current selection is kept.
            if (index >= 0) setSelectedPosition(index)
        }.onFailure {
            AppLog.errorWithThrowable("tag_audio_room_red_packet", "red packet send error: ", it)
        }
    }
}
