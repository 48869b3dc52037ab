/*
 * Bottom popup listing room types from CylaRaCenter.roomConfig, with currentSelect marked in the
 * adapter. Launcher builds each dialog, assigns callback and selection, sets the popup options and
 * shows it. The adapter is private and is reachable from outside only through typeAdapter.
 */
package os.social.android.cylara.view

import android.content.Context
import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import app.mine.MultiListener
import os.android.lib.pop.core.BottomPopupView
import os.social.android.R
import os.social.android.cylara.adapter.CylaRaTypeAdapter
import os.social.android.databinding.DialogCylaRaTypeBinding
import os.social.android.request.data.cylara.RoomBaseConfig
import os.social.android.rtc.CylaRaCenter
import os.android.lib.pop.core.PopupInfo

class CylaRaChangeTypeDialog(context: Context) : BottomPopupView(context) {

    companion object {
        const val ZERO_INDEX = 0
    }

    /**
     * lateinit: reading it before Launcher or another caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: (RoomBaseConfig) -> Unit
    var currentSelect: RoomBaseConfig? = null
    private val binding by lazy { DialogCylaRaTypeBinding.bind(popupImplView) }
    private val adapter: CylaRaTypeAdapter = CylaRaTypeAdapter(1)

    /** The type list's adapter, for the cancel callback that restores the selection. */
    val typeAdapter: CylaRaTypeAdapter get() = adapter

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_audio_room_type
    }

    override fun onCreate() {
        binding.roomTypeList.adapter = adapter
        // The selection is set before setList so the rows it binds already show the current type.
        adapter.selectedConfig = currentSelect
        adapter.notifyDataSetChanged()
        adapter.setList(CylaRaCenter.roomConfig?.roomTypes)
        // A tap asks to confirm the switch; MultiListener hands the choice to callback.
        adapter.setOnItemClickListener(MultiListener(this, 3))
    }

    object Launcher {

        /**
         * Each call builds a new dialog with its own PopupInfo; nothing is reused between shows.
         */
        fun show(activity: AppCompatActivity, config: RoomBaseConfig, l: (RoomBaseConfig) -> Unit) {
            // Callback and current selection are assigned before show() so a tap always finds a
            // callback.
            CylaRaChangeTypeDialog(activity).apply {
                callback = l
                currentSelect = config
                // Tapping outside, pressing back or dragging the popup can dismiss it, and
                // isDestroyOnDismiss is set for this one-time instance.
                popupInfo = PopupInfo().apply {
                    dismissOnBackPressed = true
                    dismissOnTouchOutside = true
                    autoDismiss = true
                    atView = null
                    moveUpToKeyboard = true
                    this.popupPosition = null
                    hasStatusBar = true
                    hasStatusBarShadow = false
                    hasNavigationBar = true
                    enableDrag = true
                    isClickThrough = false
                    isTouchThrough = false
                    shadowBgColor = 0
                    animationDuration = -1
                    isDestroyOnDismiss = true
                    hasShadowBg = false
                    requestFocus = true
                    // Height follows screen width, and multiplying before dividing keeps the
                    // integer result close: a width of 1080 px gives 1080*375/366 = 1106 px.
                    popupHeight = Resources.getSystem().displayMetrics.widthPixels * 375 / 366
                }
            }.show()
        }
    }

}
