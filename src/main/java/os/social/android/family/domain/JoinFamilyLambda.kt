/*
 * Builds a JSON body and sends it through applyToFamily, returning that API response. The body
 * holds family_id, the AccountCenter user id and from_user_id, with an empty family or from-user
 * id sent as "0".
 */
package os.social.android.family.domain

import android.text.TextUtils
import app.family.FamilyApi
import app.family.FamilyApiProvider
import os.social.android.account.AccountCenter
import com.google.gson.JsonObject
import os.social.android.family.data.JoinFamilyResponse
import os.social.android.request.data.ApiResponse
import request.put

class JoinFamilyLambda(private val outer: JoinFamilyUseCase, private val familyId: String, private val fromUserId: String) : suspend () -> ApiResponse<JoinFamilyResponse> {

  override suspend fun invoke(): ApiResponse<JoinFamilyResponse> {
    var api: FamilyApi = FamilyApiProvider.familyApi

    var params: JsonObject = JsonObject()

    var key: String = "family_id"
    val id: String = familyId
    // Only a zero-length id becomes "0"; a blank id such as " " is sent as it is.
    val familyIdValue: String = if (id.length == 0) "0" else id
    params.put(key, familyIdValue)

    key = "user_id"
    // The user id is read from AccountCenter on each call, not passed to the constructor.
    val userId: String = AccountCenter.userId
    params.put(key, userId)

    key = "from_user_id"
    val fromId: String = fromUserId
    var isFromUserEmpty: Boolean = TextUtils.isEmpty(fromId)

    val userIdD = if (isFromUserEmpty) "0" else fromId
    params.put(key, userIdD)

    return api.applyToFamily(params)
  }
}
