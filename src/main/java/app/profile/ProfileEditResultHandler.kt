/*
 * Second set of profile-edit callbacks, selected by index: opening the profession popup, applying
 * an uploaded photo list, reporting save results and opening the introduction editor. The
 * profession popup hands its choice to ProfileEditChoiceHandler index 3, and that class sends
 * education and language save results back here under indexes 3 and 4.
 */
package app.profile

import android.content.Intent
import android.view.View
import app.callbacks.ResultSinkCallback
import app.support.ActivityResultHelper
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.profile.activity.ProfileEditActivity
import os.social.android.profile.activity.ProfileEditIntroductionActivity
import os.social.android.profile.weight.MultipleChoiceOptionPopupView
import os.social.android.request.data.config.ConfigCenter
import os.social.android.request.data.user.Photo
import os.social.android.utils.ToastUtils

class ProfileEditResultHandler(
    val activity: ProfileEditActivity,
    val index: Int
) : (Any?) -> Unit {

    override operator fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                p1 as View
                val popup = MultipleChoiceOptionPopupView(activity)
                popup.titleRes = R.string.my_edit_occupation_selection
                activity.accountInfo?.career?.takeIf { it.isNotEmpty() }?.let {
                    popup.defaultValue = mutableListOf(it)
                }
                popup.datas = ConfigCenter.getConfig().profileConfig.profession
                popup.callback = ProfileEditChoiceHandler(activity, 3)
                popup.show()
            }

            // Applies a new photo list: the pending image URI is cleared, the cached account in
            // AccountCenter gets a copy of the list, and a profile fetch is started whose result
            // goes to ResultSinkCallback index 0.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<Photo>
                activity.imageUri = null
                AccountCenter.getAccountInfo()?.let {
                    it.photos = list.toMutableList()
                }
                activity.viewModel.fetchProfile { ResultSinkCallback(0)(it) }
                // activity.photos is refilled in place rather than replaced, so code holding that
                // list sees the new contents; the adapter then receives only the URLs.
                val photos = activity.photos
                photos.clear()
                photos.addAll(list)
                val urls = photos.map { it.url }
                val adapter = activity.photoAdapter
                adapter.imageUrls = urls
                // notifyDataSetChanged redraws every item, since the whole list may have changed.
                adapter.notifyDataSetChanged()
                // The loading dialog, if present, closes only after the photo adapter is updated.
                activity.loadingDialog?.dismiss()
            }

            // Boolean save results: true shows the toast and reloads account info; false does
            // nothing.
            2 -> {
                val saved = p1 as Boolean
                when (saved) {
                    true -> {
                        ToastUtils.show(activity.getString(R.string.my_edit_save_success))
                        activity.loadAccountInfo()
                    }

                    else -> Unit
                }
            }

            3 -> {
                val saved = p1 as Boolean
                when (saved) {
                    true -> {
                        ToastUtils.show(activity.getString(R.string.my_edit_save_success))
                        activity.loadAccountInfo()
                    }

                    else -> Unit
                }
            }

            4 -> {
                val saved = p1 as Boolean
                when (saved) {
                    true -> {
                        ToastUtils.show(activity.getString(R.string.my_edit_save_success))
                        activity.loadAccountInfo()
                    }

                    else -> Unit
                }
            }

            else -> {
                // Any other index is a click that opens the introduction editor through the
                // activity's result launcher.
                p1 as View
                ActivityResultHelper.launchIntent(
                    activity.activityResultLauncher,
                    Intent(activity.activity, ProfileEditIntroductionActivity::class.java)
                )
            }
        }
    }
}
