/*
 * Fetches a family's info by id through the shared family API and returns its data payload in a
 * Result, so callers receive failures as values rather than exceptions.
 */
package os.social.android.family.domain

import app.family.AppUtils
import app.family.FamilyApiProvider
import javax.inject.Inject
import os.social.android.family.data.FamilyChatResponse
import com.google.gson.JsonObject

class GetFamilyDetailInfoUseCase @Inject constructor(private val repository: AppUtils) {


    suspend fun getMembers(familyId: String): Result<FamilyChatResponse?> {
        return try {
            val requestParams = JsonObject().apply {
                // An empty family id is sent as "0"
                addProperty("family_id", familyId.ifEmpty {
                    "0"
                })
            }
            val result = FamilyApiProvider.familyApi.getFamilyInfo(requestParams)
            // The payload may be null, which gives a success that holds null.
            Result.success(result.data)
        } catch (e: Exception) {
            Result.failure(e)
        }

    }

    /**
     * Lets callers run the use case as useCase(id).
     */
    suspend operator fun invoke(id: String) = getMembers(id)

}
