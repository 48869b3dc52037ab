/*
 * Drives the room-creation screen's label picker and its type and label selections, with the
 * integer kind choosing the branch and p1 cast to the type that branch expects. Kind 0 builds the
 * label dialog, stores it on the activity and shows it. The dialog reports a picked label id back
 * to a kind 2 instance, which lands in the else branch. That branch resolves the id against the
 * loaded room config, stores the result in selectedLabel and rebinds it. Kind 1 puts a picked type
 * config into the type adapter.
 */
package app.cylara.callback

import android.content.res.Resources
import android.view.View
import os.android.lib.pop.core.BasePopupView
import os.social.android.cylara.activity.CylaRaCreateActivity
import os.social.android.cylara.view.CylaRaCreateLabelDialog
import os.social.android.request.data.cylara.RoomBaseConfig
import os.android.lib.pop.core.PopupInfo

/**
 * Click and selection callbacks of [CylaRaCreateActivity]; [kind] selects which one this instance handles.
 */
class CylaRaCreateCallback(val activity: CylaRaCreateActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val createActivity = activity
        when (kind) {
            0 -> {
                val it = p1 as View
                // With no room config loaded, the dialog gets an empty list, and it opens with the
                // current selection marked.
                createActivity.labelDialog = CylaRaCreateLabelDialog(createActivity).apply {
                    list = createActivity.roomConfig?.roomLabels.orEmpty()
                    callback = CylaRaCreateCallback(createActivity, 2)
                    currentSelect = createActivity.selectedLabel
                }
                // Popup display options, at most half the screen high
                val popupInfo = PopupInfo()
                popupInfo.dismissOnBackPressed = true
                popupInfo.dismissOnTouchOutside = true
                popupInfo.autoDismiss = true
                popupInfo.hasShadowBg = true
                popupInfo.atView = null
                popupInfo.popupPosition = null
                popupInfo.hasStatusBar = true
                popupInfo.hasStatusBarShadow = false
                popupInfo.hasNavigationBar = true
                popupInfo.isClickThrough = false
                popupInfo.isTouchThrough = false
                // The dialog is kept after dismiss, though every kind 0 click replaces it with a
                // new one.
                popupInfo.isDestroyOnDismiss = false
                popupInfo.shadowBgColor = 0
                popupInfo.animationDuration = -1
                popupInfo.moveUpToKeyboard = false
                popupInfo.enableDrag = false
                popupInfo.requestFocus = true
                // The height comes from the whole display, so a 2400-pixel-tall screen gives a
                // maxHeight of 1200.
                popupInfo.maxHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.5f).toInt()
                // The activity field is read again here, and if it is null by now, nothing is
                // shown.
                val labelDialog: BasePopupView = createActivity.labelDialog ?: return
                labelDialog.popupInfo = popupInfo
                labelDialog.show()
            }
            1 -> {
                val it = p1 as RoomBaseConfig
                createActivity.typeAdapter.selectedConfig = it
            }
            else -> {
                val it = p1 as Int
                // If the id matches no label or no config is loaded, selectedLabel becomes null
                // and null is bound. With duplicate ids, the first match wins.
                createActivity.selectedLabel = createActivity.roomConfig?.roomLabels
                    ?.firstOrNull() { label: RoomBaseConfig -> it == label.id }
                createActivity.bindRoomLabel(createActivity.selectedLabel)
            }
        }
    }
}
