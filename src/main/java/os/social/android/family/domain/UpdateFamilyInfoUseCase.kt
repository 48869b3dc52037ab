/*
 * Sends a family-settings update through the application view model's request helper and turns its
 * success and error callbacks into a suspended Result. On success it launches a global UI
 * coroutine that notifies update listeners and then re-runs the family-info use case, without
 * waiting for it before returning.
 */
package os.social.android.family.domain

import app.family.AppUtils
import app.family.FamilyApiProvider
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import os.social.android.MainApplication
import os.social.android.ext.launchGlobalUI
import os.social.android.common.request
import os.social.android.family.data.FamilyInfoUpdateParam

/**
 * 更新家庭信息用例
 */
class UpdateFamilyInfoUseCase(
    private val api: AppUtils,
    private val repository: GetMyFamilyInfoUseCase
) {
    suspend operator fun invoke(familyInfoParam: FamilyInfoUpdateParam): Result<Any?> {
        // The update is sent through FamilyApiProvider rather than the injected AppUtils.
        val result = updateFamily(familyInfoParam)

        // 成功时刷新本地家庭信息
        if (result.isSuccess) {
            launchGlobalUI {
                notifyUpdateFamilyInfoListeners()
                // Listeners are notified before the family info is fetched again.
                repository.invoke()
            }
        }

        return result
    }

    /**
     * 执行更新家庭信息的网络请求
     */
    private suspend fun updateFamily(familyInfoParam: FamilyInfoUpdateParam): Result<Any?> = suspendCoroutine { continuation ->
        MainApplication.AppAccessor.viewModel.request(
            {
                FamilyApiProvider.familyApi.updateFamilySettings(familyInfoParam)
            },
            { response ->
                continuation.resume(Result.success(response))
            },
            {
                // The error callback's argument is ignored, so every failure reaches callers as
                // this one fixed message.
                continuation.resume(Result.failure(Exception("Update family failed")))
            }
        )
    }
}
