/*
 * Builds the pages and items for a beauty control panel. Each ItemInfo pairs a label and icon with
 * an action lambda. When the action runs with a value, it writes to the shared
 * ByteDanceBeautySDK.beautyConfig and, in most branches, persists the value through
 * EffectResourceHelper.updateCacheConfig under the item's cacheKey. Starting values are read from
 * beautyConfig or the cache when a page is built, so a page built later shows the settings current
 * at that moment. The two makeup pages are built from a listing of style folders, matched by index
 * against resource arrays, and their actions keep every slider in the same list in step.
 */
package io.agora.beautyapi.bytedance.effect

import io.agora.beautyapi.bytedance.BeautyBridge
import io.agora.beautyapi.bytedance.R
import io.agora.beautyapi.bytedance.common.ByteDanceBeautySDK
import io.agora.beautyapi.bytedance.controller.weight.BeautyControllerView.ItemInfo
import io.agora.beautyapi.bytedance.controller.weight.BeautyControllerView.PageInfo
import java.io.File

/**
 * Holds no state of its own: every call builds new ItemInfo lists, so two calls return independent
 * item objects that share only beautyConfig and the cache.
 */
object EffectDataManager {
    /**
     * Item 0 restores defaults through reset; every other item is a slider bound to one
     * beautyConfig field and one cache key. Values are snapshotted from beautyConfig when this
     * runs. The reset action writes only to beautyConfig and the cache, and leaves the value
     * fields of this page's ItemInfo objects as they were. The smooth item starts selected.
     */
    fun createBeautyPageInfo(): PageInfo {
        return PageInfo(
            R.string.beauty_group_beauty,
            listOf(
                ItemInfo(
                    R.string.beauty_item_none,
                    R.mipmap.ic_beauty_none,
                    action = { _, _ ->
                        reset(ByteDanceBeautySDK.beautyConfig)
                    },
                    isExistProgressBar = false,
                    eventId = ""
                ),
                ItemInfo(
                    R.string.beauty_item_beauty_smooth,
                    R.mipmap.ic_beauty_face_mopi,
                    value = ByteDanceBeautySDK.beautyConfig.smooth,
                    action = { itemInfo, value ->
                        EffectResourceHelper.updateCacheConfig(itemInfo.cacheKey, value)
                        ByteDanceBeautySDK.beautyConfig.smooth = value
                    },
                    isSelected = true,
                    isExistProgressBar = true,
                    cacheKey = EffectResourceHelper.KEY_CONFIG_SMOOTH,
                    eventId = "smooth"
                ),
                ItemInfo(
                    R.string.beauty_item_beauty_whiten,
                    R.mipmap.ic_beauty_face_meibai,
                    value = ByteDanceBeautySDK.beautyConfig.whiten,
                    action = { itemInfo, value ->
                        EffectResourceHelper.updateCacheConfig(itemInfo.cacheKey, value)
                        ByteDanceBeautySDK.beautyConfig.whiten = value
                    },
                    isExistProgressBar = true,
                    cacheKey = EffectResourceHelper.KEY_CONFIG_WHITEN,
                    eventId = "whiten"
                ),
                ItemInfo(
                    R.string.beauty_item_beauty_overall,
                    R.mipmap.ic_beauty_face_shoulian,
                    value = ByteDanceBeautySDK.beautyConfig.thinFace,
                    action = { itemInfo, value ->
                        EffectResourceHelper.updateCacheConfig(itemInfo.cacheKey, value)
                        ByteDanceBeautySDK.beautyConfig.thinFace = value
                    },
                    isExistProgressBar = true,
                    cacheKey = EffectResourceHelper.KEY_CONFIG_THIN_FACE,
                    eventId = "Internal_Deform_Overall"
                ),
                ItemInfo(
                    R.string.beauty_item_beauty_cheekbone,
                    R.mipmap.ic_beauty_face_shouquangu,
                    value = ByteDanceBeautySDK.beautyConfig.shrinkCheekbone,
                    action = { itemInfo, value ->
                        EffectResourceHelper.updateCacheConfig(itemInfo.cacheKey, value)
                        ByteDanceBeautySDK.beautyConfig.shrinkCheekbone = value
                    },
                    isExistProgressBar = true,
                    cacheKey = EffectResourceHelper.KEY_CONFIG_SHRINKE_CHEEKBONE,
                    eventId = "Internal_Deform_Zoom_Cheekbone"
                ),
                ItemInfo(
                    R.string.beauty_item_beauty_eye,
                    R.mipmap.ic_beauty_face_eye,
                    value = ByteDanceBeautySDK.beautyConfig.enlargeEye,
                    action = { itemInfo, value ->
                        EffectResourceHelper.updateCacheConfig(itemInfo.cacheKey, value)
                        ByteDanceBeautySDK.beautyConfig.enlargeEye = value
                    },
                    isExistProgressBar = true,
                    cacheKey = EffectResourceHelper.KEY_CONFIG_ENLARGE_EYE,
                    eventId = "Internal_Deform_Eye"
                ),
                ItemInfo(
                    R.string.beauty_item_beauty_nose,
                    R.mipmap.ic_beauty_face_shoubi,
                    value = ByteDanceBeautySDK.beautyConfig.narrowNose,
                    action = { itemInfo, value ->
                        EffectResourceHelper.updateCacheConfig(itemInfo.cacheKey, value)
                        ByteDanceBeautySDK.beautyConfig.narrowNose = value
                    },
                    isExistProgressBar = true,
                    cacheKey = EffectResourceHelper.KEY_CONFIG_NARRROW_NOSE,
                    eventId = "Internal_Deform_Nose"
                ),
                ItemInfo(
                    R.string.beauty_item_beauty_chin,
                    R.mipmap.ic_beauty_face_xiaba,
                    value = ByteDanceBeautySDK.beautyConfig.chinLength,
                    action = { itemInfo, value ->
                        EffectResourceHelper.updateCacheConfig(itemInfo.cacheKey, value)
                        ByteDanceBeautySDK.beautyConfig.chinLength = value
                    },
                    isExistProgressBar = true,
                    cacheKey = EffectResourceHelper.KEY_CONFIG_CHIN_LENGTH,
                    eventId = "Internal_Deform_Chin"
                ),
                ItemInfo(
                    R.string.beauty_item_beauty_jawbone,
                    R.mipmap.ic_beauty_face_xiahegu,
                    value = ByteDanceBeautySDK.beautyConfig.shrinkJawbone,
                    action = { itemInfo, value ->
                        EffectResourceHelper.updateCacheConfig(itemInfo.cacheKey, value)
                        ByteDanceBeautySDK.beautyConfig.shrinkJawbone = value
                    },
                    isExistProgressBar = true,
                    cacheKey = EffectResourceHelper.KEY_CONFIG_SHRINKE_JAWBONE,
                    eventId = "Internal_Deform_Zoom_Jawbone"
                ),
                ItemInfo(
                    R.string.beauty_item_beauty_forehead,
                    R.mipmap.ic_beauty_face_etou,
                    value = ByteDanceBeautySDK.beautyConfig.hairlineHeight,
                    action = { itemInfo, value ->
                        EffectResourceHelper.updateCacheConfig(itemInfo.cacheKey, value)
                        ByteDanceBeautySDK.beautyConfig.hairlineHeight = value
                    },
                    isExistProgressBar = true,
                    cacheKey = EffectResourceHelper.KEY_CONFIG_HAIR_LINE_HEIGHT,
                    eventId = "Internal_Deform_Forehead"
                ),
                ItemInfo(
                    R.string.beauty_item_beauty_mouth,
                    R.mipmap.ic_beauty_face_zuixing,
                    value = ByteDanceBeautySDK.beautyConfig.mouthSize,
                    action = { itemInfo, value ->
                        EffectResourceHelper.updateCacheConfig(itemInfo.cacheKey, value)
                        ByteDanceBeautySDK.beautyConfig.mouthSize = value
                    },
                    isExistProgressBar = true,
                    cacheKey = EffectResourceHelper.KEY_CONFIG_MOUTH_SIZE,
                    eventId = "Internal_Deform_ZoomMouth"
                ),
            )
        )
    }

