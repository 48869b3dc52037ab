package os.social.android.family.domain

import android.content.Intent
import app.family.FamilyRepository
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import os.social.android.MainApplication
import os.social.android.ext.launchGlobalUI
import os.social.android.ext.requestNoHandler

/**
 * 创建家庭用例
 */
class CreateFamilyUseCase(
    private val repository: FamilyRepository,
    private val fetchMyFamilyInfo: GetMyFamilyInfoUseCase
) {
    /**
     * Returns the create result unchanged. A failed or empty family fetch afterwards never turns a
     * successful create into a failure.
     */
    suspend operator fun invoke(avatarUrl: String, name: String): Result<Any?> {
        val result = createFamily(avatarUrl, name)
        
        // 成功时，更新本地家庭信息
        return result.onSuccess {
            // The refetch finishes before invoke returns. Local state is joined only when the
            // response holds familyInfo.
            fetchMyFamilyInfo()
                .onSuccess { response ->
                    response?.familyInfo?.let { familyInfo ->
                        FamilyManager.joinFamily(
                            familyInfo, sendMessage = false, operation = "create"
                        )
                        
                        // User sync and the broadcast run in the launchGlobalUI block, after
                        // joinFamily has updated local state.
                        launchGlobalUI {
                            // 更新用户信息和通知家庭创建事件
                            UserManager.syncUser()
                            os.social.android.App.AppAccessor.app
                                .sendBroadcast(Intent(CREATE_FAMILY_SUCCESS_ACTION).apply {
                                    putExtra("familyId", familyInfo.id)
                                    // Restricting the broadcast to this app's package keeps other
                                    // apps from receiving the new family id.
                                    setPackage(os.social.android.App.AppAccessor.app.packageName)
                                })
                        }
                    }
                }
        }
    }
    
    /**
     * 执行创建家庭的网络请求
     */
    private suspend fun createFamily(avatarUrl: String, name: String): Result<Any?> = suspendCoroutine { continuation ->
        MainApplication.AppAccessor.viewModel.requestNoHandler(
            block = {
                repository.createFamily(avatarUrl, name)
            },
            success = { familySetting ->
                continuation.resume(Result.success(familySetting))
            },
            error = { errMessage, errCode, errMsg ->
                continuation.resume(Result.failure(Exception("Create family failed")))
            }
        )
    }
}
