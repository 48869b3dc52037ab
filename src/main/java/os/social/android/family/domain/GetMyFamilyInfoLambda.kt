package os.social.android.family.domain

import app.family.FamilyApi
import app.family.FamilyApiProvider

/**
 * Returns the API's family-member check result unchanged.
 */
class GetMyFamilyInfoLambda(private val outer: GetMyFamilyInfoUseCase) : suspend () -> Any {

  override suspend fun invoke(): Any {
    var api: FamilyApi = FamilyApiProvider.getFamilyApi()
    return api.checkFamilyMember()
  }
}
