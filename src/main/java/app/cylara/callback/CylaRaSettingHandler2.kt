/*
 * Handles two unrelated two-argument callbacks. With typeId 0 it reacts to switches in the room's
 * functional area dialog. There p1 is the switch index and p2 the new checked state, and each
 * index changes a different setting: the local effects animation, remote audio, automatic mic
 * approval through the view model, or local music. Any other typeId handles a photo tap on a
 * nearby recommendation card: it opens the user's full photo list in a preview and then reports
 * the card click.
 */
package app.cylara.callback

import android.view.View
import app.call.RtcCenter
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.SettingManager
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.view.CylaRaFunctionalAreaDialog
import os.social.android.cylara.viewmodel.CylaRaViewModel
import os.social.android.common.fragment.PicturePreviewFragment
import os.social.android.databinding.HomeItemRecommendNearbyBinding
import os.social.android.home.adapter.HomeViewHolder
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.ToastUtils

/**
 * Two-argument callback whose behaviour is selected by [typeId].
 */
class CylaRaSettingHandler2(
    @JvmField val typeId: Int,
    @JvmField val outer: Any?,
    @JvmField val clickListener: Any?
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (typeId) {
            0 -> {
            val mActivity: CylaRaActivity = outer as CylaRaActivity
            val dialog: CylaRaFunctionalAreaDialog = clickListener as CylaRaFunctionalAreaDialog
            // Indexes 0, 1 and 3 are matched explicitly. Index 2 and every unlisted index fall
            // through to the local music branch.
            val index: Int = p1 as Int
            val isChecked: Boolean = p2 as Boolean
            when (index) {
                        0 -> {
                            // Handle special effects setting
                                if (isChecked) {
                                    ToastUtils.show(mActivity.getString(R.string.successfully_opened_the_special_effects))
                                } else {
                                    ToastUtils.show(mActivity.getString(R.string.close_special_effects_successfully))
                                }

                                // If localSettings or its cylaRa part is null, the animation flag
                                // is not set, but saveLocalSettings still runs with the current
                                // value.
                                SettingManager.localSettings?.let {
                                    it.cylaRa?.animation = isChecked
                                }
                                SettingManager.saveLocalSettings(SettingManager.localSettings)
                            }

                            // The switch means sound on, so muteAllRemoteAudioStreams receives
                            // !isChecked. With no engine, only speakerDefault changes.
                            1 -> {
                            // Handle speaker setting
                                if (isChecked) {
                                    ToastUtils.show(mActivity.getString(R.string.successfully_turned_on_the_sound))
                                } else {
                                    ToastUtils.show(mActivity.getString(R.string.successfully_turned_off_the_sound))
                                }

                                // Update default speaker state
                                CylaRaCenter.speakerDefault = isChecked
                                // Call engine to mute remote users
                                RtcCenter.engine?.muteAllRemoteAudioStreams(!isChecked)
                            }

                            // The value sent is "1" when checked and "2" when not. For example,
                            // turning the switch on sends "1", and CylaRaMicToggleListener gets
                            // the dialog and true.
                            3 -> {
                                (mActivity.viewModel as CylaRaViewModel).updateCylaRaSetting(
                                    "up_mic_auto_pass",
                                    if (isChecked) "1" else "2",
                                    CylaRaCenter.roomInfo.profile.roomId,
                                    CylaRaCenter.roomInfo.profile.sessionId,
                                    CylaRaMicToggleListener(dialog, isChecked, mActivity)
                                )
                            }


                            else -> {
                            // The flag becomes true as soon as androidx.media3.extractor.b_2.k
                            // returns true for one mic entry's userId, and the loop stops there.
                            // With no mics, the flag stays false and only the toast is shown.
                            var hasPermission = false;
                                for (entry in CylaRaCenter.roomInfo.mics.values) {
                                    if (androidx.media3.extractor.b_2.k(AccountCenter, entry.userId)) {
                                        hasPermission = true; break
                                    }
                                }
                                if (!hasPermission) {
                                    ToastUtils.show(mActivity.getString(R.string.please_serve_the_wheat_first))
                                } else {
                                    (mActivity.viewModel as CylaRaViewModel).getLocalMusic(
                                        CylaRaActionHandler(
                                            mActivity, 11
                                        )
                                    )
                                }
                            }
                        }
        }
            else -> {
            // p1 is the tapped photo's URL, and its indexOf in userInfo.photos is passed to the
            // preview. For example, photos [a, b, c] with b tapped give 1; a URL not in the list
            // gives -1.
            val imageUrl: String = p1 as String
            val view: View? = p2 as View?
            val adapter: HomeViewHolder = clickListener as HomeViewHolder
            val binding: os.social.android.databinding.HomeItemRecommendNearbyBinding = outer as os.social.android.databinding.HomeItemRecommendNearbyBinding
            val userInfo = binding.userInfo
            // A binding without userInfo does nothing, not even the card click.
            if (userInfo != null) {
                PicturePreviewFragment.show(
                    binding.photoList.getContext(),
                    ArrayList(userInfo.photos),
                    userInfo.photos.indexOf(imageUrl)
                )
                // The card click is reported after the preview opens, and only when the holder has
                // a listener.
                adapter.listener?.onCardClick(userInfo)
            }
        }
        }
    }
}
