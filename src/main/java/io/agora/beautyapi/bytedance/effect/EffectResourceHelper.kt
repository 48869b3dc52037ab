/*
 * Holds the beauty SDK's resource paths and its persisted effect settings. Each path is rebuilt on
 * every access by appending a fixed bundle subpath to the root that BeautyResourceAssets returns
 * for BeautyBridge.context. Float strengths and the lip and blusher selection indices are read
 * from and written to BeautyBridge.iBeautyConfigCache under the KEY_CONFIG_ names, with a
 * per-setting fallback when nothing is stored. The makeup getters combine a stored selection index
 * and a stored strength with freshly built page info to produce a ByteDanceBeautySDK.MakeUpItem.
 */
package io.agora.beautyapi.bytedance.effect

import io.agora.beautyapi.bytedance.BeautyBridge
import io.agora.beautyapi.bytedance.common.BeautyResourceAssets
import io.agora.beautyapi.bytedance.common.ByteDanceBeautySDK

/**
 * 特效相关资源的辅助类
 */
object EffectResourceHelper {

    /** sdk鉴权文件 */
    val licensePath: String
        get() = rootCachePath + "/LicenseBag.bundle"

    /** sdk基础资源文件 */
    val modelResourcePath: String
        get() = rootCachePath + "/ModelResource.bundle"

    /** sdk美型资源文件目录 */
    val reShapeLitePath: String
        get() = rootCachePath + "/ComposeMakeup.bundle/ComposeMakeup/reshape_lite"

    /** sdk美颜资源文件目录 */
   val composeMakeupPath: String
        get() = rootCachePath + "/ComposeMakeup.bundle/ComposeMakeup/beauty_Android_lite"

    /**
     * Each string value is the storage key in the cache, and these are vars, so reassigning one
     * changes which entry both the getters and the writers use.
     */
    var KEY_CONFIG_SMOOTH = "smooth"
    var KEY_CONFIG_WHITEN = "whiten"
    var KEY_CONFIG_REDDEN = "redden"
    var KEY_CONFIG_THIN_FACE = "thinFace"
    var KEY_CONFIG_ENLARGE_EYE = "enlargeEye"
    var KEY_CONFIG_SHRINKE_CHEEKBONE = "shrinkCheekbone"
    var KEY_CONFIG_SHRINKE_JAWBONE = "shrinkJawbone"

    /** 发际线高低 */
    var KEY_CONFIG_HAIR_LINE_HEIGHT: String = "hairlineHeight"

    /** 鼻子大小 */
    var KEY_CONFIG_NARRROW_NOSE: String = "narrowNose"

    /** 嘴巴大小 */
    var KEY_CONFIG_MOUTH_SIZE: String = "mouthSize"

    /** 下巴长度 */
    var KEY_CONFIG_CHIN_LENGTH: String = "chinLength"

    /** 清晰度 */
    var KEY_CONFIG_SHARPEN: String = "sharpen"
    var KEY_CONFIG_CLEAR: String = "clear"


    /**
     * The _SELECT keys store Int item indices through addInt and getInt, while the other two store
     * Float strengths.
     */
    var KEY_CONFIG_SYLE_MAKE_UP_LIP: String = "styleMakeUpLip"
    var KEY_CONFIG_SYLE_MAKE_UP_LIP_SELECT: String = "styleMakeUpLipSelect"
    var KEY_CONFIG_SYLE_MAKE_UP_BLUSHER: String = "styleMakeUpBlusher"
    var KEY_CONFIG_SYLE_MAKE_UP_BLUSHER_SELECT: String = "styleMakeUpBlusherSelect"

    /** 默认值 */
    var DEFAULT_VALUE_BEAUTY_WHITEN = 0.0f
    /**
     * A default is returned only when the cache holds no value for its key, and several getters
     * below pass literal fallbacks instead of these.
     */
    var DEFAULT_VALUE_MAKE_UP_LIP = 0.5f
    var DEFAULT_VALUE_MAKE_UP_BLUSHER = 0.5f
    var DEFAULT_VALUE_BEAUTY_SMOOTH = 0.7f
    var DEFAULT_VALUE_BEAUTY_THIN = 0.5f
    var DEFAULT_VALUE_BEAUTY_SHRINK_CHECCK_BONE = 0.3f


    /**
     * For example, name "abc" gives "<root>/ComposeMakeup.bundle/ComposeMakeup/abc/lite/", which,
     * unlike the path properties, ends with a slash.
     */
    fun getMakeUpStylePath(name: String) : String {
        return "$rootCachePath/ComposeMakeup.bundle/ComposeMakeup/$name/lite/"
    }

    /** 读取配置 */
    private fun getConfigValue(key: String, defaultValue: Float = 0F): Float {
        // Callers that omit defaultValue get 0F when the key is absent.
        return BeautyBridge.iBeautyConfigCache.getFloat(key, defaultValue)
    }

    /** 获取磨皮配置 */
    fun getConfigSmooth(): Float =
        getConfigValue(KEY_CONFIG_SMOOTH, DEFAULT_VALUE_BEAUTY_SMOOTH)

    /** 获取美白配置 */
    fun getConfigWhiten(): Float =
        getConfigValue(KEY_CONFIG_WHITEN, DEFAULT_VALUE_BEAUTY_WHITEN)

    /** 获取红润配置 */
    fun getConfigRedden(): Float = getConfigValue(KEY_CONFIG_REDDEN, 0F)

