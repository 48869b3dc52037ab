package cylara

import android.widget.SeekBar
import app.call.RtcCenter

/** Seeks the room's background music when the user drags the progress bar (progress in ms). */
class ProgressSeekListener : (SeekBar, Int, Boolean) -> Unit {
    override fun invoke(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) RtcCenter.engine?.setAudioMixingPosition(progress)
    }
}
