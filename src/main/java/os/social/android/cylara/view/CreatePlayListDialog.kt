package os.social.android.cylara.view

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import os.android.lib.pop.core.CenterPopupView
import os.android.lib.pop.util.KeyboardUtils
import os.social.android.R
import os.social.android.cylara.db.PlaylistEntity
import os.social.android.databinding.MusicPlayerCreatePlaylistBinding
import t9.c_2
import ui.util2.setThrottledClickListener

class CreatePlayListDialog(context: Context) : CenterPopupView(context) {

    /**
     * lateinit: reading it in q() before assignment throws; show assigns it before the popup is
     * configured.
     */
    lateinit var entity: PlaylistEntity
    var onNameConfirmed: ((String) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.music_player_create_playlist
    }

    override fun q() {
        val binding = MusicPlayerCreatePlaylistBinding.bind(popupImplView)
        // The name field starts filled with the playlist's current name.
        binding.tvRoomName.setText(entity.name)
        binding.tvCancel.setThrottledClickListener {
            dismiss()
        }
        binding.ivClose.setThrottledClickListener {
            dismiss()
        }
        binding.tvConfirm.setThrottledClickListener {
            // The name is trimmed and may be empty; the callback runs before dismiss().
            onNameConfirmed?.invoke(binding.tvRoomName.text.toString().trim())
            dismiss()
        }
    }

    override fun r() {
        KeyboardUtils.b(this)
    }

    companion object Launcher {
        const val DEFAULT_INDEX = 0

        fun show(
            activity: AppCompatActivity, entity: PlaylistEntity, callback: ((String) -> Unit)?
        ) {
            // Callback and entity are set before the popup configuration and v().
            CreatePlayListDialog(activity).apply {
                this.onNameConfirmed = callback
                this.entity = entity
            }.apply {
                a_5 = c_2().apply {
                    b = true
                    c = true
                    d = true
                    e = null
                    a = true
                    l = null
                    o = true
                    p = false
                    k = false
                    q = true
                    r = false
                    s = false
                    t = false
                    u = true
                    v = false
                    w = 0
                    x = -1
                }
            }.v()
        }
    }
}
