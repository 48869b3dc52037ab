package os.social.android.family.domain

import app.family.FamilyApi
import app.family.FamilyApiProvider
import com.google.gson.JsonObject as RequestParams

class RequestMyFamilySettingInfoLambda(private val outer: GetMyFamilySettingInfo) :
    suspend () -> Any {

  /**
   * The family id is read on every call, so each request uses the current value.
   */
  override suspend fun invoke(): Any {
    var s: String = FamilyManager.getFamilyId()
    var api: FamilyApi = FamilyApiProvider.getFamilyApi()
    var params: RequestParams = RequestParams()
    var key: String = "family_id"
    // An empty family id is sent as "0"
    params.put(key, if (s.length == 0) "0" else s)

    return api.getFamilySettings(params)
  }
}
