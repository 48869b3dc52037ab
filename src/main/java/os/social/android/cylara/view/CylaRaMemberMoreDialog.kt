/*
 * Bottom popup that lists operation items in a vertical RecyclerView. A tapped position is
 * resolved to its value in items and passed to CallbackDispatcher. items must be set before
 * onCreate, because the adapter captures that list there. punishTimes is read from the room config
 * when the dialog is built, and is empty when no config exists.
 */
package os.social.android.cylara.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.DialogClickListener
import app.callbacks.ResultSinkCallback
import app.sessionui.ActionCallback
import actions.CallbackDispatcher
import os.android.lib.pop.core.BottomPopupView
import os.social.android.R
import os.social.android.request.data.cylara.RoomPunishBase
import os.social.android.rtc.CylaRaCenter

class CylaRaMemberMoreDialog(context: Context) : BottomPopupView(context) {
    var recyclerView: RecyclerView? = null
    var menuAdapter: CylaRaMenuAdapter? = null
    var items: List<Int> = emptyList()
    var selectCallback: (Int) -> Any? = ActionCallback(22)
    var punishCallback: (RoomPunishBase) -> Any? = ResultSinkCallback(18)
    val punishTimes: List<RoomPunishBase> = CylaRaCenter.roomConfig?.punishTimes ?: emptyList()
    override fun getImplLayoutId(): Int = R.layout.dialog_audio_room_menu

    override fun onCreate() {
        recyclerView = findViewById(R.id.operationRV)
        findViewById<View>(R.id.tvCancel)?.setOnClickListener(DialogClickListener(this, 17))
        menuAdapter = CylaRaMenuAdapter(this@CylaRaMemberMoreDialog.items).apply {
            // The position "it" from the adapter is looked up in items, so the dispatcher receives
            // the item's value rather than its position.
            onOperationClickListener = { CallbackDispatcher(this@CylaRaMemberMoreDialog, 27)(items[it]) }
        }
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = menuAdapter
    }
}
