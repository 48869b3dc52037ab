/*
 * Reacts to events from the music player dialog, with listenerId selecting the handler and Unit
 * always returned. Id 0 takes a count and switches the mode button between the mute and volume
 * icons. Id 1 toggles playback through CylaRaCenter, choosing a branch by its mixingState. Id 2
 * opens a volume popup above the mode button. Any other id opens PlaylistManagerActivity.
 */
package app.nordara

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.call.RtcCenter
import os.android.lib.pop.core.PopupInfo
import os.android.lib.pop.core.BasePopupView
import os.android.lib.pop.enums.PopupPosition
import os.social.android.R
import os.social.android.cylara.activity.PlaylistManagerActivity
import os.social.android.cylara.view.CylaRaMusicPlayerDialog
import os.social.android.cylara.view.MusicPlayerVolumeDialog
import os.social.android.rtc.CylaRaCenter

class MusicPlayerClickListener2(
    val dialog: CylaRaMusicPlayerDialog,
    val listenerId: Int
) : (Any?) -> Any?{
    override fun invoke(p1: Any?): Any? {
        when(listenerId){
            0 -> {
                // The mute icon is shown only for an exact 0. A null count or any other number
                // shows the volume icon.
                val count = p1 as Int?
                if (count != null && count == 0) {
                    dialog.binding.modeButton.setImageResource(R.drawable.music_player_ic_mute)
                } else {
                    dialog.binding.modeButton.setImageResource(R.drawable.music_player_ic_volume)
                }
            }
            1->{
                val v = p1 as View
                // With an empty playlist the click does nothing, and neither playback state nor
                // icons change.
                if(CylaRaMusicPlayerDialog.checkPlaylistEmpty()) return Unit
                when (CylaRaCenter.mixingState) {
                    -1 -> {
                        // The -1 state starts the first track, refreshes the list, and switches
                        // the icon to pause.
                        CylaRaCenter.playMusicAt(0)
                        dialog.fragment.refreshList()
                        dialog.binding.nextButton.setImageResource(R.drawable.music_player_ic_pause)
                    }
                    710 -> {
                        dialog.binding.nextButton.setImageResource(R.drawable.music_player_ic_play)
                        // In the 710 state, the recording signal is muted before mixing is paused,
                        // and the icon turns to play.
                        RtcCenter.engine?.muteRecordingSignal(true)
                        RtcCenter.engine?.pauseAudioMixing()
                    }
                    714 -> {
                        // In the 714 state, the current track is replayed at its own playlist
                        // index, and the icon is left as it is.
                        CylaRaCenter.playMusicAt(CylaRaCenter.playlist.indexOf(CylaRaCenter.currentMusic))
                    }
                    else ->{
                        // Every other state resumes: the recording signal is unmuted, mixing
                        // resumes, and the icon shows pause.
                        dialog.binding.nextButton.setImageResource(R.drawable.music_player_ic_pause)
                        RtcCenter.engine?.muteRecordingSignal(false)
                        RtcCenter.engine?.resumeAudioMixing()
                    }
                }
            }
            2 ->{
                val v = p1 as View
                val activity: Activity = dialog.context as Activity
                val volumeDialog: BasePopupView = MusicPlayerVolumeDialog(activity)
                // Several fields are assigned twice and the later values win. atView ends as
                // modeButton, popupPosition as Top, isViewMode true, hasShadowBg false and
                // overlayBgColor 0.
                volumeDialog.popupInfo = PopupInfo().apply {
                    dismissOnBackPressed = true
                    dismissOnTouchOutside = true
                    autoDismiss = true
                    hasShadowBg = true
                    atView = null
                    autoOpenSoftInput = true
                    popupPosition = null
                    moveUpToKeyboard = true
                    hasStatusBarShadow = false
                    isDestroyOnDismiss = true
                    enableDrag = true
                    isTouchThrough = false
                    isClickThrough = false
                    isViewMode = false
                    isDestroyOnDismiss = false
                    offsetX = 0
                    animationDuration = -1
                    atView = dialog.binding.modeButton
                    popupPosition = PopupPosition.Top
                    isViewMode = true
                    hasShadowBg = false
                    // animationDuration is also set twice; it ends as 0, replacing the earlier -1.
                    animationDuration = 0
                }
                volumeDialog.show()
            }
            else ->{
                val v = p1 as View
                val context: Context = dialog.context
                // The activity is started from the dialog's context, not from the clicked view.
                context.startActivity(Intent(context, PlaylistManagerActivity::class.java))
            }
        }
        return Unit
    }
}
