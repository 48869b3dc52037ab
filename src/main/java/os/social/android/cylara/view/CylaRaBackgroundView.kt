/*
 * Shows a single room background that is either an image, a downloaded video or a downloaded PAG
 * file. Each setData overload picks a URL with a fallback and passes it, with its numeric type, to
 * applyBackgroundByType. Images go straight to setBackground, while videos and PAG files are
 * downloaded first and their local path is handed on. setBackground releases the previous
 * Playback, swaps in the new view and plays it. Attach and detach play and release whichever
 * background is current.
 */
package os.social.android.cylara.view

import app.util.CommonUtils
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.nordara.ImageRoomBackground
import app.nordara.PagRoomBackground
import app.nordara.Playback
import app.nordara.RecordState
import app.log.AppLog
import os.social.android.R
import os.social.android.cylara.data.CylaRaRefreshBgMessage
import os.social.android.request.data.cylara.CylaRaProfile
import os.social.android.request.data.cylara.RoomBaseConfig
import os.social.android.task.download.SimpleDownloader

class CylaRaBackgroundView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * This is the current playback; it is released before being replaced and again on detach.
     */
    private var background: Playback? = null

    fun setBackground(type: BackgroundType, source: Any) {
        AppLog.debug("tag_audio_room", "set background -> type:$type, source:$source")
        // Any failure while releasing, building or playing is logged instead of thrown.
        runCatching {
            background?.release()
            // Clears the old view so that only the new background's view is a child.
            removeAllViews()
            val bg = when (type) {
                BackgroundType.IMAGE -> ImageRoomBackground(context, source)
                BackgroundType.VIDEO -> RecordState(context, R.drawable.audio_room_bg, source)
                BackgroundType.PAG -> PagRoomBackground(context, R.drawable.audio_room_bg, source)
            }
            background = bg
            addView(bg.view)
            bg.play()
        }.onFailure { CommonUtils.logGlobalError("audio room play background error: ", it) }
    }

    enum class BackgroundType { IMAGE, VIDEO, PAG }

    /**
     * Plays the current background again when the view is reattached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        background?.play()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        background?.release()
    }

    fun setData(data: RoomBaseConfig?) {
        data?.runCatching {
            // bigIcon is preferred and icon is the fallback. If both are empty, nothing changes
            // and the previous background stays.
            val bg = data.bigIcon.ifEmpty { data.icon }
            if (bg.isEmpty()) return@runCatching
            applyBackgroundByType(data.bgType, bg)
        }?.onFailure { CommonUtils.logGlobalError("audio room background error: ", it) }
    }

    fun setData(data: CylaRaProfile?) {
        data?.runCatching {
            val bg = data.bgUrl1.ifEmpty { data.backgroundUrl }
            if (bg.isEmpty()) return@runCatching
            applyBackgroundByType(data.bgType, bg)
        }?.onFailure { CommonUtils.logGlobalError("audio room background error: ", it) }
    }

    fun setData(data: CylaRaRefreshBgMessage?) {
        data?.runCatching {
            // A null or empty URL leaves the background unchanged. A null type falls back to
            // DEFAULT_VALUE, which is 0, the image branch.
            val bg = data.bgUrl ?: return@runCatching
            if (bg.isEmpty()) return@runCatching
            applyBackgroundByType(data.bgType ?: DEFAULT_VALUE, bg)
        }?.onFailure { CommonUtils.logGlobalError("audio room background error: ", it) }
    }

    /**
     * Type 0 shows the URL directly as an image. Type 1 (video) and type 2 (PAG) are downloaded
     * first and shown only on success, using the local path. Any other type, or a failed download,
     * leaves the current background as it is.
     */
    fun applyBackgroundByType(bgType: Int, bg: String) {
        when (bgType) {
            0 -> setBackground(BackgroundType.IMAGE, bg)

            1 -> {
                SimpleDownloader.getInstance().downloadFile(
                    bg,
                    SimpleDownloader.BusinessType.AUDIO_ROOM,
                    { success, _, path, _ -> if (success) setBackground(BackgroundType.VIDEO, path) },
                    null
                )
            }

            2 -> {
                SimpleDownloader.getInstance().downloadFile(
                    bg,
                    SimpleDownloader.BusinessType.AUDIO_ROOM,
                    { success, _, path, _ -> if (success) setBackground(BackgroundType.PAG, path) },
                    null
                )
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
