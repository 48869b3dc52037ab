package os.social.android.family.domain

import app.family.AppUtils
import app.family.FamilyApiProvider
import j3.o_2

/**
 * 退出家族用例
 */
class ExitFamilyUseCase(
    private val repository: AppUtils
) {

    suspend operator fun invoke(familyId: String): Result<Any?> {
        return exitFamily(familyId)
    }

    /**
     * Any exception from the leave call is returned as a failed Result.
     */
    suspend fun exitFamily(familyId: String): Result<Any?> {
        return runCatching {
            FamilyApiProvider.getFamilyApi().leaveFamily(
                o_2().apply {
                    // An empty id is sent as "0" instead of an empty value.
                    val actualFamilyId = if (familyId.isEmpty()) "0" else familyId
                    f("family_id", actualFamilyId)
                }
            )
        }
    }
}
