// Stand-in for Agora BeautyAPI's io.agora.beautyapi.bytedance.ByteDanceBeautyAPIImpl (needs the ByteDance effect SDK,
// not served; a GPU renderer, not rebuilt): keeps the API's states and error codes (not initialised 101, already
// initialised 102, released 103), shows the local video on the given view through the engine, and processes no
// frames, so no beauty stats arrive; release reports the effect destroyed when beauty was on.
package io.agora.beautyapi.bytedance

import android.view.View
import io.agora.rtc2.video.VideoCanvas

class ByteDanceBeautyAPIImpl : ByteDanceBeautyAPI {
    private var config: Config? = null
    private var enabled = false
    private var released = false

    private fun state(): Int = when {
        released -> 103
        config == null -> 101
        else -> 0
    }

    override fun initialize(config: Config): Int {
        if (released) return 103
        if (this.config != null) return 102
        this.config = config
        return 0
    }

    override fun enable(enable: Boolean): Int = state().also { if (it == 0) enabled = enable }

    override fun setupLocalVideo(view: View, renderMode: Int): Int =
        state().takeIf { it != 0 } ?: config!!.rtcEngine.setupLocalVideo(VideoCanvas(view, renderMode, 0))

    /** The parameters tune the renderer, which is absent here. */
    override fun setParameters(key: String, value: String) {}

    override fun release(): Int {
        val code = state()
        if (code != 0) return code
        released = true
        if (enabled) config?.eventCallback?.onEffectDestroyed?.invoke()
        config = null
        return 0
    }

    companion object {
        /** Body of the preset task the API runs on its render thread; without the renderer there is nothing to load. */
        @JvmStatic
        fun i(api: ByteDanceBeautyAPIImpl, preset: BeautyPreset, beautyNodePath: String, beauty4ItemNodePath: String, reSharpNodePath: String): Any = Unit

        /** Body of another task the API runs on its render thread; without the renderer there is nothing to run. */
        @JvmStatic
        fun g(api: ByteDanceBeautyAPIImpl): Any = Unit
    }
}
