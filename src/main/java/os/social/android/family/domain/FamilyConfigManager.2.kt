package os.social.android.family.domain

import app.family.FamilyRepository
import app.util5.MmkvCacheProperty
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import os.social.android.MainApplication
import os.social.android.ext.request
import os.social.android.family.data.FamilyConfigResponse

/**
 * 家庭配置管理类
 * 全局统一管理家庭配置
 */
object FamilyConfigManager {

    private val repository = FamilyRepository()

    var familyConfig: FamilyConfigResponse? = null
    /**
     * Persisted in FamilyManager's MMKV under the key "familyConfigCache", the property name. It
     * defaults to null.
     */
    private var familyConfigCache: FamilyConfigResponse? by MmkvCacheProperty(
        FamilyManager.mmkv,
        { property -> property.name },
        FamilyConfigResponse::class.java,
        null,
    )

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
     * Unlike the use cases, a failure message here includes errCode via IMLog.getErrorMessage.
     */
    suspend fun requestConfig(): Result<Any?> = suspendCoroutine { continuation ->
        MainApplication.AppAccessor.viewModel.request(
            block = {
                val request = FamilyConfigCallBackRequest()
                repository.familyConfig(request)
            },
            success = {
                continuation.resume(Result.success(it))
            },
            error = { errMessage, errCode, errMsg ->
                continuation.resume(
                    Result.failure(
                        Exception(IMLog.getErrorMessage("Get family config failed", errCode))
                    )
                )
            })

    }
}
