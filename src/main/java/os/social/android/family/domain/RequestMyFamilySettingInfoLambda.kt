/*
 * Sends FamilyManager's current family id as family_id in a JSON body to getFamilySettings and
 * returns the API response unchanged.
 */
package os.social.android.family.domain

import app.family.FamilyApi
import app.family.FamilyApiProvider
import com.google.gson.JsonObject
import os.social.android.family.data.FamilySettingInfo
import os.social.android.request.data.ApiResponse
import request.put

class RequestMyFamilySettingInfoLambda(private val outer: GetMyFamilySettingInfo) :
    suspend () -> ApiResponse<FamilySettingInfo> {

  override suspend fun invoke(): ApiResponse<FamilySettingInfo> {
    // The family id is read from FamilyManager on every call, so it is the value held at that
    // moment.
    var s: String = FamilyManager.familyId
    var api: FamilyApi = FamilyApiProvider.familyApi
    var params: JsonObject = JsonObject()
    var key: String = "family_id"
    // An empty family id is sent as "0"
    params.put(key, if (s.length == 0) "0" else s)

    return api.getFamilySettings(params)
  }
}
