/*
 * Fetches the current user's family info by turning the app view model's callback-based request
 * into a suspend call. On success it stores the entrance and the family info in FamilyManager,
 * then returns the same Result to the caller.
 */
package os.social.android.family.domain

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.logging.Logger
import os.social.android.MainApplication
import os.social.android.common.request
import os.social.android.family.data.MyFamilyInfoResponse
import app.family.AppUtils

class GetMyFamilyInfoUseCase(private val repository: AppUtils) {

    suspend fun getMyFamilyInfo(): Result<MyFamilyInfoResponse> =
        suspendCoroutine { continuation ->
            val viewModel = MainApplication.getAppViewModel()
            viewModel.request(
                GetMyFamilyInfoLambda(this),
                { continuation.resume(Result.success(it)) },  // 成功时恢复协程
                { continuation.resume(Result.failure(it)) }   // 失败时恢复协程
            )
        }
    
    suspend operator fun invoke(): Result<MyFamilyInfoResponse> {
        
        val result = getMyFamilyInfo()
        
        // A failure leaves FamilyManager untouched; on success the cache and the live field get
        // the same familyInfo object.
        result.onSuccess {
            it as MyFamilyInfoResponse
            FamilyManager.myFamilyEntrance = it.familyEntrance
            FamilyManager.myFamilyInfoCache = it.familyInfo
            FamilyManager.myFamilyInfo = it.familyInfo
            Logger.info("request my family info: $it")
        }

        return result
    }


}
