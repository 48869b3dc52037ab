/*
 * Binds music list rows from MusicEntity items. The row matching CylaRaCenter's current music is
 * highlighted with a cover, a bold colored scrolling name and a tinted background. Other rows get
 * plain styling. The top icon dispatches action 19.
 */
package os.social.android.cylara.adapter

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View

import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder

import os.social.android.R
import app.callbacks.ActionDispatcher
import os.social.android.cylara.db.MusicEntity
import os.social.android.databinding.CylaRaItemMusicBinding
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.ColorHelper

import ui.util2.setThrottledClickListener

class CylaRaMusicAdapter : CommonAdapterHelper<Any, BaseViewHolder>(R.layout.audio_room_item_music, null) {

    /**
     * Public and mutable, starting as a fresh MusicEntity.
     */
    var emptyEntity = MusicEntity()
    var musicListener: ((Int) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: Any) {
        val dataHolder = holder as BaseDataBindingHolder<*>
        val entityItem = item as MusicEntity
        dataHolder.dataBinding?.run {
            with(this as CylaRaItemMusicBinding) {
                val name = entityItem.name
                nameTv.text = name
                topIv.setThrottledClickListener {
                    // Passes the holder, not the entity, along with the adapter.
                    ActionDispatcher(19, this@CylaRaMusicAdapter, dataHolder).invoke(it)
                }
                // Matches by name only, so every entry sharing the current track's name is
                // highlighted.
                val isCurrent = name == CylaRaCenter.currentMusic.name
                if (isCurrent) {
                    rootLayout.setBackgroundResource(R.color.play_list_color)
                    coverIv.setVisibility(View.VISIBLE)
                    nameTv.setTextColor(ColorHelper.getColor(R.color.Purple600))
                    nameTv.setTypeface(Typeface.DEFAULT_BOLD)
                    // The marquee scrolls only in single-line mode while the view is selected and
                    // focused; a repeat limit of -1 repeats without end.
                    nameTv.setSingleLine(true)
                    nameTv.setEllipsize(TextUtils.TruncateAt.MARQUEE)
                    nameTv.setMarqueeRepeatLimit(-1)
                    nameTv.setFocusable(true)
                    nameTv.setFocusableInTouchMode(true)
                    nameTv.requestFocus()
                    nameTv.setSelected(true)
                } else {
                    // Resets color, typeface, ellipsize, cover and background on a recycled row.
                    // Single-line, focusability and selection left by the other branch are not
                    // reset.
                    nameTv.setTextColor(ColorHelper.getColor(R.color.Gray600))
                    nameTv.setTypeface(Typeface.DEFAULT)
                    nameTv.setEllipsize(TextUtils.TruncateAt.END)
                    coverIv.visibility = (View.GONE)
                    rootLayout.setBackgroundResource(R.color.transparent)
                }
            }
        }
    }
}
