/*
 * Adapts one lambda to a seek-bar listener, forwarding only progress changes and ignoring touch
 * start and stop.
 */
package ui.util2

import android.widget.SeekBar

class SeekBarChangeAdapter(
    val callback: (SeekBar, Int, Boolean) -> Unit,
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        callback(seekBar, progress, fromUser)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
