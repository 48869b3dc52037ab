/*
 * Runs one deferred step chosen by a, using the int in b and the objects in c and d. Kind 2
 * updates the chat bubble picker for the position in b: it shows or hides the wear button, loads a
 * bubble image and updates the outfit state. Every other kind passes the same three values to
 * ActivityLifecycleBridge.publishResumed.
 */
package androidx.media3.exoplayer.drm

import androidx.core.view.isVisible
import app.util5.ImageLoader
import app.lifecycle.ActivityLifecycleBridge
import os.social.android.databinding.FragmentChatBubbleBinding
import os.social.android.setting.fragment.ChatBubbleFragment

/**
 * Runs one of several deferred calls, chosen by [a], with the values held in [b], [c] and [d]. The library
 * cases (0, 1, 3) are ChatBubblePickCopy's.
 */
class ChatBubblePick(
    @JvmField val b: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val a: Int,
) : Runnable {
    /**
     * This constructor takes the objects first and the int second, so ChatBubblePick(x, 3, y, 2)
     * stores b = 3, c = x, d = y and a = 2.
     */
    constructor(objA: Any?, intArg: Int, objB: Any?, kind: Int) : this(intArg, objA, objB, kind)

    override fun run() {
        val intArg = b
        val objB = d
        val objA = c
        when (a) {
            2 -> {
                val fragment = objA as FragmentChatBubbleBinding
                // A negative index means no bubble is picked, so only the wear button is hidden. A
                // non-negative index must lie inside the adapter data, or the lookup throws.
                if (intArg >= 0) {
                    fragment.btnWear.isVisible = true
                    val view = objB as ChatBubbleFragment
                    val outfit = view.adapter.data[intArg]
                    // Only an animation whose extra is "img" loads its url. If the data binding is
                    // null, a null image view is passed to the loader.
                    if (outfit.animation.extra == "img") {
                        val binding = view.dataBindingOrNull
                        ImageLoader.loadImage(binding?.bubbleImage, outfit.animation.url)
                    }
                    view.updateOutfitState(intArg, outfit.isActivate, false)
                } else {
                    fragment.btnWear.isVisible = false
                }
            }
            else -> ActivityLifecycleBridge.publishResumed(intArg, objA as String, objB as Any)
        }
    }
}
