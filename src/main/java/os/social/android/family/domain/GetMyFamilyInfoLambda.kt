/*
 * Calls checkFamilyMember on the family API from FamilyApiProvider with no parameters and returns
 * its response unchanged, as a suspending no-argument function.
 */
package os.social.android.family.domain

import app.family.FamilyApi
import app.family.FamilyApiProvider
import os.social.android.family.data.MyFamilyInfoResponse
import os.social.android.request.data.ApiResponse

class GetMyFamilyInfoLambda(private val outer: GetMyFamilyInfoUseCase) : suspend () -> ApiResponse<MyFamilyInfoResponse> {

  override suspend fun invoke(): ApiResponse<MyFamilyInfoResponse> {
    var api: FamilyApi = FamilyApiProvider.familyApi
    return api.checkFamilyMember()
  }
}
