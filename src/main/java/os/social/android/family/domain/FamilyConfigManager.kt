package os.social.android.family.domain

import app.family.AppUtils
import app.family.FamilyApiProvider
import app.util5.MmkvCacheProperty
import os.social.android.family.data.FamilyConfigResponse

/**
 * 家庭配置管理类
 * 全局统一管理家庭配置
 */
object FamilyConfigManager {
    private val repository = AppUtils()

    var familyConfig: FamilyConfigResponse? = null
    /**
     * Persisted in FamilyManager's MMKV under the key "familyConfigCache", the property name. It
     * defaults to null.
     */
    private var familyConfigCache: FamilyConfigResponse? by MmkvCacheProperty(
        FamilyManager.mmkv,
        { "familyConfigCache" },
        FamilyConfigResponse::class.java,
        null,
    )

    /**
     * A failed config request ends silently; the cached config (possibly null) stays in use.
     */
    suspend fun initConfig() {
        // The cached config is exposed first, so familyConfig has a value while the request runs
        // and if it fails.
        familyConfig = familyConfigCache
        val result = requestConfig()
        // On success, memory and cache are both overwritten. On failure, the cached value
        // (possibly null) stays.
        result.onSuccess { response ->
            familyConfig = response as FamilyConfigResponse?
            familyConfigCache = response
        }

    }

    /**
     * Any exception from the config call is returned as a failed Result. On success the Result
     * holds the response's data, a FamilyConfigResponse.
     */
    suspend fun requestConfig(): Result<Any?> {
        return runCatching {
            FamilyApiProvider.familyApi.getFamilyConfigs().data
        }
    }
}
