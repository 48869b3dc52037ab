/*
 * Declares the family feature's HTTP endpoints as suspend POST calls, each returning an
 * ApiResponse envelope around a typed payload. Paths are relative to the base URL of the Retrofit
 * client that implements the interface, and callers obtain that instance through
 * FamilyApiProvider. Under Retrofit's suspend handling, network failures throw in the calling
 * coroutine, as do non-2xx responses, which throw HttpException. Most bodies are JsonObjects whose
 * keys each caller chooses; a few endpoints take typed parameter objects instead.
 */
package app.family

import com.google.gson.JsonObject
import os.social.android.family.data.FamilyApplicantsInputParams
import os.social.android.family.data.FamilyApplicantsResponse
import os.social.android.family.data.FamilyApplyInfo
import os.social.android.family.data.FamilyChatResponse
import os.social.android.family.data.FamilyConfigResponse
import os.social.android.family.data.FamilyHallListParam
import os.social.android.family.data.FamilyHallResponse
import os.social.android.family.data.FamilyInfoResponse
import os.social.android.family.data.FamilyInfoUpdateParam
import os.social.android.family.data.FamilyManageCenterResponse
import os.social.android.family.data.FamilyMembersOnlineCountResponse
import os.social.android.family.data.FamilyMembersResponse
import os.social.android.family.data.FamilyNewUserWelcomeResponse
import os.social.android.family.data.FamilyPunishParam
import os.social.android.family.data.FamilyRoleChangeParam
import os.social.android.family.data.FamilySettingInfo
import os.social.android.family.data.FamilyUserCardInfo
import os.social.android.family.data.FamilyUserInfo
import os.social.android.family.data.JoinFamilyResponse
import os.social.android.family.data.MyFamilyInfoResponse
import os.social.android.request.data.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface FamilyApi {

    /**
     * The interface fixes only the path and the result type; the JSON keys are up to the caller,
     * as in fetchFamilyUserInfo.
     */
    @POST("family/v1/create_family")
    suspend fun createFamily(@Body param: JsonObject): ApiResponse<FamilyInfoResponse>

    /**
     * This call sends no request body.
     */
    @POST("family/v1/family_configs")
    suspend fun getFamilyConfigs(): ApiResponse<FamilyConfigResponse>

    /**
     * This is the only endpoint on a v2 path, and its parameters are a typed object rather than a
     * JsonObject.
     */
    @POST("family/v2/family_list")
    suspend fun getFamilyList(@Body param: FamilyHallListParam): ApiResponse<FamilyHallResponse>

    @POST("family/v1/patriarch_data_tips")
    suspend fun getPatriarchDataTips(@Body param: JsonObject): ApiResponse<FamilyManageCenterResponse>

    /**
     * The payload is typed Any, so typed callers get only the envelope around an untyped result.
     */
    @POST("family/v1/disband_family")
    suspend fun disbandFamily(@Body param: JsonObject): ApiResponse<Any>

    @POST("family/v1/transfer_family")
    suspend fun transferFamily(@Body param: JsonObject): ApiResponse<Any>

    /**
     * Like the configs and greet calls, this one posts without a body.
     */
    @POST("family/v1/is_family_member")
    suspend fun checkFamilyMember(): ApiResponse<MyFamilyInfoResponse>

    @POST("family/v1/family_info")
    suspend fun getFamilyInfo(@Body param: JsonObject): ApiResponse<FamilyChatResponse>

    @POST("family/v1/family_assign_roles")
    suspend fun assignRoles(@Body param: FamilyRoleChangeParam): ApiResponse<Any>

    @POST("family/v1/family_members_info")
    suspend fun getFamilyMembers(@Body param: JsonObject): ApiResponse<FamilyMembersResponse>

    @POST("family/v1/family_settings")
    suspend fun getFamilySettings(@Body param: JsonObject): ApiResponse<FamilySettingInfo>

    @POST("family/v1/leave_family")
    suspend fun leaveFamily(@Body param: JsonObject): ApiResponse<Any>

    @POST("family/v1/family_apply_list")
    suspend fun getFamilyApplicants(
        @Body param: FamilyApplicantsInputParams
    ): ApiResponse<FamilyApplicantsResponse>

    @POST("family/v1/family_apply")
    suspend fun applyToFamily(@Body param: JsonObject): ApiResponse<JoinFamilyResponse>

    @POST("family/v1/family_apply_info")
    suspend fun getFamilyApplyInfo(@Body param: JsonObject): ApiResponse<FamilyApplyInfo>

    @POST("family/v1/family_review")
    suspend fun reviewFamilyUser(@Body param: JsonObject): ApiResponse<FamilyUserInfo>

    @POST("family/v1/family_invite_join")
    suspend fun inviteJoinFamily(
        @Body param: JsonObject
    ): ApiResponse<Any>

    /**
     * Punishing and cancelling a punishment share the FamilyPunishParam body type.
     */
    @POST("family/v1/family_punish")
    suspend fun punishFamilyMember(@Body param: FamilyPunishParam): ApiResponse<Any>

    @POST("family/v1/family_cancel_punish")
    suspend fun cancelPunish(@Body param: FamilyPunishParam): ApiResponse<Any>

    /**
     * Settings are read with a JsonObject body but written with the typed FamilyInfoUpdateParam.
     */
    @POST("family/v1/family_update_settings")
    suspend fun updateFamilySettings(@Body param: FamilyInfoUpdateParam): ApiResponse<Any>

    @POST("family/v1/family_send_greet_msg")
    suspend fun sendGreetMessage(@Body param: JsonObject): ApiResponse<Any>

    @POST("family/v1/family_online")
    suspend fun getFamilyOnlineCount(@Body param: JsonObject): ApiResponse<FamilyMembersOnlineCountResponse>

    @POST("family/v1/family_greet")
    suspend fun getFamilyGreet(): ApiResponse<FamilyNewUserWelcomeResponse>

    @POST("family/v1/enter_family")
    suspend fun enterFamily(@Body param: JsonObject): ApiResponse<Any>

    /**
     * AppUtils.fetchFamilyUserInfo calls this with the keys family_id and user_id.
     */
    @POST("family/v1/family_userinfo")
    suspend fun getFamilyUserCard(@Body param: JsonObject): ApiResponse<FamilyUserCardInfo>
}
