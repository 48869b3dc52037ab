/*
 * Loads chat bubble images into image views as nine-patch drawables, with a default bubble used
 * whenever anything goes wrong. Glide hands NinePatchTarget a downloaded file. The target checks
 * the view's ITEM_ID tag, decodes the bytes on the IO dispatcher in the activity's lifecycleScope,
 * and stores the drawable in bubbleCache under the bubble URL. Back on the main thread it sets the
 * drawable as the view's background only if CHAT_BUBBLE_TAG still equals that URL. Callers must
 * set both view tags before starting a load, because every check compares against them; a cleared
 * or failed load removes both tags.
 */
package os.social.android.cylara.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.widget.ImageView
import androidx.collection.LruCache
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.log.AppLog
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.imageview.ShapeableImageView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import os.social.android.R
import tags.AudioRoomViewIds

class ChatBubbleHelper {
    /** The view a bubble file is loaded into and the cache key it is stored under. */
    class ChatBubbleTarget(val imageView: ImageView, val bubbleName: String)

    /**
     * Keyed by bubble URL, holding at most 10 drawables and evicting the least recently used.
     * Entries are put from the IO coroutine in NinePatchTarget.
     */
    val bubbleCache = LruCache<String, NinePatchDrawable>(10) // Cache for 10 bubbles

    /**
     * 清除 chat bubble tag
     */
    private fun clearTag(view: ImageView) {
        /**
         * View.setTag with a key throws if the key is not an app resource id, so such a failure is
         * logged here and does not reach the caller.
         */
        runCatching {
            view.setTag(AudioRoomViewIds.CHAT_BUBBLE_TAG, null)
            view.setTag(AudioRoomViewIds.ITEM_ID, null)
        }.onFailure {
            AppLog.error("ChatBubbleHelper", "chat bubble clear tag error: $it")
        }
    }

    fun setDefaultBubble(view: ImageView) {
        runCatching {
            view.setImageResource(R.drawable.audio_room_bg_chat)
        }.onFailure {
            AppLog.error("ChatBubbleHelper", "load chat bubble default error: $it")
        }
    }

    inner class NinePatchTarget(
        private val bg: ShapeableImageView,
        private val bubbleUrl: String?,
        private val itemId: String
    ) : CustomTarget<File>() {
        override fun onResourceReady(
            resource: File,
            transition: Transition<in File>?
        ) {
            runCatching {
                // The view may have been recycled for another item while the file downloaded. The
                // return exits onResourceReady itself, because runCatching is inline.
                if (itemId != bg.getTag(AudioRoomViewIds.ITEM_ID)) {
                    AppLog.debug("tag_audio_room", "chat bubble item id not same")
                    setDefaultBubble(bg)
                    return
                }
                (bg.context as? FragmentActivity)?.lifecycleScope?.let {
                    it.launch(Dispatchers.IO) {
                        try {
                            val resource = resource.readBytes().decodeNinePatchBoundsDrawable(bg.context)

                            if (resource != null) {
                                runCatching {
                                    // Nothing is cached when bubbleUrl is null, but the drawable
                                    // is still applied below if the tag check passes.
                                    bubbleUrl?.let { bubbleCache.put(bubbleUrl, resource) }
                                }.onFailure {
                                    AppLog.error("ChatBubbleHelper", "chat bubble put cache error: $it")
                                }

                                withContext(Dispatchers.Main) {
                                    // A second check against the URL tag, since the view can be
                                    // rebound during the decode. The image is cleared so the
                                    // stretched background is the only thing drawn.
                                    if (bubbleUrl == bg.getTag(AudioRoomViewIds.CHAT_BUBBLE_TAG)) {
                                        bg.setImageDrawable(null)
                                        bg.background = resource
                                    }
                                }
                            } else {
                                // A null result means the bytes did not decode or carry no
                                // nine-patch chunk.
                                withContext(Dispatchers.Main) { setDefaultBubble(bg) }
                            }
                        } catch (e: Exception) {
                            AppLog.error("ChatBubbleHelper", "chat bubble decode error: ${e.stackTraceToString()}")
                            withContext(Dispatchers.Main) { setDefaultBubble(bg) }
                        }
                    }
                } ?: setDefaultBubble(bg)
            }.onFailure {
                AppLog.error("ChatBubbleHelper", "load chat bubble error2: $it")
                setDefaultBubble(bg)
            }
        }


        override fun onLoadCleared(placeholder: Drawable?) {
            // Removing both tags makes any later result for this view fail its tag checks.
            clearTag(bg)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            AppLog.error("ChatBubbleHelper", "load chat bubble error3")
            setDefaultBubble(bg)
            clearTag(bg)
        }
    }

    /**
     * ninePatch 解码
     */
    companion object {
        /**
         * Passes only for bitmaps that carry a valid compiled nine-patch chunk; a plain PNG
         * returns false.
         */
        fun Bitmap.isNinePatch(): Boolean {
            val chunk = this.ninePatchChunk
            return chunk != null && NinePatch.isNinePatchChunk(chunk)
        }

        /**
         * 解码 ninePatch 图片
         */
        fun ByteArray.decodeNinePatchBoundsDrawable(context: Context): NinePatchDrawable? {
            // With inScaled false the bitmap keeps its file pixel size, so the chunk's stretch
            // coordinates still match the pixels.
            val options = BitmapFactory.Options().apply {
                inPreferredConfig = Bitmap.Config.ARGB_8888
                inScaled = false
            }
            val bitmap = BitmapFactory.decodeByteArray(this, 0, this.size, options)
            if (bitmap != null && bitmap.isNinePatch()) {
                val chunkByteArray = bitmap.ninePatchChunk ?: return null
                // An empty Rect gives the drawable zero padding, and no source name is set.
                return NinePatchDrawable(context.resources, bitmap, chunkByteArray, Rect(), null)
            }
            return null
        }
    }
}
