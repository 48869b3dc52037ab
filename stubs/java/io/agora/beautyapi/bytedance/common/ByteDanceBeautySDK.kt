// Stand-in for Agora BeautyAPI's io.agora.beautyapi.bytedance.common.ByteDanceBeautySDK (needs the ByteDance effect
// SDK, not served): the license cache folder (files/beauty/license), the license step (initBeautySDK accepts a license
// file that exists; the effect SDK's own check is not rebuilt), the effect step (initEffect succeeds only with an
// accepted license, as the SDK's auth does), the renderer handle and the beauty API in use.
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
