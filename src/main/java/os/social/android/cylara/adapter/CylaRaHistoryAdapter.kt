/*
 * Binds room-history rows: the item is cast to CylaRaHistory, its cover is loaded center-cropped,
 * name and ID are written, and the playing label and on-mic animation appear only for rooms that
 * are playing.
 */
package os.social.android.cylara.adapter

import android.util.Log
import app.callbacks.ActionDispatcher
import android.view.View

import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder

import os.social.android.R
import os.social.android.databinding.CylaRaHistoryItemBinding
import os.social.android.request.data.cylara.CylaRaHistory
import os.social.android.utils.GlideImageUtils

import ui.util2.setThrottledClickListener

/**
 * Binds CylaRaHistory items. It is constructed with null data.
 */
class CylaRaHistoryAdapter : CommonAdapterHelper<Any, BaseViewHolder>(R.layout.audio_room_history_item, null) {

    /**
     * Both casts throw if the holder is not a data-binding holder or the item is not a
     * CylaRaHistory. A null binding skips the view updates, but the click listener is still
     * attached.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        val dataHolder = holder as BaseDataBindingHolder<*>
        val roomInfo = item as CylaRaHistory
        (dataHolder.dataBinding as CylaRaHistoryItemBinding?)?.run {
            GlideImageUtils.loadCenterCropImage(
                imageView = ivCover,
                url = roomInfo.cover
            )
            tvRoomName.text = roomInfo.name
            // For roomId 42 the label reads "ID: 42".
            tvRoomId.text = "ID: " + roomInfo.roomId
            val playingTv = tvRoomStatus
            playingTv.visibility = if(roomInfo.isPlaying) View.VISIBLE else View.GONE
            val onMicView = lavOnMic
            onMicView.visibility = if(roomInfo.isPlaying) View.VISIBLE else View.GONE
            // Visibility is reset on every bind for both states, but playback is only started
            // here, never stopped.
            if(roomInfo.isPlaying) {
                onMicView.playAnimation()
            }
        }
        // A tap enters the room (ActionDispatcher 18).
        dataHolder.itemView.setThrottledClickListener {
            ActionDispatcher(18, this, roomInfo)(it)
        }
    }
}
