/*
 * Bottom popup that drives audio mixing through RtcCenter.engine and CylaRaCenter, showing
 * progress, a play/pause toggle, a play-mode cycle and a mute toggle, and hosting
 * LocalMusicListFragment in its fragmentView container. onCreate registers observer with
 * CylaRaCenter.listeners and liveDataObserver with CylaRaCenter.liveData, attaches the fragment
 * and wires the buttons. onDestroy removes both registrations and the fragment, so the two methods
 * must stay paired. Engine callbacks and the nextButton and modeButton taps refresh the view
 * through updatePlayback, which reads duration and position from the engine unless they are passed
 * in.
 */
package os.social.android.cylara.view

import android.content.Context
import android.text.format.DateUtils
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import cylara.ProgressSeekListener

import app.call.RtcCenter

import app.listeners.AbstractValueListener

import os.android.lib.pop.core.BottomPopupView
import os.social.android.R
import os.social.android.cylara.fragment.LocalMusicListFragment
import os.social.android.databinding.DialogCylaRaMusicPlayerBinding
import os.social.android.request.data.cylara.PlayMode
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

import ui.util2.setSeekBarListener
import ui.util2.setThrottledClickListener

class CylaRaMusicPlayerDialog(context: Context) : BottomPopupView(context) {

    /**
     * Lazy so the same instance is added in onCreate and removed in onDestroy; a new instance here
     * would leave the attached one behind.
     */
    val fragment: LocalMusicListFragment by lazy {
        LocalMusicListFragment()
    }

    /**
     * Bound on first access, so it must not be touched before popupImplView has been inflated.
     */
    val binding: DialogCylaRaMusicPlayerBinding by lazy {
        DialogCylaRaMusicPlayerBinding.bind(popupImplView)
    }

    /**
     * Any change posted to CylaRaCenter.liveData only re-evaluates whether tvAdd is visible; the
     * emitted value is ignored.
     */
    private val liveDataObserver = Observer<Any?> {
        updateAddButtonVisibility()
    }

    /**
     * Engine callback registered in onCreate; it must be removed in onDestroy or it keeps calling
     * into a dismissed dialog's binding.
     */
    private val observer = object : AbstractValueListener() {
        override fun onSizeChanged(what: Int, extra: Int) {
            // Checks run in order, so what == 710 wins even when extra is 724, and the failure
            // branch needs both codes to match.
            if (what == 710) {
                // mixing started: read the position from the engine
                updatePlayback()
            } else if (extra == 724) {
                // Duration is still read from the engine; only the position is forced to zero,
                // which puts the bar and time label back at 0 seconds.
                updatePlayback(position = 0)
            } else if (what == 714 && extra == 701) {
                // mixing failed: the file could not be opened
                ToastUtils.show(ResourceUtils.getString2(R.string.the_song_cannot_be_played))
                // The playback view is not refreshed here, so the bar keeps its last values and
                // only the toggle icon changes to play.
                binding.nextButton.setImageResource(R.drawable.music_player_ic_play)
            }
        }

        // The callback value is used as the current position; the duration is read from the engine
        // again on each call.
        override fun onDurationChanged(position: Long) {
            updatePlayback(position = position)
        }

    }

    override fun getImplLayoutId(): Int = R.layout.dialog_audio_room_music_player

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters in the reverse of onCreate's setup, so no callback or LiveData update
        // reaches this view after it is destroyed.
        CylaRaCenter.listeners.remove(observer)
        CylaRaCenter.liveData.removeObserver(liveDataObserver)
        (context as? AppCompatActivity)?.let {
            if (!it.supportFragmentManager.isDestroyed) {
                // The state-loss variant lets the removal run even after the activity has saved
                // its state; the isDestroyed check skips a manager that can no longer run
                // transactions.
                it.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
        }
    }

    override fun onCreate() {
        CylaRaCenter.listeners.add(observer)

        // Tied to the activity's lifecycle rather than the popup's, so the explicit removeObserver
        // in onDestroy is what stops updates when the popup closes earlier.
        CylaRaCenter.liveData.observe(context as AppCompatActivity, liveDataObserver)

        updateAddButtonVisibility()

        (context as? AppCompatActivity)?.let {
            val transaction = it.supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragmentView, fragment, "LocalMusicListFragment")
            // Commits immediately so the fragment is attached before onCreate returns, instead of
            // on a later frame.
            transaction.commitNowAllowingStateLoss()
        }

        // A null engine gives null, not 0, so the volume icon is shown in that case.
        if (RtcCenter.engine?.getAudioMixingPublishVolume() == 0) {
            binding.modeButton.setImageResource(R.drawable.music_player_ic_mute)
        } else {
            binding.modeButton.setImageResource(R.drawable.music_player_ic_volume)
        }

        updatePlayback()

