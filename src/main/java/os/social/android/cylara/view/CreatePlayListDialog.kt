/*
 * Shows a centred popup for naming a playlist. The popup is prefilled with the name of a
 * PlaylistEntity. The companion's show() builds the dialog, stores the entity and the name
 * callback, attaches a PopupInfo and displays it. onCreate() then binds the layout and fills the
 * name field from that entity. Its confirm, cancel and close buttons get throttled click handlers.
 * The soft keyboard is hidden whenever the popup is dismissed.
 */
package os.social.android.cylara.view

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import os.android.lib.pop.core.CenterPopupView
import os.android.lib.pop.util.KeyboardUtils
import os.social.android.R
import os.social.android.cylara.db.PlaylistEntity
import os.social.android.databinding.MusicPlayerCreatePlaylistBinding
import os.android.lib.pop.core.PopupInfo
import ui.util2.setThrottledClickListener
import app.family.callbacks.ActionHandler
import app.nordara.ActionDispatcher
import app.nordara.CallbackAdapter

class CreatePlayListDialog(context: Context) : CenterPopupView(context) {

    /**
     * lateinit: reading it in onCreate() before assignment throws; show assigns it before the popup is
     * configured.
     */
    lateinit var entity: PlaylistEntity
    /**
     * Receives the confirmed playlist name; it stays null when show() is given no callback.
     */
    var onNameConfirmed: ((String) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        // The layout inflated here must match MusicPlayerCreatePlaylistBinding, which onCreate()
        // binds to popupImplView.
        return R.layout.music_player_create_playlist
    }

    override fun onCreate() {
        val binding = MusicPlayerCreatePlaylistBinding.bind(popupImplView)
        // Relies on entity having been assigned, as show() does before show() is called.
        binding.tvRoomName.setText(entity.name)
        // The cancel button and the close icon each get their own handler object, built with this
        // popup and a distinct number.
        binding.tvCancel.setThrottledClickListener { ActionDispatcher(this, 1)(it) }
        binding.ivClose.setThrottledClickListener { CallbackAdapter(this, 2)(it) }
        // A blank name is refused with a toast; else the trimmed name is handed on and the dialog closes.
        binding.tvConfirm.setThrottledClickListener { ActionHandler(14, binding, this)(it) }
    }

    override fun onDismiss() {
        // Runs on every dismissal, whether it came from an outside touch, back press or a button,
        // so no open keyboard is left behind.
        KeyboardUtils.hideSoftInput(this)
    }

    companion object Launcher {
        const val DEFAULT_INDEX = 0

        fun show(
            activity: AppCompatActivity, entity: PlaylistEntity, callback: ((String) -> Unit)?
        ) {
            // Callback and entity are set before the popup configuration and show().
            CreatePlayListDialog(activity).apply {
                this.onNameConfirmed = callback
                this.entity = entity
            }.apply {
                // The whole PopupInfo is built here, so a touch outside or a back press both close
                // the dialog. The popup is not shifted up for the keyboard and it cannot be
                // dragged.
                popupInfo = PopupInfo().apply {
                    dismissOnTouchOutside = true
                    autoDismiss = true
                    hasShadowBg = true
                    atView = null
                    dismissOnBackPressed = true
                    popupPosition = null
                    hasStatusBar = true
                    hasStatusBarShadow = false
                    moveUpToKeyboard = false
                    hasNavigationBar = true
                    enableDrag = false
                    isClickThrough = false
                    isTouchThrough = false
                    requestFocus = true
                    // With destroy-on-dismiss off, the popup view is kept after it closes instead
                    // of being torn down.
                    isDestroyOnDismiss = false
                    shadowBgColor = 0
                    animationDuration = -1
                }
            }.show()
        }
    }
}
