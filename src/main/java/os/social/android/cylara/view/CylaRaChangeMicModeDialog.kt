/*
 * Bottom popup listing the room's mic modes from CylaRaCenter.roomConfig, with currentSelect shown
 * as selected. callback is lateinit and must be assigned before a tap reaches it.
 */
package os.social.android.cylara.view

import android.content.Context
import app.nordara.DispatchListener
import os.android.lib.pop.core.BottomPopupView
import os.social.android.R
import os.social.android.cylara.adapter.CylaRaMicModeAdapter
import os.social.android.databinding.DialogCylaRaMicModeBinding
import os.social.android.request.data.cylara.RoomMicModeInfo
import os.social.android.rtc.CylaRaCenter

class CylaRaChangeMicModeDialog(context: Context) : BottomPopupView(context) {

    fun dismissDialog() = dismiss()

    companion object {
        const val ZERO_INDEX = 0
    }

    lateinit var callback: (RoomMicModeInfo) -> Unit
    var currentSelect: RoomMicModeInfo? = null
    private val binding by lazy { DialogCylaRaMicModeBinding.bind(popupImplView) }
    val adapter: CylaRaMicModeAdapter = CylaRaMicModeAdapter(1)

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_audio_room_mic_mode
    }

    override fun onCreate() {
        binding.roomModelList.adapter = adapter
        // The selection is handed to the adapter before setList fills the rows, so the new rows
        // are bound with it.
        adapter.selectedMode = currentSelect
        adapter.notifyDataSetChanged()
        adapter.setList(CylaRaCenter.roomConfig?.micTypes)
        // A tap asks to confirm the switch; DispatchListener hands the choice to callback.
        adapter.setOnItemClickListener(DispatchListener(this, 0))
    }

}
