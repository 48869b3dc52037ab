// Stand-in for Agora BeautyAPI's ByteDance interface file io/agora/beautyapi/bytedance/ByteDanceBeautyAPI.kt (the
// source-distributed BeautyAPI needs the ByteDance effect SDK, which is not served): the API, its configuration
// types and its factory, as the video-call screens call them. MirrorMode and EventCallback are in the tree.
package io.agora.beautyapi.bytedance

import android.content.Context
import android.view.View
import com.effectsar.labcv.effectsdk.RenderManager
import io.agora.rtc2.RtcEngine

enum class CaptureMode { Agora, Custom }

enum class BeautyPreset { CUSTOM, DEFAULT }

class CameraConfig

data class BeautyStats(val minCostMs: Long, val maxCostMs: Long, val averageCostMs: Long)

data class Config(
    val context: Context,
    val rtcEngine: RtcEngine,
    val renderManager: RenderManager,
    val eventCallback: EventCallback? = null,
    val captureMode: CaptureMode = CaptureMode.Agora,
    val statsDuration: Long = 1000,
    val statsEnable: Boolean = false,
    val cameraConfig: CameraConfig = CameraConfig()
)

interface ByteDanceBeautyAPI {
    /** 0, or an error code (already initialised or released). */
    fun initialize(config: Config): Int
    fun enable(enable: Boolean): Int
    fun setupLocalVideo(view: View, renderMode: Int): Int
    fun setParameters(key: String, value: String)
    fun release(): Int
}

fun createByteDanceBeautyAPI(): ByteDanceBeautyAPI = ByteDanceBeautyAPIImpl()
