package androidx.media3.exoplayer.drm

import androidx.core.view.isVisible
import androidx.profileinstaller.ProfileInstaller
import app.util5.ImageLoader
import io.agora.capture.framework.modules.channels.VideoChannel
import io.agora.capture.framework.modules.consumers.IVideoConsumer
import app.lifecycle.ActivityLifecycleBridge
import os.social.android.databinding.FragmentChatBubbleBinding
import os.social.android.setting.fragment.ChatBubbleFragment

/** Runs one of several deferred calls, chosen by [a], with the values held in [b], [c] and [d]. */
class j(
    @JvmField val b: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val a: Int,
) : Runnable {
    constructor(dispatcher: DrmSessionEventListener.EventDispatcher, listener: DrmSessionEventListener, intArg: Int) : this(intArg, dispatcher, listener, 0)

    constructor(objA: Any?, intArg: Int, objB: Any?, kind: Int) : this(intArg, objA, objB, kind)

    override fun run() {
        val intArg = b
        val objB = d
        val objA = c
        when (a) {
            0 -> DrmSessionEventListener.EventDispatcher.c(objA as DrmSessionEventListener.EventDispatcher, objB as DrmSessionEventListener, intArg)
            1 -> ProfileInstaller.b(objA as ProfileInstaller.DiagnosticsCallback, intArg, objB)
            2 -> {
                val fragment = objA as FragmentChatBubbleBinding
                if (intArg >= 0) {
                    fragment.btnWear.isVisible = true
                    val view = objB as ChatBubbleFragment
                    val outfit = view.adapter.items.get(intArg)
                    if (outfit.animation.extra == "img") {
                        val binding = view.bindingOrNull
                        ImageLoader.loadImage(binding?.bubbleImage, outfit.animation.url)
                    }
                    view.updateOutfitState(intArg, outfit.isActivate, false)
                } else {
                    fragment.btnWear.isVisible = false
                }
            }
            3 -> VideoChannel.c(objA as VideoChannel, intArg, objB as IVideoConsumer)
            else -> ActivityLifecycleBridge.dispatchResumed(intArg, objA as String, objB)
        }
    }
}
