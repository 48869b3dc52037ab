package os.social.android.family.domain

import app.family.AppUtils
import app.family.FamilyApiProvider
import j3.o_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.lifecycle.ActivityLifecycleBridge
import os.social.android.family.data.FamilyInfoResponse

/**
 * 创建家族用例
 */
class CreateFamilyUseCase(
    private val repository: AppUtils
) {

    /**
     * Opens the new family's chat only when the call returns a FamilyInfoResponse. Any other
     * outcome, including failure, is returned unchanged.
     */
    suspend operator fun invoke(familyName: String, familyLabel: String): Result<Any?> {
        val result = createFamily(familyName, familyLabel)
        val response = result.getOrNull() as? FamilyInfoResponse
        if (response == null) return result
        // Opens the chat of the created family from the top activity
        withContext(Dispatchers.Main) {
            // With no top activity, no chat opens, but the successful result is still returned.
            ActivityLifecycleBridge.getTopActivity()?.let { activity ->
                os.social.android.family.activity.FamilyChatActivity.Launcher.start(
                    activity,
                    response.familyId
                )
            }
        }
        return result
    }

    suspend fun createFamily(
        familyName: String,
        familyLabel: String
    ): Result<Any?> {
        // Exceptions from the API call become a failed Result instead of propagating.
        return runCatching {
            FamilyApiProvider.getFamilyApi().createFamily(
                o_2().apply {
                    f("nick", familyName)
                    f("cover", familyLabel)
                }
            )
        }
    }
}
