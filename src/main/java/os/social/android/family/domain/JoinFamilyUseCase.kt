/*
 * Joins a family by turning a callback-based request into a suspend call, and returns that
 * request's result in every case. Only when the join succeeds with a status other than reviewing
 * does it load the caller's family info, pass it to FamilyManager, and run a further step on the
 * IO dispatcher.
 */
package os.social.android.family.domain

import app.family.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import os.social.android.MainApplication
import os.social.android.common.request
import os.social.android.family.data.FamilyJoinStatus
import os.social.android.family.data.JoinFamilyResponse
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class JoinFamilyUseCase(
    private val api: AppUtils,
    private val repository: GetMyFamilyInfoUseCase
) {

    suspend operator fun invoke(familyId: String, inviteCode: String): Result<JoinFamilyResponse> {
        val result = joinFamily(familyId, inviteCode)
        // A failed request, or one still in the reviewing status, returns at once so no local
        // family state is changed.
        if (result.isFailure || result.getOrThrow().applyStatus == FamilyJoinStatus.REVIEWING.status) {
            return result
        }
        // If the family info cannot be loaded, the successful join result is still returned and
        // the later steps are skipped.
        val familyInfo = repository().getOrNull()?.familyInfo ?: return result
        FamilyManager.joinFamily(familyInfo, true, "join")
        withContext(Dispatchers.IO) {
            JoinFamilyUserInfoLambda()(this)
        }
        return result
    }

    /**
     * Whichever callback fires resumes the coroutine, and an error becomes a failure whose message
     * is the error code and message joined by a colon.
     */
    private suspend fun joinFamily(
        familyId: String,
        inviteCode: String
    ): Result<JoinFamilyResponse> = suspendCoroutine { continuation ->
        MainApplication.viewModel.request(
            JoinFamilyLambda(this, familyId, inviteCode),
            { response: JoinFamilyResponse ->
                continuation.resume(Result.success(response))
            },
            { e ->
                continuation.resume(Result.failure(Throwable("${e.code}: ${e.errorMsg}")))
            }
        )
    }

}
