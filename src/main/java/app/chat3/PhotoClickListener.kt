/*
 * Opens PicturePreviewActivity over a user's photos, skipped when adapter.activity is null, then
 * hides the keyboard if the adapter's context is an Activity.
 */
package app.chat3

import android.app.Activity
import android.view.View
import os.social.android.chat.adapter.ChatAdapter
import os.social.android.common.activity.PicturePreviewActivity
import os.social.android.request.data.user.UserInfo
import os.social.android.utils.hideKeyboard

class PhotoClickListener(private val adapter : ChatAdapter,private val user : UserInfo) : (String, View) -> Unit {
    override fun invoke(p1: String, p2: View) {
        adapter.activity?.let {
            // Copies user.photos into an ArrayList and starts at user.photos.indexOf(p1), which is
            // -1 when p1 is not in that list.
            PicturePreviewActivity.Launcher.start(
                it, ArrayList(user.photos),user.photos.indexOf(p1),user.userId)
        }
        if(adapter.context is Activity)
        (adapter.context as Activity).hideKeyboard()
    }
}