        binding.nextButton.setThrottledClickListener {
            // With mixingState 710 the tap pauses; with any other state it resumes.
            val result = if (CylaRaCenter.mixingState == 710) {
                RtcCenter.engine?.pauseAudioMixing()
            } else {
                RtcCenter.engine?.resumeAudioMixing()
            }
            // Refreshes only on a 0 return; a null engine yields null and leaves the view
            // unchanged.
            if (result == 0) {
                updatePlayback()
            }
        }
        binding.progressSeekBar.apply {
            setSeekBarListener(
                ProgressSeekListener()
            )
        }
        when (CylaRaCenter.playMode) {
            PlayMode.RANDOM -> {
                binding.prevButton.setImageResource(R.drawable.music_player_ic_random)
            }

            PlayMode.REPEAT_ONE -> {
                binding.prevButton.setImageResource(R.drawable.music_player_ic_single_tune)
            }

            else -> {
                binding.prevButton.setImageResource(R.drawable.music_player_ic_loop)
            }
        }
        binding.prevButton.setThrottledClickListener {
            // Tapping cycles RANDOM to REPEAT_ONE to SEQUENTIAL (the loop icon) and back to RANDOM.
            // Any other mode jumps to RANDOM.
            when (CylaRaCenter.playMode) {
                PlayMode.RANDOM -> {
                    CylaRaCenter.playMode = PlayMode.REPEAT_ONE
                    binding.prevButton.setImageResource(R.drawable.music_player_ic_single_tune)
                }

                PlayMode.REPEAT_ONE -> {
                    CylaRaCenter.playMode = PlayMode.SEQUENTIAL
                    binding.prevButton.setImageResource(R.drawable.music_player_ic_loop)
                }

                else -> {
                    CylaRaCenter.playMode = PlayMode.RANDOM
                    binding.prevButton.setImageResource(R.drawable.music_player_ic_random)
                }
            }
        }

        binding.modeButton.setThrottledClickListener {
            // A null engine counts as 0, so the tap takes the unmute branch, but every engine call
            // is skipped and only the icon changes.
            val mixingPublishVolume = RtcCenter.engine?.getAudioMixingPublishVolume() ?: 0

            // Any level below 100 snaps to full. For example, after playButton has set 60, one tap
            // raises publish and playout to 100 and a second tap sets both to 0.
            if (mixingPublishVolume < 100) {
                RtcCenter.engine?.adjustAudioMixingPublishVolume(100)
                RtcCenter.engine?.adjustAudioMixingPlayoutVolume(100)
                binding.modeButton.setImageResource(R.drawable.music_player_ic_volume)
            } else {
                RtcCenter.engine?.adjustAudioMixingPublishVolume(0)
                RtcCenter.engine?.adjustAudioMixingPlayoutVolume(0)
                binding.modeButton.setImageResource(R.drawable.music_player_ic_mute)
            }
            updatePlayback()
        }
        binding.coverImage.setThrottledClickListener {
            dismiss()
        }

        binding.playButton.setThrottledClickListener {
            if (checkPlaylistEmpty()) {
                return@setThrottledClickListener
            }
            // Always starts from the first playlist entry, then sets mixing, publish and playout
            // volume to 60, below the 100 that modeButton restores.
            CylaRaCenter.playMusicAt(0)
            RtcCenter.engine?.adjustAudioMixingVolume(60)
            RtcCenter.engine?.adjustAudioMixingPublishVolume(60)
            RtcCenter.engine?.adjustAudioMixingPlayoutVolume(60)
        }

        binding.tvAdd.setThrottledClickListener {
            dismiss()
            // The player is dismissed before the selection dialog opens, so the two popups are
            // never shown together.
            CylaRaSelectMusicDialog(context).showPopup()
        }
    }

    // Values are in milliseconds; the bar and labels show seconds
    private fun updatePlayback(
        duration: Long = (RtcCenter.engine?.getAudioMixingDuration() ?: 0).toLong(),
        position: Long = (RtcCenter.engine?.getAudioMixingCurrentPosition() ?: 0).toLong()
    ) {
        // Integer division drops the remainder. For example, 185400 ms becomes 185 s, which
        // formatElapsedTime renders as "03:05".
        val durationSeconds = duration / 1000
        binding.progressSeekBar.max = durationSeconds.toInt()
        val positionSeconds = position / 1000
        binding.progressSeekBar.progress = positionSeconds.toInt()
        // titleText gets the formatted duration and totalTimeText the formatted position.
        binding.titleText.text = DateUtils.formatElapsedTime(durationSeconds)
        binding.totalTimeText.text = DateUtils.formatElapsedTime(positionSeconds)

        // 710 is the same code onSizeChanged treats as mixing started, so the pause icon shows
        // only in that state.
        if (CylaRaCenter.mixingState == 710) {
            binding.nextButton.setImageResource(R.drawable.music_player_ic_pause)
        } else {
            binding.nextButton.setImageResource(R.drawable.music_player_ic_play)
        }
    }

    fun updateAddButtonVisibility() {
        // INVISIBLE keeps the button's layout space, so the surrounding views do not shift when
        // the playlist empties or fills.
        binding.tvAdd.visibility =
            if (CylaRaCenter.playlist.isEmpty()) View.INVISIBLE else View.VISIBLE
    }

    companion object {

        /**
         * Lives in the companion so callers can run the check without a dialog instance; it
         * returns true after showing the toast and false otherwise.
         */
        fun checkPlaylistEmpty(): Boolean {
            return if (CylaRaCenter.playlist.isEmpty()) {
                ToastUtils.show(ResourceUtils.getString2(R.string.no_playlist_to_play))
                true
            } else {
                false
            }
        }
    }
}