    /** 获取大眼配置 */
    fun getConfigEnlargeEye(): Float =
        getConfigValue(KEY_CONFIG_ENLARGE_EYE, 0.7F)

    /** 获取瘦脸配置 */
    fun getConfigThinFace(): Float = getConfigValue(KEY_CONFIG_THIN_FACE, DEFAULT_VALUE_BEAUTY_THIN)

    /** 获取瘦颧骨配置 */
    fun getConfigShrinkCheekbone(): Float =
        getConfigValue(KEY_CONFIG_SHRINKE_CHEEKBONE, DEFAULT_VALUE_BEAUTY_SHRINK_CHECCK_BONE)

    /** 获取下颌骨配置 */
    fun getConfigShrinkJawbone(): Float = getConfigValue(KEY_CONFIG_SHRINKE_JAWBONE, 0.5f)

    /** 发际线高低 */
    fun getConfigHairLineHeight(): Float =
        getConfigValue(KEY_CONFIG_HAIR_LINE_HEIGHT, 0.5f)

    /** 鼻子大小 */
    fun getConfigNarrowNose(): Float = getConfigValue(KEY_CONFIG_NARRROW_NOSE, 0.7f)

    /** 嘴巴大小 */
    fun getConfigMouseSize(): Float = getConfigValue(KEY_CONFIG_MOUTH_SIZE, 0F)

    /** 下巴长度 */
    fun getConfigChinLength(): Float = getConfigValue(KEY_CONFIG_CHIN_LENGTH, 0.5f)

    /** 清晰度 */
    fun getConfigSharpen(): Float = getConfigValue(KEY_CONFIG_SHARPEN, 0F)


    fun getConfigClear(): Float = getConfigValue(KEY_CONFIG_CLEAR, 0F)

    /** 口红配置 */
    fun getConfigStyleMakeupLip(): Float = getConfigValue(KEY_CONFIG_SYLE_MAKE_UP_LIP, DEFAULT_VALUE_MAKE_UP_LIP)

    fun getConfigMakeupLip() : ByteDanceBeautySDK.MakeUpItem {
        val lipsPageInfo = EffectDataManager.createMakeupLipsPageInfo()
        // The stored index is applied directly to a newly built item list, so it must lie within
        // that list. With nothing stored, getLipSelected returns 0 and the first item is used.
        val pageInfo = lipsPageInfo.itemList[getLipSelected()]
        // The strength comes from getConfigStyleMakeupLip, so with an empty cache the item is
        // created with 0.5.
        return ByteDanceBeautySDK.MakeUpItem(BeautyBridge.context, pageInfo.modePath, getConfigStyleMakeupLip(), KEY_CONFIG_SYLE_MAKE_UP_LIP)
    }

    /** 腮红配置 */
    fun getConfigMakeupBlusher(): ByteDanceBeautySDK.MakeUpItem {
        val blushPageInfo = EffectDataManager.createMakeupBlushPageInfo()
        // This works the same way as the lip item, but uses the blusher selection index and the
        // blusher strength, which defaults to 0.5.
        val pageInfo = blushPageInfo.itemList[getBlusherSelected()]
        return ByteDanceBeautySDK.MakeUpItem(BeautyBridge.context, pageInfo.modePath, getConfigStyleMakeupBlusher(), KEY_CONFIG_SYLE_MAKE_UP_BLUSHER)

    }

    fun getConfigStyleMakeupBlusher(): Float = getConfigValue(KEY_CONFIG_SYLE_MAKE_UP_BLUSHER, DEFAULT_VALUE_MAKE_UP_BLUSHER)

    /**
     * Writes under any key given. The getters read back only the keys they name, so a value stored
     * under some other key is never seen by them.
     */
    fun updateCacheConfig(cacheKey: String, value: Float) {
        BeautyBridge.iBeautyConfigCache.addFloat(cacheKey, value)
    }

    fun getLipSelected(defaultValue : Int = 0) : Int {
        return BeautyBridge.iBeautyConfigCache.getInt(KEY_CONFIG_SYLE_MAKE_UP_LIP_SELECT, defaultValue)
    }

    fun setLipSelected(selected : Int) {
        BeautyBridge.iBeautyConfigCache.addInt(KEY_CONFIG_SYLE_MAKE_UP_LIP_SELECT, selected)
    }

    fun getBlusherSelected(defaultValue : Int = 0) : Int {
        return BeautyBridge.iBeautyConfigCache.getInt(KEY_CONFIG_SYLE_MAKE_UP_BLUSHER_SELECT, defaultValue)
    }

    fun setBlusherSelected(selected : Int) {
        BeautyBridge.iBeautyConfigCache.addInt(KEY_CONFIG_SYLE_MAKE_UP_BLUSHER_SELECT, selected)
    }

    /**
     * Delegates to the cache's clear(). When a key has no stored value, its getter returns the
     * fallback, for example 0.7 for smooth and index 0 for the lip selection.
     */
    fun resetConfig() {
        BeautyBridge.iBeautyConfigCache.clear()
    }

    /**
     * Nullable. When it is null, the path properties and getMakeUpStylePath begin with the text
     * "null", because Kotlin concatenation and string templates render null that way.
     */
    private val rootCachePath: String?
        get() = BeautyResourceAssets.getResourcePath(BeautyBridge.context)
}
