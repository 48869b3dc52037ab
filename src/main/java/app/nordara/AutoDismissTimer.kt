/*
 * Runs a one-second-step countdown against a single target view and casts that view to a concrete
 * class based on mode, both on every tick and at the end. The caller starts it, and the secondary
 * constructors fix either the duration or the mode. A mode that does not match the view's real
 * class makes the cast throw ClassCastException.
 */
package app.nordara

import android.os.CountDownTimer
import android.view.ViewGroup
import os.android.lib.pop.core.AttachPopupView
import os.social.android.cylara.view.MusicPlayerVolumeDialog
import os.social.android.family.view.FamilyChatItemNewUserView
import os.social.android.line.view.VideoLineBrightnessAdjustDialog

/*
mode 0: dismisses a MusicPlayerVolumeDialog, 1: shows the remaining seconds on a
FamilyChatItemNewUserView, other: dismisses a VideoLineBrightnessAdjustDialog
 */
class AutoDismissTimer private constructor(private val mode: Int,private val target: ViewGroup,time: Long) : CountDownTimer(time,1000L)  {

    /**
     * Popup targets always count for 10000 ms. The caller's mode then decides which dialog class
     * the view is cast to and dismissed as when time runs out.
     */
    constructor(view: AttachPopupView, mode: Int) : this(mode,view,10000L)
    /**
     * Chat item targets always get mode 1, so sendTime is the countdown length in milliseconds,
     * and finishing dismisses nothing.
     */
    constructor(groupChat: FamilyChatItemNewUserView, sendTime: Long) : this(1,groupChat,sendTime)

    private fun updateProgress(p: Long) {

    }

    private fun updateRemaining(time: Long) {

    }

    override fun onTick(time: Long) {
        when(mode) {
            1 -> {
                ((target as FamilyChatItemNewUserView).binding.voiceSignTv).text = "${time/1000}s"
            }
            else -> {

            }
        }
    }

    override fun onFinish() {
        when(mode) {
            0 -> {(target as MusicPlayerVolumeDialog).dismiss()}
            1 -> {}
            else -> {(target as VideoLineBrightnessAdjustDialog).dismiss()}
        }
    }

    private fun clearPending() {

    }
}
