package os.social.android.cylara.view

import androidx.appcompat.app.AppCompatActivity
import os.social.android.R
import os.social.android.utils.showBottomList

/** A bottom list of three picture choices: take a photo, choose one from the album, or remove the current one. */
class ImageSelectThreeWayDialog(private val activity: AppCompatActivity) {
    var onImageCamera: () -> Unit = {}
    var onImageSelect: () -> Unit = {}
    var onImageDelete: () -> Unit = {}

    fun show() {
        val items = arrayOf(R.string.room_cover_camera, R.string.room_cover_album, R.string.room_cover_delete).map { activity.getString(it) }
        showBottomList(activity, items.toTypedArray(), { position, _ ->
            when (position) {
                0 -> onImageCamera()
                1 -> onImageSelect()
                else -> onImageDelete()
            }
        })
    }
}
