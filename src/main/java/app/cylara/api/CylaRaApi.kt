/*
 * Declares the voice-room service's HTTP endpoints as Retrofit suspend functions, covering room
 * lists, entry and exit, mic seats, PK battles, red envelopes, punishments, games and emoji.
 * CylaRaApiProvider builds the single implementation, and RoomRequests assembles JsonObject bodies
 * and forwards them here. Each call suspends until the reply is decoded into ApiResponse with the
 * payload type named in its signature. Because the return type is the decoded body rather than
 * Retrofit's Response, a non-2xx status is thrown as an HttpException, so callers must catch it.
 */
package app.cylara.api

import os.social.android.cylara.data.CylaRaCommonParam
import os.social.android.cylara.data.CylaRaCustomEventBookParam
import os.social.android.cylara.data.CylaRaCustomEventRoomParam
import os.social.android.cylara.data.CylaRaCustomEventRoomResponse
import os.social.android.cylara.data.CylaRaLockResponse
import os.social.android.cylara.data.CylaRaMicInfoResponse
import os.social.android.cylara.data.CylaRaPwdCheckResponse
import os.social.android.cylara.data.CylaRaSendMessageParam
import os.social.android.cylara.pk.data.CylaRaPkCommonParam
import os.social.android.cylara.pk.data.CylaRaPkConfigResponse
import os.social.android.cylara.pk.data.CylaRaPkContributorsRankResponse
import os.social.android.cylara.pk.data.CylaRaPkResponse
import os.social.android.cylara.pk.data.CylaRaPkStartParam
import os.social.android.cylara.redpacket.data.CylaRaRedPacketListResponse
import os.social.android.cylara.redpacket.data.CylaRaRedPacketOpenResponse
import os.social.android.cylara.redpacket.data.CylaRaRedPacketRebateGiftParam
import os.social.android.cylara.redpacket.data.CylaRaRedPacketReceiveHistoryParam
import os.social.android.cylara.redpacket.data.CylaRaRedPacketReceiveParam
import os.social.android.cylara.redpacket.data.CylaRaRedPacketSendConfigResponse
import os.social.android.cylara.redpacket.data.CylaRaRedPacketSendParam
import os.social.android.request.data.ApiResponse
import os.social.android.request.data.cylara.ApplyMicInfo
import os.social.android.request.data.cylara.CylaRaConfig
import os.social.android.request.data.cylara.CylaRaEmojiResponse
import os.social.android.request.data.cylara.CylaRaGameList
import os.social.android.request.data.cylara.CylaRaHistoryList
import os.social.android.request.data.cylara.CylaRaInfo
import os.social.android.request.data.cylara.CylaRaInteractiveConfigResponse
import os.social.android.request.data.cylara.CylaRaList
import os.social.android.request.data.cylara.CylaRaMember
import os.social.android.request.data.cylara.CylaRaMemberList
import os.social.android.request.data.cylara.CylaRaProfile
import os.social.android.request.data.cylara.CylaRaPunishList
import os.social.android.request.data.cylara.CylaRaSimpleInfo
import os.social.android.request.data.cylara.CylaRaTopList
import os.social.android.request.data.cylara.RoomRankInfo
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every endpoint is a POST with a path relative to the service base. Most take a JsonObject
 * body, so field names and value types are not checked at compile time.
 */
interface CylaRaApi {

    /**
     * RoomRequests.loadRoomList calls this endpoint with lastIndex, type and subType in the body.
     */
    @POST("room/room_list")
    suspend fun getRoomList(@Body parameters: JsonObject): ApiResponse<CylaRaList>

    /**
     * Returns the smaller CylaRaSimpleInfo, while startRoom and getRoomDetail decode the fuller
     * CylaRaInfo.
     */
    @POST("room/room_info")
    suspend fun getRoomInfo(@Body parameters: JsonObject): ApiResponse<CylaRaSimpleInfo>

    /**
     * One of three endpoints with no body, along with getMultipleRankList and getCreatedRoom, so
     * nothing in the request names a room.
     */
    @POST("room/clear_room_history")
    suspend fun clearRoomHistory(): ApiResponse<Any>

    /**
     * getPkInfo, endRoomPk and getPkContributionRank share CylaRaPkCommonParam. checkRoomPk
     * takes the general CylaRaCommonParam instead.
     */
    @POST("room/room_pk_info")
    suspend fun getPkInfo(@Body param: CylaRaPkCommonParam): ApiResponse<CylaRaPkResponse>

    /**
     * Typed bodies like this one are serialized from the fields of the param class, so changing
     * CylaRaPkCommonParam changes the JSON of all three PK calls that share it.
     */
    @POST("room/end_room_pk")
    suspend fun endRoomPk(@Body param: CylaRaPkCommonParam): ApiResponse<Any>

    @POST("room/reject_inviter")
    suspend fun rejectInviter(@Body parameters: JsonObject): ApiResponse<Any>

    @POST("room/room_pk_contribution_rank")
    suspend fun getPkContributionRank(@Body param: CylaRaPkCommonParam): ApiResponse<CylaRaPkContributorsRankResponse>

