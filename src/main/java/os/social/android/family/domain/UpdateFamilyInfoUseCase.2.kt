package os.social.android.family.domain

import app.family.AppUtils
import os.social.android.MainApplication
import os.social.android.ext.launchGlobalIO
import os.social.android.ext.request
import os.social.android.family.data.FamilyInfoUpdateParam
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class UpdateFamilyInfoUseCase(
    private val api: AppUtils,
    private val repository: GetMyFamilyInfoUseCase
) {

    suspend operator fun invoke(param: FamilyInfoUpdateParam): Result<Unit> {
        val result = updateFamily(param)
        if (result.isSuccess) {
            // The refresh is started in a global IO coroutine and not awaited, so the result can
            // return before cached family info reflects the update.
            launchGlobalIO {
                repository()
            }
        }
        return result
    }

    /**
     * Failures carry "errorCode: originContent" as the message; success yields Unit.
     */
    private suspend fun updateFamily(param: FamilyInfoUpdateParam): Result<Unit> =
        suspendCoroutine { continuation ->
            MainApplication.instance.request(
                {
                    api.updateFamily(param)
                },
                { type, errorCode, isPrivateError, originContent ->
                    continuation.resume(Result.failure(Throwable("$errorCode: $originContent")))
                },
                successCallback = { response: Unit ->
                    continuation.resume(Result.success(response))
                }
            )
        }
}