    /**
     * Unlike the beauty page, the "none" item here sets sharpen and clear to exactly 0 in both
     * beautyConfig and the cache, rather than reloading values through resetConfig. This "none"
     * item starts selected, and it has no cacheKey or eventId.
     */
    fun createVideoQualityPageInfo(): PageInfo {
        return PageInfo(
            R.string.beauty_group_adjust,
            listOf(
                ItemInfo(
                    R.string.beauty_item_none,
                    R.mipmap.ic_beauty_none,
                    action = { _, _ ->
                        ByteDanceBeautySDK.beautyConfig.sharpen = 0f
                        ByteDanceBeautySDK.beautyConfig.clear = 0f
                        EffectResourceHelper.updateCacheConfig(EffectResourceHelper.KEY_CONFIG_SHARPEN, 0f)
                        EffectResourceHelper.updateCacheConfig(EffectResourceHelper.KEY_CONFIG_CLEAR, 0f)
                    },
                    isSelected = true,
                    isExistProgressBar = false
                ),
                ItemInfo(
                    R.string.beauty_item_adjust_sharpen,
                    R.mipmap.ic_beauty_adjust_sharp,
                    value = ByteDanceBeautySDK.beautyConfig.sharpen,
                    action = { itemInfo, value ->
                        EffectResourceHelper.updateCacheConfig(itemInfo.cacheKey, value)
                        ByteDanceBeautySDK.beautyConfig.sharpen = value
                    },
                    isExistProgressBar = true,
                    cacheKey = EffectResourceHelper.KEY_CONFIG_SHARPEN,
                    eventId = "sharp"
                ),
                ItemInfo(
                    R.string.beauty_item_adjust_clarity,
                    R.mipmap.ic_beauty_adjust_clear,
                    value = ByteDanceBeautySDK.beautyConfig.clear,
                    action = { itemInfo, value ->
                        EffectResourceHelper.updateCacheConfig(itemInfo.cacheKey, value)
                        ByteDanceBeautySDK.beautyConfig.clear = value
                    },
                    isExistProgressBar = true,
                    cacheKey = EffectResourceHelper.KEY_CONFIG_CLEAR,
                    eventId = "clear"
                ),
            )
        )
    }

