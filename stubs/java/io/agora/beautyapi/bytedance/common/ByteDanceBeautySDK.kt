// Stand-in for Agora BeautyAPI's io.agora.beautyapi.bytedance.common.ByteDanceBeautySDK (needs the ByteDance effect
// SDK, not served): the license cache folder (files/beauty/license), the license step (initBeautySDK accepts a license
// file that exists; the effect SDK's own check is not rebuilt), the effect step (initEffect succeeds only with an
// accepted license, as the SDK's auth does), the renderer handle, the beauty API in use and the beauty settings
// (held only; the renderer that would apply them is not rebuilt).
package io.agora.beautyapi.bytedance.common

import android.app.ActivityThread
import android.content.Context
import com.effectsar.labcv.effectsdk.RenderManager
import io.agora.beautyapi.bytedance.ByteDanceBeautyAPI
import java.io.File

object ByteDanceBeautySDK {
    val renderManager = RenderManager()
    val licenseCacheDir: String by lazy {
        File(ActivityThread.currentApplication().filesDir, "beauty/license").apply { mkdirs() }.path
    }
    private var licensePath: String? = null
    private var effectReady = false
    private var beautyAPI: ByteDanceBeautyAPI? = null
    val beautyConfig by lazy { BeautyConfig() }

    class MakeUpItem(val context: Context, val style: String, val identity: Float, val cacheKey: String)

    class BeautyConfig {
        var smooth = 0f
        var whiten = 0f
        var redden = 0f
        var thinFace = 0f
        var enlargeEye = 0f
        var shrinkCheekbone = 0f
        var shrinkJawbone = 0f
        var hairlineHeight = 0f
        var narrowNose = 0f
        var mouthSize = 0f
        var chinLength = 0f
        var sharpen = 0f
        var clear = 0f
        var makeUpLip: MakeUpItem? = null
        var makeUpBlusher: MakeUpItem? = null
    }

    fun initBeautySDK(licensePath: String?, from: String): Boolean {
        if (licensePath.isNullOrEmpty() || !File(licensePath).isFile) return false
        this.licensePath = licensePath
        return true
    }

    fun initEffect(context: Context): Boolean {
        effectReady = licensePath != null
        return effectReady
    }

    fun unInitEffect() {
        effectReady = false
    }

    fun setBeautyAPI(api: ByteDanceBeautyAPI?) {
        beautyAPI = api
    }
}
