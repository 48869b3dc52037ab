package os.social.android.family.domain

import app.family.AppUtils
import app.family.FamilyApiProvider
import com.google.gson.JsonObject
import os.social.android.request.error.ApiException

/**
 * 解散家族用例
 */
class DisbandFamilyUseCase(
    private val repository: AppUtils
) {

    suspend operator fun invoke(familyId: String): Result<Any?> {
        // This calls exitFamily below, which sends the disband request (not the leave request
        // ExitFamilyUseCase makes).
        val result = exitFamily(familyId)

        // 成功时更新本地状态
        if (result.isSuccess) {
            // Local family state is cleared only after the request succeeds. A failure leaves it
            // unchanged.
            FamilyManager.exitFamily(null)
        }

        // A failure carries the exception thrown by the request.
        return result
    }

    /**
     * 执行退出家庭的网络请求
     *
     * Any exception from the disband call is returned as a failed Result.
     * So is an answer's error code, as an ApiException.
     */
    suspend fun exitFamily(familyId: String): Result<Any?> {
        return runCatching {
            FamilyApiProvider.familyApi.disbandFamily(
                JsonObject().apply {
                    // An empty id is sent as "0" instead of an empty value.
                    val actualFamilyId = if (familyId.isEmpty()) "0" else familyId
                    addProperty("family_id", actualFamilyId)
                }
            ).also { if (!it.isSuccess()) throw ApiException(it.code, it.msg) }
        }
    }
}
