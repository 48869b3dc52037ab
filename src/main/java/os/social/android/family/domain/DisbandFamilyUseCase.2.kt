package os.social.android.family.domain

import app.family.FamilyRepository
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import os.social.android.MainApplication
import os.social.android.ext.request

/**
 * 解散家庭用例
 */
class DisbandFamilyUseCase(
    private val repository: FamilyRepository
) {
    suspend operator fun invoke(familyId: String): Result<Any?> {
        // This calls repository.exitFamily, the same request ExitFamilyUseCase makes.
        val result = exitFamily(familyId)
        
        // 成功时更新本地状态
        if (result.isSuccess) {
            // Local family state is cleared only after the request succeeds. A failure leaves it
            // unchanged.
            FamilyManager.exitFamily(null)
        }
        
        // A failure carries a fixed message. The server's error code and text are dropped.
        return result
    }
    
    /**
     * 执行退出家庭的网络请求
     */
    private suspend fun exitFamily(familyId: String): Result<Any?> = suspendCoroutine { continuation ->
        MainApplication.AppAccessor.viewModel.request(
            block = {
                repository.exitFamily(familyId)
            },
            success = { myFamily ->
                continuation.resume(Result.success(myFamily))
            },
            error = { errMessage, errCode, errMsg ->
                continuation.resume(Result.failure(Exception("Exit family failed")))
            }
        )
    }
}