    @POST("room/check_room_pk")
    suspend fun checkRoomPk(@Body param: CylaRaCommonParam): ApiResponse<CylaRaPkConfigResponse>

    /**
     * An ApiResponse<Any> result means no model class is mapped for the payload, so callers get
     * only an untyped value.
     */
    @POST("room/start_room_pk")
    suspend fun startRoomPk(@Body param: CylaRaPkStartParam): ApiResponse<Any>

    @POST("room/send_msg")
    suspend fun sendMessage(@Body param: CylaRaSendMessageParam): ApiResponse<Any>

    @POST("room/room_history")
    suspend fun getRoomHistory(@Body parameters: JsonObject): ApiResponse<CylaRaHistoryList>

    /**
     * Returns a bare List inside the wrapper, unlike the other list endpoints, which decode into a
     * container type such as CylaRaMemberList.
     */
    @POST("room/multiple_rank_list")
    suspend fun getMultipleRankList(): ApiResponse<List<RoomRankInfo>>

    /**
     * Lives under gift/v1 rather than room/, although its body type comes from the redpacket
     * package.
     */
    @POST("gift/v1/rebate_gift")
    suspend fun rebateGift(@Body parameters: CylaRaRedPacketRebateGiftParam): ApiResponse<Any>

    /**
     * Despite the getter name, the payload is typed Any, so any prize data reaches callers
     * unmapped.
     */
    @POST("room/lucky_gift_prise")
    suspend fun getLuckyGiftPrize(@Body parameters: JsonObject): ApiResponse<Any>

    @POST("room/hand_out_red_envelopes")
    suspend fun sendRedEnvelopes(@Body param: CylaRaRedPacketSendParam): ApiResponse<Any>

    /**
     * receiveRedEnvelope and getRedEnvelopeReceiveRecord decode the same
     * CylaRaRedPacketOpenResponse, so changing that type affects both.
     */
    @POST("room/receive_red_envelopes")
    suspend fun receiveRedEnvelope(@Body param: CylaRaRedPacketReceiveParam): ApiResponse<CylaRaRedPacketOpenResponse>

    /**
     * Decodes a list response, whereas getRedEnvelopeReceiveRecord at the same prefix decodes
     * CylaRaRedPacketOpenResponse.
     */
    @POST("room/red_envelopes_receive_list")
    suspend fun getRedEnvelopeReceiveList(@Body parameters: JsonObject): ApiResponse<CylaRaRedPacketListResponse>

    @POST("room/red_envelopes_receive_record")
    suspend fun getRedEnvelopeReceiveRecord(@Body param: CylaRaRedPacketReceiveHistoryParam): ApiResponse<CylaRaRedPacketOpenResponse>

    @POST("room/verify_room_password")
    suspend fun verifyRoomPassword(@Body parameters: JsonObject): ApiResponse<CylaRaPwdCheckResponse>

    /**
     * Only here is the payload type nullable, so a reply without a member decodes to null data
     * instead of failing.
     */
    @POST("room/room_user_info")
    suspend fun getRoomUserInfo(@Body parameters: JsonObject): ApiResponse<CylaRaMember?>

    @POST("room/room_rank_enter")
    suspend fun getRoomRankList(@Body parameters: JsonObject): ApiResponse<CylaRaTopList>

    /**
     * turnOnMic and turnOffMic take free-form JsonObject bodies, so their keys are fixed only by
     * the code that builds them.
     */
    @POST("room/turnon_mic")
    suspend fun turnOnMic(@Body parameters: JsonObject): ApiResponse<Any>

    @POST("room/turnoff_mic")
    suspend fun turnOffMic(@Body parameters: JsonObject): ApiResponse<Any>

    /**
     * getOnlineList and getUpMicApplyList both decode into CylaRaMemberList.
     */
    @POST("room/online_list")
    suspend fun getOnlineList(@Body parameters: JsonObject): ApiResponse<CylaRaMemberList>

    @POST("room/up_mic_apply_list")
    suspend fun getUpMicApplyList(@Body parameters: JsonObject): ApiResponse<CylaRaMemberList>

    @POST("room/up_mic_apply")
    suspend fun applyUpMic(@Body parameters: JsonObject): ApiResponse<Any>

    @POST("room/lock_mic")
    suspend fun lockMic(@Body  parameters: JsonObject): ApiResponse<Any>

    /**
     * Unlike the other mic-seat calls, this one takes the typed CylaRaCommonParam rather than a
     * JsonObject.
     */
    @POST("room/get_mic_info")
    suspend fun getMicInfo(@Body  param: CylaRaCommonParam): ApiResponse<CylaRaMicInfoResponse>

    /**
     * Among the mic-seat writes, only upMic decodes a typed payload, ApplyMicInfo.
     */
    @POST("room/up_mic")
    suspend fun upMic(@Body parameters: JsonObject): ApiResponse<ApplyMicInfo>

    @POST("room/down_mic")
    suspend fun downMic(@Body parameters: JsonObject): ApiResponse<Any>

    @POST("room/hand_out_red_envelopes_check")
    suspend fun checkRedEnvelopes(@Body parameters: JsonObject): ApiResponse<Any>

