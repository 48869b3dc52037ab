/*
 * A Glide CustomTarget whose kind decides where a loaded drawable goes. Kind 0 shows the drawable
 * in a chat broadcast item's background view, and any other kind passes it to a ChatActionHandler
 * held in the same binding field.
 */
package app.cylara.ui

import android.graphics.drawable.Drawable
import app.cylara.callback.ChatActionHandler
import os.social.android.databinding.CylaRaItemChatBroadcastBinding
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BroadcastImageTarget(
    private val binding: Any,
    private val kind: Int,
) : CustomTarget<Drawable>() {
    override fun onLoadCleared(placeholder: Drawable?) {
        // Only kind 0 holds a view binding, so clearing does nothing for the handler kinds.
        if (kind == 0) {
            (binding as CylaRaItemChatBroadcastBinding).backgroundIV.setImageDrawable(null)
        }
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        if (kind == 0) {
            (binding as CylaRaItemChatBroadcastBinding).backgroundIV.setImageDrawable(
                resource as Drawable,
            )
            // Returning here keeps kind 0 from reaching the ChatActionHandler cast, which would
            // throw on a binding.
            return
        }
        (binding as ChatActionHandler)
            .invoke(resource as Drawable)
    }
}
