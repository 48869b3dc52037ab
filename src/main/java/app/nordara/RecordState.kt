/*
 * Builds a video background view: a FrameLayout holding the fallback image under a SurfaceView,
 * with a muted, looping MediaPlayer set up in init. The surface callback gives the player a
 * display while the surface lives. Callers show the view, call play(), then release().
 */
package app.nordara

import android.content.Context
import android.media.MediaPlayer
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.util.CommonUtils
import os.social.android.widget.MediaPreparedListener

/**
 * The room's video background: a looping, silent player drawn on a surface over the fallback
 * picture. It starts once prepared (MediaPreparedListener sets [isPrepared]).
 */
class RecordState(context: Context, @DrawableRes fallbackRes: Int?, private val source: Any) : Playback {
    var isPrepared = false
    private val player = MediaPlayer()
    private val container = FrameLayout(context)

    init {
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        // Added first, so the image is drawn beneath the surface. A null fallbackRes leaves the
        // image empty.
        container.addView(ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            fallbackRes?.let { setImageResource(it) }
        }, match, match)
        val surface = SurfaceView(context)
        container.addView(surface, match, match)
        // A setup failure is only logged; the view is still built and returned.
        try {
            player.setDataSource(source.toString())
            player.isLooping = true
            player.setVolume(0f, 0f)
            player.setOnPreparedListener(MediaPreparedListener(1, this, player))
            surface.holder.addCallback(object : SurfaceHolder.Callback {
                // The display is cleared on destroy, so the player never keeps a dead surface.
                override fun surfaceCreated(holder: SurfaceHolder) = player.setDisplay(holder)
                override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
                override fun surfaceDestroyed(holder: SurfaceHolder) = player.setDisplay(null)
            })
        } catch (e: Throwable) {
            CommonUtils.logGlobalError("audio room video background error: ", e)
        }
    }

    override val view: View get() = container

    /**
     * A failed prepareAsync, for example a second call on an already-prepared player, is logged
     * instead of thrown.
     */
    override fun play() {
        runCatching { player.prepareAsync() }.onFailure { CommonUtils.logGlobalError("audio room video background error: ", it) }
    }

    override fun release() {
        runCatching { player.release() }
    }
}
