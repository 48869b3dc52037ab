/*
 * Declares a view that can be played and later released.
 */
package app.nordara

import android.view.View

interface Playback {
    val view: View

    fun play()

    fun release()
}
