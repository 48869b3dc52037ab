/*
 * Chat-row emoji view that plays its animation the first time a message content is bound and
 * afterwards only shows the final image, using the isPlayed flag kept on the content itself.
 */
package os.social.android.cylara.view

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import app.util5.ImageLoader
import app.log.AppLog
import os.social.android.request.data.cylara.CylaRaEmojiMessageContent

class CylaRaChatEmojiView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : CylaRaEmojiView(context, attrs, defStyle) {

    private fun setEndImage(emojiMessage: CylaRaEmojiMessageContent) {
        // The view is made visible again before showUrl is loaded into it, in case an earlier bind
        // hid it.
        visibility = VISIBLE
        ImageLoader.loadImage(this, emojiMessage.showUrl)
    }

    fun playContent(lifecycleOwner: LifecycleOwner, content: CylaRaEmojiMessageContent) {
        if (!content.isPlayed) {
            AppLog.debug("tag_audio_room_emoji", "start play chat list animation")
            playEmojiAnimation(this, lifecycleOwner, content, false)
            // Set after starting the animation, so later binds of the same content, such as a
            // recycled row, skip straight to the end image.
            content.isPlayed = true
        } else {
            AppLog.debug("tag_audio_room_emoji", "set end image")
            setEndImage(content)
        }
    }

}