    /**
     * Offers one "none" entry plus one entry per lip style folder found on disk. Every slider item
     * shares one cache key and one intensity, and the chosen style's index is stored so that a
     * rebuilt page can reselect it.
     */
    fun createMakeupLipsPageInfo(): PageInfo {
        // listFiles returns null when the path is missing or not a directory. The elvis operator
        // then yields an empty map, and only index 0 survives the loop.
        val nodesFiles = File(EffectResourceHelper.getMakeUpStylePath("lip")).listFiles()
        // Names within one directory are unique, so associateBy loses no entries.
        val nodesMap = nodesFiles?.associateBy { it.name } ?: emptyMap()
        val nodesList = mutableListOf<ItemInfo>()

        val context = BeautyBridge.context
        val storeNames = context.resources.obtainTypedArray(R.array.lip_names)
        val storeIcons = context.resources.obtainTypedArray(R.array.lip_icons)
        // The three arrays are parallel: for each index of storeNames, nodeNames[i] must name the
        // folder for the label and icon at that same index.
        val nodeNames = context.resources.getStringArray(R.array.lip_node_names)
        try {
            for (i in 0 until storeNames.length()) {
                // For i = 0 there may be no matching folder. The entry is still kept, and its
                // modePath becomes "" through orEmpty.
                val file = nodesMap[nodeNames[i]]
                // Only the "none" entry is kept without a non-empty style folder
                if (i != 0 && (file == null || !file.isDirectory || file.listFiles().isNullOrEmpty())) {
                    continue
                }

                // A Kotlin for-loop gives each iteration its own val i, so each lambda captures
                // its own resource index. Each lambda also captures nodesList itself, which it
                // mutates later. i is the index in the resource arrays, not the position in
                // nodesList. For example, if style folder 2 is missing, the item at list position
                // 2 has i = 3, and setLipSelected stores 3.
                nodesList.add(
                    ItemInfo(
                        name = storeNames.getResourceId(i, 0),
                        icon = storeIcons.getResourceId(i, 0),
                        action = { itemInfo, value ->
                            if (i == 0) {
                                // Choosing "none" builds a MakeUpItem from the "none" entry's
                                // modePath at the default lip intensity. This branch does not call
                                // updateCacheConfig, so the cached intensity keeps its previous
                                // value.
                                ByteDanceBeautySDK.beautyConfig.makeUpLip = ByteDanceBeautySDK.MakeUpItem(
                                    BeautyBridge.context,
                                    itemInfo.modePath,
                                    EffectResourceHelper.DEFAULT_VALUE_MAKE_UP_LIP,
                                    itemInfo.cacheKey,
                                )
                                // Resets the shown intensity of every style item to the default,
                                // so the next style picked starts from DEFAULT_VALUE_MAKE_UP_LIP.
                                nodesList.forEach {
                                    if (it.isExistProgressBar) {
                                        it.value = EffectResourceHelper.DEFAULT_VALUE_MAKE_UP_LIP
                                    }
                                }
                            } else {
                                // All lip styles share one intensity. Moving one slider to 0.6
                                // sets value = 0.6 on every item that has a progress bar, so
                                // switching styles keeps 0.6.
                                nodesList.forEach {
                                    if (it.isExistProgressBar) {
                                        it.value = value
                                    }
                                }
                                // A new MakeUpItem replaces makeUpLip as a whole, carrying this
                                // item's style folder, value and cache key, instead of changing
                                // fields of the old object.
                                ByteDanceBeautySDK.beautyConfig.makeUpLip = ByteDanceBeautySDK.MakeUpItem(
                                    BeautyBridge.context,
                                    itemInfo.modePath,
                                    value,
                                    itemInfo.cacheKey,
                                )
                                // Every lip item uses KEY_CONFIG_SYLE_MAKE_UP_LIP, so this
                                // persists the single shared intensity, not a separate value per
                                // style.
                                EffectResourceHelper.updateCacheConfig(itemInfo.cacheKey, value)
                            }
                            EffectResourceHelper.setLipSelected(i)
                        },
                        isSelected = i == EffectResourceHelper.getLipSelected(0),
                        isExistProgressBar = i != 0,
                        value = EffectResourceHelper.getConfigStyleMakeupLip(),
                        cacheKey = EffectResourceHelper.KEY_CONFIG_SYLE_MAKE_UP_LIP,
                        modePath = file?.absolutePath.orEmpty(),
                        eventId = "Internal_Makeup_Lips",
                    )
                )
            }
        }finally {
            // TypedArrays from obtainTypedArray must be recycled once read. Doing it in finally
            // releases them even if building an item throws. nodeNames is a plain String array and
            // needs no recycling.
            storeNames.recycle()
            storeIcons.recycle()
        }

        return PageInfo(nameId = R.string.lipstick, dataList = nodesList, false)
    }

