/*
 * An emoji view that fills its parent and can hold one pending emoji message tied to a lifecycle
 * owner. Any change in animation state clears that pending message.
 */
package os.social.android.cylara.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import kotlin.Pair
import app.log.AppLog
import os.social.android.request.data.cylara.CylaRaEmojiMessageContent

class CylaRaMicEmojiView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CylaRaEmojiView(context, attrs, defStyleAttr) {
    var lastEmojiIndex = -1
    var pendingEmojiMessage: Pair<LifecycleOwner, CylaRaEmojiMessageContent>? = null

    /**
     * pendingEmojiMessage is cleared whether isAnimate is true or false.
     */
    override fun onAnimatingChanged(isAnimate: Boolean) {
        AppLog.debug("tag_audio_room_emoji", "play animation end -> success: $isAnimate")
        // reset pending emoji message.
        pendingEmojiMessage = null
    }

    init {
        // Match-parent layout params make the view cover its whole container.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
