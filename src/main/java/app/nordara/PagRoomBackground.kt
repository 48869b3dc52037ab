/*
 * Shows an animated PAG room background in a FrameLayout that stacks a static fallback image under
 * the PAG view. The constructor sets the fallback, loads the source and then builds the container.
 * play starts the PAG view, and release stops it and frees its cache. Each step catches and logs
 * any Throwable, so a bad source does not stop the views from being added.
 */
package app.nordara

import app.util.CommonUtils
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import java.io.ByteArrayOutputStream
import os.social.android.widget.XPAGView
import org.libpag.PAGFile

class PagRoomBackground(private val context: Context, @DrawableRes fallbackRes: Int?, private val source: Any) : Playback {
    private val container: FrameLayout = FrameLayout(context)
    private val fallbackView: ImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
    }


    private var pagFile: PAGFile? = null
    private val pagView: XPAGView = XPAGView(context, null).apply {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        setScaleMode(3)
        setRepeatCount(-1)
    }

    init {
        // 异常不抛，只记录日志
        try {
            fallbackRes?.let { fallbackView.setImageResource(it) }
            loadSource()
        } catch (e: Throwable) {
            CommonUtils.logGlobalError("audio room background error: ", e)
        }
        // This is a separate try block, so a loading failure above still lets the views be put
        // into the container.
        try {
            container.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // The order of addView sets stacking: the fallback goes first, so it sits under
            // pagView.
            container.addView(fallbackView)
            container.addView(pagView)
        } catch (e: Throwable) {
            CommonUtils.logGlobalError("audio room background error: ", e)
        }
    }

    /**
     * For Int and ByteArray sources, loads a PAGFile and sets it as the composition. A String path
     * goes straight to pagView and does not set pagFile.
     */
    fun loadSource() {
        // 异常不抛，只记录日志
        try {
            when(source) {
                is Int -> {
                    val rawStream = context.resources.openRawResource(source)
                    // The buffer starts at the larger of 8192 bytes and available(), so 20000
                    // available gives 20000 and 0 gives 8192; copyTo grows it as needed.
                    val byteStream = ByteArrayOutputStream(maxOf(8192, rawStream.available()))
                    rawStream.copyTo(byteStream)
                    val bytes = byteStream.toByteArray()
                    rawStream.close()
                    pagFile = PAGFile.Load(bytes)
                }
                is String -> pagView.setPath(source)
                is ByteArray -> pagFile = PAGFile.Load(source)
            }
            // Runs only when a PAGFile was loaded. A source of any other type matches no branch,
            // so nothing loads and the fallback image is all that is set up.
            pagFile?.let { pagView.setComposition(it) }
        } catch (e: Throwable) {
            CommonUtils.logGlobalError("audio room play background error: ", e)
        }
    }

    override val view: View
        get() = container

    override fun play() {
        try {
            pagView.play()
        } catch (e: Throwable) {
            CommonUtils.logGlobalError("audio room background error: ", e)
        }
    }

    override fun release() {
        try {
            pagView.stop()
            pagView.freeCache()
            // Clearing pagFile drops this object's reference to the loaded file once the view has
            // stopped and freed its cache.
            pagFile = null
        } catch (e: Throwable) {
            CommonUtils.logGlobalError("audio room background error: ", e)
        }
    }

}
