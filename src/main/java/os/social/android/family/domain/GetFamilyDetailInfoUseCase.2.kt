package os.social.android.family.domain

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import os.social.android.MainApplication
import os.social.android.ext.request
import os.social.android.family.data.FamilyChatResponse
import app.family.AppUtils

class GetFamilyDetailInfoUseCase(private val repository: AppUtils) {

    /**
     * Resumes exactly once from the success or failure callback. If neither runs, the caller stays
     * suspended.
     */
    suspend fun getMembers(familyId: String): Result<Any> =
        suspendCoroutine { continuation ->
            val viewModel = MainApplication.getAppViewModel()
            viewModel.request(
                { repository.fetchMembers(familyId) },
                { continuation.resume(Result.success(it)) },  // 成功时恢复协程
                { continuation.resume(Result.failure(it)) }   // 失败时恢复协程
            )
        }

    suspend operator fun invoke(familyId: String): Result<Any> {
        val result = getMembers(familyId)

        result.onSuccess {
            // Throws if the payload is not a FamilyChatResponse. The cache is only overwritten
            // when familyInfo is non-null.
            it as FamilyChatResponse
            it.familyInfo?.let { FamilyManager.myFamilyInfoCache = it }
        }
        return result
    }

}
