/*
 * Callbacks for the user's own profile screen, picked by index: resetting the voice-signature
 * playback UI, showing a refreshed photo album, opening the profile editor and routing an API
 * state. The routing branch passes index 1 here and ProfileMineScrollHandler index 0 as its two
 * outcome handlers. These expect a photo list and an ApiException, and each one dismisses the
 * loading dialog.
 */
package app.profile

import android.content.Intent
import android.view.View
import app.callbacks.ResultSinkCallback
import java.util.ArrayList
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.databinding.ActivityProfileMineBinding
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchState
import os.social.android.profile.activity.ProfileEditActivity
import os.social.android.profile.activity.ProfileMineActivity
import os.social.android.profile.adapter.ProfileAlbumAdapter
import os.social.android.profile.adapter.ProfileThumbAdapter
import os.social.android.request.data.user.Photo

class ProfileMineHandler(
    val activity: ProfileMineActivity,
    val index: Int
) : (Any?) -> Unit {

    override operator fun invoke(p1: Any?) {
        when (index) {
            // Resets playback: the Boolean argument is only type-checked, pending messages with
            // what 0 are dropped from playbackHandler, and the duration text falls back to the
            // stored voice length.
            0 -> {
                p1 as Boolean
                activity.playbackHandler.removeMessages(0)
                activity.setVoiceDurationText(activity.accountInfo?.signVoice?.sec)
                (activity.binding as ActivityProfileMineBinding).voicePlayIconIv.isSelected = false
                (activity.binding as ActivityProfileMineBinding).voiceSignatureLottieView.cancelAnimation()
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<Photo>
                activity.imageUri = null
                (activity.viewModel as AccountViewModel).fetchProfile { ResultSinkCallback(0)(it) }
                // A fresh list is built so the avatar can be prepended without touching the
                // incoming list.
                val photos = ArrayList<Photo>()
                photos.addAll(list)
                // The avatar is always shown as the first photo
                activity.accountInfo?.avatar?.let {
                    photos.add(0, it)
                }
                // Both adapters receive the same list instance.
                activity.thumbAdapter.setList(photos)
                activity.albumAdapter.setList(photos)
                (activity.binding as ActivityProfileMineBinding).rvAlbum.setCurrentItem(1, false)
                activity.updateAddButtonWidth(photos)
                activity.loadingDialog?.dismiss()
            }

            2 -> {
                p1 as View
                activity.startActivity(Intent().apply {
                    setClass(activity.activity, ProfileEditActivity::class.java)
                })
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                dispatchState(p1 as ApiState<Any?>, { ProfileMineHandler(activity, 1)(it) }, { ProfileMineScrollHandler(activity, 0)(it) })
            }
        }
    }
}
