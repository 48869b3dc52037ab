package app.cylara.callback

import android.content.res.Resources
import android.view.View
import os.android.lib.pop.core.BasePopupView
import os.social.android.cylara.activity.CylaRaCreateActivity
import os.social.android.cylara.view.CylaRaCreateLabelDialog
import os.social.android.request.data.cylara.RoomBaseConfig
import t9.c_2

/**
 * Click and selection callbacks of [CylaRaCreateActivity]; [kind] selects which one this instance handles.
 */
class CylaRaCreateCallback(val activity: CylaRaCreateActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val createActivity = activity
        when (kind) {
            0 -> {
                val it = p1 as View
                // Selecting a label calls branch 2 of this class with the label id. The current
                // label is preselected, and the list is empty when no config is loaded.
                createActivity.labelDialog = CylaRaCreateLabelDialog(createActivity.getHostActivity()).apply {
                    list = createActivity.roomConfig?.getRoomLabels().orEmpty()
                    callback = CylaRaCreateCallback(createActivity, 2)
                    currentSelect = createActivity.selectedLabel
                }
                createActivity.getHostActivity()
                // Popup display options, at most half the screen high
                val popupInfo = c_2()
                popupInfo.a = true
                popupInfo.b = true
                popupInfo.c = true
                popupInfo.d = true
                popupInfo.e = null
                popupInfo.l = null
                popupInfo.o = true
                popupInfo.p = false
                popupInfo.q = true
                popupInfo.s = false
                popupInfo.t = false
                popupInfo.v = false
                popupInfo.w = 0
                popupInfo.x = -1
                popupInfo.k = false
                popupInfo.r = false
                popupInfo.u = true
                // The height comes from the system display metrics. For example, 2400 px gives
                // 1200.
                popupInfo.g = (Resources.getSystem().displayMetrics.heightPixels * 0.5f).toInt()
                val labelDialog: BasePopupView = createActivity.labelDialog
                labelDialog.a_5 = popupInfo
                labelDialog.v()
            }
            1 -> {
                val it = p1 as RoomBaseConfig
                createActivity.binding.roomTypeView.setData(it)
            }
            else -> {
                // An id that matches no label, or a missing config, sets selectedLabel to null,
                // and that null is still passed to bindRoomLabel.
                val it = p1 as Int
                createActivity.selectedLabel = createActivity.roomConfig?.getRoomLabels()
                    ?.firstOrNull() { label: RoomBaseConfig -> it == label.getId() }
                createActivity.bindRoomLabel(createActivity.selectedLabel)
            }
        }
    }
}