    /**
     * Follows the lip page step for step, with the "blush" folder, the blusher resource arrays,
     * makeUpBlusher, the blusher defaults and the blusher cache key. A change to one of the two
     * builders usually belongs in both.
     */
    fun createMakeupBlushPageInfo(): PageInfo {
        // A missing or unreadable "blush" folder gives an empty map, and only the "none" entry at
        // index 0 is kept.
        val nodesFiles = File(EffectResourceHelper.getMakeUpStylePath("blush")).listFiles()
        val nodesMap = nodesFiles?.associateBy { it.name } ?: emptyMap()
        val nodesList = mutableListOf<ItemInfo>()

        val context = BeautyBridge.context
        val storeNames = context.resources.obtainTypedArray(R.array.blusher_names)
        val storeIcons = context.resources.obtainTypedArray(R.array.blusher_icons)
        val nodeNames = context.resources.getStringArray(R.array.blusher_node_names)
        try {
            for (i in 0 until storeNames.length()) {
                // The same index i reads blusher_node_names here and blusher_names and
                // blusher_icons below, so the three arrays must stay in the same order.
                val file = nodesMap[nodeNames[i]]
                // Only the "none" entry is kept without a non-empty style folder
                if (i != 0 && (file == null || !file.isDirectory || file.listFiles().isNullOrEmpty())) {
                    // Skips any style whose folder is absent, is not a directory, or has no files.
                    // The stored blusher index can therefore differ from the item's position in
                    // nodesList.
                    continue
                }

                nodesList.add(
                    ItemInfo(
                        name = storeNames.getResourceId(i, 0),
                        icon = storeIcons.getResourceId(i, 0),
                        action = { itemInfo, value ->
                            if (i == 0) {
                                // Selecting "none" applies the default blusher intensity with the
                                // "none" entry's modePath, which may be "". The cache is left
                                // untouched on this path.
                                ByteDanceBeautySDK.beautyConfig.makeUpBlusher = ByteDanceBeautySDK.MakeUpItem(
                                    BeautyBridge.context,
                                    itemInfo.modePath,
                                    EffectResourceHelper.DEFAULT_VALUE_MAKE_UP_BLUSHER,
                                    itemInfo.cacheKey,
                                )
                                // Sets each slider item's value back to
                                // DEFAULT_VALUE_MAKE_UP_BLUSHER, so the next style picked starts
                                // at the default.
                                nodesList.forEach {
                                    if (it.isExistProgressBar) {
                                        it.value = EffectResourceHelper.DEFAULT_VALUE_MAKE_UP_BLUSHER
                                    }
                                }
                            } else {
                                // Copies the new intensity to every slider item, because all
                                // blusher styles share one persisted value under one cache key.
                                nodesList.forEach {
                                    if (it.isExistProgressBar) {
                                        it.value = value
                                    }
                                }
                                // Replaces the whole makeUpBlusher object, with this style's
                                // folder path as modePath.
                                ByteDanceBeautySDK.beautyConfig.makeUpBlusher = ByteDanceBeautySDK.MakeUpItem(
                                    BeautyBridge.context,
                                    itemInfo.modePath,
                                    value,
                                    itemInfo.cacheKey,
                                )
                                // Persists the shared intensity after beautyConfig is updated. The
                                // "none" branch never reaches this line.
                                EffectResourceHelper.updateCacheConfig(itemInfo.cacheKey, value)
                            }
                            EffectResourceHelper.setBlusherSelected(i)
                        },
                        isSelected = i == EffectResourceHelper.getBlusherSelected(0),
                        isExistProgressBar = i != 0,
                        value = EffectResourceHelper.getConfigStyleMakeupBlusher(),
                        cacheKey = EffectResourceHelper.KEY_CONFIG_SYLE_MAKE_UP_BLUSHER,
                        modePath = file?.absolutePath.orEmpty(),
                        eventId = "Internal_Makeup_Blusher",
                    )
                )
            }
        }finally {
            storeNames.recycle()
            // Both blusher TypedArrays are released in finally even when the loop throws.
            // blusher_node_names was read with getStringArray and needs no recycling.
            storeIcons.recycle()
        }

        return PageInfo(nameId = R.string.blusher, dataList = nodesList, false)
    }

