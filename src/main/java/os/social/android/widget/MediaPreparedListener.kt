/*
 * Handles media preparation in two modes. Mode 0 reports the file path and duration to the record
 * button's finished listener; otherwise it marks the record state prepared and starts the player
 * passed as arg.
 */
package os.social.android.widget

import android.media.MediaPlayer
import app.nordara.RecordState
import java.io.File

class MediaPreparedListener(
    private val invokeType: Int,
    private val instance: Any,
    private val arg: Any?
) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(player: MediaPlayer) {
        when (invokeType) {
            0 -> {
                val audioRecordBtn = instance as AudioRecordButton
                val file = arg as File

                // Duration is truncated to whole seconds: 2999 ms reports 2.
                audioRecordBtn.finishedListener?.invoke(file.absolutePath, (player.duration / 1000).toInt())
            }

            else -> {
                (instance as RecordState).isPrepared = true
                (arg as MediaPlayer).start()
            }
        }
    }
}
