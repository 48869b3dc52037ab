/*
 * Applies a loaded AccountProfile to ProfileActivity by storing it on the activity and then
 * driving the live badge, avatar click, title, photo pager, voice signature, greet button and call
 * icon from it. After that it starts loading the dynamic list. The activity's initialized and
 * paused flags decide whether the voice signature auto-plays. countDownTimer holds the one album
 * auto-scroll timer, and each load replaces it.
 */
package os.social.android.profile.activity

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import ui.util2.setThrottledClickListener
import kotlinx.coroutines.launch
import os.social.android.profile.weight.ProfileBaseView
import os.social.android.profile.weight.ProfileGreetChatView
import os.social.android.request.data.user.AccountInfo
import os.social.android.request.data.user.AccountProfile
import os.social.android.request.data.user.Photo
import os.social.android.utils.loadCenterCropImage

class ProfileLoadListener(val activity: ProfileActivity) : (AccountProfile) -> Unit {
    override fun invoke(accountProfile: AccountProfile) {
        val a = activity
        val profile: AccountInfo = accountProfile.profile
        a.accountInfo = profile
        a.accountProfile = accountProfile
        // A room ID of "0" counts as no room, the same as an empty one, and the avatar click below
        // uses the same test.
        a.bindingOrNull?.groupLive?.visibility =
            if (accountProfile.roomID.isNotEmpty() && accountProfile.roomID != "0")
                View.VISIBLE else View.GONE

        if (accountProfile.roomID.isNotEmpty() && accountProfile.roomID != "0") {
            a.bindingOrNull?.ivAvatar?.setThrottledClickListener {
                a.handleAvatarClick(accountProfile)
            }
        } else {
            a.bindingOrNull?.ivAvatar?.setOnClickListener(null)
        }
        val info = a.accountInfo ?: return
        a.bindingOrNull?.appBar?.setTitle(info.nickname)
        a.bindingOrNull?.appBar?.setTitleColor(0)
        a.bindingOrNull?.ivAvatar?.loadCenterCropImage(info.avatar.url)
        // The avatar leads the photo list
        val photos = mutableListOf<Photo>()
        photos.addAll(info.photos)
        photos.add(0, info.avatar)

        a.thumbAdapter.setList(photos)
        a.albumAdapter.setList(photos)
        a.bindingOrNull?.rvAlbum?.setCurrentItem(1, false)

        a.bindingOrNull?.profileBase?.let { ProfileBaseView.bind(it, info, a.accountProfile?.distance ?: "") }
        a.bindingOrNull?.profileExtra?.bindInfo(info)

        val voice = info.signVoice
        if (!TextUtils.isEmpty(voice.url)) {
            a.updateVoiceDuration(voice.sec)
            a.bindingOrNull?.voiceSignatureLl?.visibility = View.VISIBLE
            // Auto-play happens only on the first load that has a voice, only while the activity
            // is not paused, and only when checkCallAvailable(false) is false. Setting initialized
            // afterwards stops later reloads from playing it again.
            if (!a.initialized && !a.paused) {
                if (!a.checkCallAvailable(false)) {
                    a.bindingOrNull?.voicePlayIconIv?.isSelected = true
                    a.toggleVoicePlay()
                } else {
                    a.bindingOrNull?.voicePlayIconIv?.isSelected = false
                }
            }
            a.initialized = true
        } else {
            a.bindingOrNull?.voiceSignatureLl?.visibility = View.GONE
        }

        a.bindingOrNull?.btnGreet?.state =
            if (info.greeted) ProfileGreetChatView.State.CHAT else ProfileGreetChatView.State.GREET
        a.bindingOrNull?.btnGreet?.visibility = View.VISIBLE
        // Auto-scroll needs the avatar plus at least two photos. Two uploaded photos give size 3
        // and a timer, while one gives size 2 and none. Any earlier timer is cancelled first so
        // only one timer moves the pager.
        if (photos.size > 2) {
            a.countDownTimer?.cancel()
            var disposing = true
            // Ticks every a.countDown ms until a.allCountDown ms have passed, moving the pager one
            // page forward with animation on each tick.
            val timer = object : CountDownTimer(a.allCountDown, a.countDown) {
                override fun onTick(tick: Long) {
                    val pager = a.bindingOrNull?.rvAlbum
                    // Once the pager binding is gone the flag stays false, so the remaining ticks
                    // do nothing.
                    if (disposing && pager != null) {
                        pager.setCurrentItem(pager.currentItem + 1, true)
                    } else {
                        disposing = false
                    }
                }

                override fun onFinish() {
                }
            }
            a.countDownTimer = timer
            timer.start()
        }
        a.updateCallIcon()
        // Cancelled with the activity lifecycle.
        a.lifecycleScope.launch {
            a.loadDynamicList()
        }
    }
}