    /**
     * Restores the face-shaping fields of beautyConfig from the cache after the cache has been
     * reset. Only these eleven fields are reassigned, including redden, which has no item on the
     * beauty page. Sharpen, clear and the makeup items are not touched here.
     */
    private fun reset(beautyConfig: ByteDanceBeautySDK.BeautyConfig) {
        // Must run before the getters below, or they would return the values cached before the
        // reset rather than the reset ones.
        EffectResourceHelper.resetConfig()
        beautyConfig.smooth = EffectResourceHelper.getConfigSmooth()
        beautyConfig.whiten = EffectResourceHelper.getConfigWhiten()
        beautyConfig.thinFace = EffectResourceHelper.getConfigThinFace()
        beautyConfig.enlargeEye = EffectResourceHelper.getConfigEnlargeEye()
        beautyConfig.redden = EffectResourceHelper.getConfigRedden()
        beautyConfig.shrinkCheekbone = EffectResourceHelper.getConfigShrinkCheekbone()
        beautyConfig.shrinkJawbone = EffectResourceHelper.getConfigShrinkJawbone()
        beautyConfig.hairlineHeight = EffectResourceHelper.getConfigHairLineHeight()
        beautyConfig.narrowNose = EffectResourceHelper.getConfigNarrowNose()
        // getConfigMouseSize is the getter that supplies mouthSize. It pairs with
        // KEY_CONFIG_MOUTH_SIZE, which the mouth slider writes.
        beautyConfig.mouthSize = EffectResourceHelper.getConfigMouseSize()
        beautyConfig.chinLength = EffectResourceHelper.getConfigChinLength()
    }
}
