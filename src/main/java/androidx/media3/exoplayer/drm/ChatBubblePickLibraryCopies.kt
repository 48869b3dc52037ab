package androidx.media3.exoplayer.drm

// The library halves of the merged Runnable ChatBubblePick: package-private internals of Media3 (the DRM event dispatcher),
// ProfileInstaller's diagnostics and the Agora capture framework's video channel, which the real libraries do not
// expose (the capture framework is not served). Nothing in the app constructs them, so they stay in the
// exclusion file.

import androidx.profileinstaller.ProfileInstaller
import io.agora.capture.framework.modules.channels.VideoChannel
import io.agora.capture.framework.modules.consumers.IVideoConsumer

/** Cases 0, 1 and 3 of ChatBubblePick, with the values held in [b], [c] and [d]. */
class ChatBubblePickCopy(
    @JvmField val b: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val a: Int,
) : Runnable {
    constructor(dispatcher: DrmSessionEventListener.EventDispatcher, listener: DrmSessionEventListener, intArg: Int) : this(intArg, dispatcher, listener, 0)

    override fun run() {
        val intArg = b
        val objB = d
        val objA = c
        when (a) {
            0 -> DrmSessionEventListener.EventDispatcher.c(objA as DrmSessionEventListener.EventDispatcher, objB as DrmSessionEventListener, intArg)
            1 -> ProfileInstaller.b(objA as ProfileInstaller.DiagnosticsCallback, intArg, objB)
            3 -> VideoChannel.c(objA as VideoChannel, intArg, objB as IVideoConsumer)
        }
    }
}
