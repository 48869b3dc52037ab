package app.cylara.callback

// The room half of PlaylistDialogHandler: typeId 0 handles the room's error codes 100001/100013 through
// CylaRaActivity handlers that exist nowhere. Nothing in the app builds PlaylistDialogHandler with typeId 0,
// so this stays in the exclusion file.

import os.social.android.utils.showCommonDialog
import android.content.Intent
import androidx.core.content.ContextCompat
import os.social.android.R
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.activity.PlaylistManagerActivity
import os.social.android.cylara.activity.PlaylistMusicManagerActivity
import os.social.android.cylara.db.PlaylistEntity
import os.social.android.cylara.view.CreatePlayListDialog
import app.queue.ClickActionHandler

class PlaylistDialogHandlerCopy(
    @JvmField val outer: Any?,
    @JvmField val typeId: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // typeId 0 and 1 return Unit. Only the delimiter search returns a value.
        when (typeId) {
            0 -> {
            val code: Int = p1 as Int
            val message: String? = p2 as String?
            val mActivity: CylaRaActivity = outer as CylaRaActivity
            // Only codes 100001 and 100013 are acted on. Any other code does nothing.
            if (code == 100001) {
                mActivity.handleErrorCode100001()
            }
            if (code == 100013) {
                mActivity.handleErrorCode100013()
            }
        }
        }
        return Unit
    }
}