    @POST("room/get_red_envelope_config")
    suspend fun getRedEnvelopeConfig(@Body parameters: JsonObject): ApiResponse<CylaRaRedPacketSendConfigResponse>

    /**
     * RoomRequests.setManager always sends set=false, so granting manager rights needs a body
     * built elsewhere with set=true.
     */
    @POST("room/set_manager")
    suspend fun setManager(@Body parameters: JsonObject): ApiResponse<Any>

    @POST("room/up_mic_audit")
    suspend fun auditUpMic(@Body parameters: JsonObject): ApiResponse<Any>

    @POST("room/start")
    suspend fun startRoom(@Body parameters: JsonObject): ApiResponse<CylaRaInfo>

    /**
     * Returns an CylaRaProfile, the same type enterRoom returns.
     */
    @POST("room/update")
    suspend fun updateRoom(@Body parameters: JsonObject): ApiResponse<CylaRaProfile>

    /**
     * RoomRequests.resetRoomType fills this body with roomid, sid, room_type and room_sub_type.
     */
    @POST("room/reset_room_type")
    suspend fun resetRoomType(@Body parameters: JsonObject): ApiResponse<Any>

    /**
     * Shares CylaRaProfile with updateRoom, so changing that type affects both entering a room and
     * editing it.
     */
    @POST("room/enter")
    suspend fun enterRoom(@Body parameters: JsonObject): ApiResponse<CylaRaProfile>

    @POST("room/invite_enter_room")
    suspend fun inviteEnterRoom(@Body parameters: JsonObject): ApiResponse<Any>

    @POST("room/leave")
    suspend fun leaveRoom(@Body parameters: JsonObject): ApiResponse<Any>

    @POST("room/room_is_lock")
    suspend fun isRoomLocked(@Body parameters: JsonObject): ApiResponse<CylaRaLockResponse>

    @POST("room/heartbeat")
    suspend fun heartbeat(@Body parameters: JsonObject): ApiResponse<Any>

    @POST("room/interaction_game")
    suspend fun getInteractionGame(@Body parameters: JsonObject): ApiResponse<CylaRaInteractiveConfigResponse>

    @POST("room/punish")
    suspend fun punishMember(@Body parameters: JsonObject): ApiResponse<Any>

    /**
     * RoomRequests.cancelPunish sends the PunishType constant's name as the type value, so
     * renaming a constant changes what this endpoint receives.
     */
    @POST("room/cancel_punish")
    suspend fun cancelPunish(@Body parameters: JsonObject): ApiResponse<Any>

    /**
     * Search results reuse CylaRaHistoryList, the same type as room history.
     */
    @POST("room/room_search")
    suspend fun searchRoom(@Body parameters: JsonObject): ApiResponse<CylaRaHistoryList>

    @POST("room/detail")
    suspend fun getRoomDetail(@Body parameters: JsonObject): ApiResponse<CylaRaInfo>

    /**
     * Takes no body and decodes CylaRaConfig.
     */
    @POST("room/room_created")
    suspend fun getCreatedRoom(): ApiResponse<CylaRaConfig>

    @POST("room/get_emoji_list")
    suspend fun getEmojiList(@Body parameters: JsonObject): ApiResponse<CylaRaEmojiResponse>

    @POST("room/send_emoji")
    suspend fun sendEmoji(@Body parameters: JsonObject): ApiResponse<Any>

    /**
     * getBelmeNexList and getSudConfig decode into the same CylaRaGameList type.
     */
    @POST("game/v1/get_sud_gamelist")
    suspend fun getBelmeNexList(@Body parameters: JsonObject): ApiResponse<CylaRaGameList>

    @POST("game/v1/get_sud_config")
    suspend fun getSudConfig(@Body parameters: JsonObject): ApiResponse<CylaRaGameList>

    /**
     * RoomRequests uses the key room_id for this call and for enterOrLeaveGameRoom, while the
     * other room calls it builds use roomid, so keys must be matched per endpoint.
     */
    @POST("room/game_start_end")
    suspend fun startOrEndGame(@Body parameters: JsonObject): ApiResponse<Any>

    @POST("room/enter_leave_game_room")
    suspend fun enterOrLeaveGameRoom(@Body parameters: JsonObject): ApiResponse<Any>

    @POST("room/follow_room_opt")
    suspend fun followRoom(@Body parameters: JsonObject): ApiResponse<Any>

    @POST("room/activity_room_list")
    suspend fun getActivityRoomList(@Body param: CylaRaCustomEventRoomParam): ApiResponse<CylaRaCustomEventRoomResponse>

    @POST("room/book_activity_room_opt")
    suspend fun bookActivityRoom(@Body param: CylaRaCustomEventBookParam): ApiResponse<Any>

    /**
     * RoomRequests.inviteUpMic always sends userid and adds pos only when it is given.
     */
    @POST("room/up_mic_invite")
    suspend fun inviteUpMic(@Body parameters: JsonObject): ApiResponse<Any>

    @POST("room/punish_list")
    suspend fun getPunishList(@Body parameters: JsonObject): ApiResponse<CylaRaPunishList>
}
