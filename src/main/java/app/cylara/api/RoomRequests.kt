/*
 * Wraps selected CylaRaApi endpoints in methods that take plain arguments, build a JSON body with
 * the imported put extension, and forward it through CylaRaApiProvider.getApi(). Each method
 * returns the endpoint's ApiResponse unchanged and keeps no state between calls. In methods with
 * nullable arguments, a null argument is left out of the body rather than sent as JSON null. Key
 * spelling differs by endpoint: the game calls use room_id, while the others use roomid.
 */
package app.cylara.api

import app.callback.LanguageDetector
import os.social.android.request.data.ApiResponse
import os.social.android.request.data.cylara.CylaRaList
import os.social.android.request.data.cylara.CylaRaMember
import os.social.android.request.data.cylara.CylaRaProfile
import os.social.android.request.data.cylara.PunishType
import os.social.android.request.data.cylara.RoomBaseConfig
import com.google.gson.JsonObject
import request.put

/**
 * 聊天室扩展接口
 */
class RoomRequests {

    /**
     * 取消房间管理员（set = false）
     */
    suspend fun setManager(sid: String?, roomId: String?, userId: String?): ApiResponse<Any> {
        val params = JsonObject()
        params.put("set", false)
        // sid is dropped when it is null, empty or whitespace-only, but roomid and userid are
        // dropped only when null, so roomId "" is still sent as "roomid": "".
        if (!sid.isNullOrBlank()) params.put("sid", sid)
        roomId?.let { params.put("roomid", it) }
        userId?.let { params.put("userid", it) }
        return CylaRaApiProvider.getApi().setManager(params)
    }

    suspend fun cancelPunish(sid: String?, roomId: String?, userId: String?, type: PunishType): ApiResponse<Any>{
        val params = JsonObject()
        if (!sid.isNullOrBlank()) params.put("sid", sid)
        roomId?.let { params.put("roomid", it) }
        userId?.let { params.put("userid", it) }
        // The value is the enum constant's name, which ties the wire value to the Kotlin
        // identifier.
        params.put("type", type.name)
        return CylaRaApiProvider.getApi().cancelPunish(params)
    }

    /**
     * 游戏 Start / End
     */
    suspend fun startOrEndGame(
        sid: String,
        roomId: String,
        action: Int,
        gameType: Int
    ): ApiResponse<Any> {
        val params = JsonObject()
        params.put("sid", sid)
        // This endpoint expects room_id, not roomid; using the other spelling would send a key it
        // does not read.
        params.put("room_id", roomId)
        params.put("action", action)
        params.put("game_type", gameType)
        return CylaRaApiProvider.getApi().startOrEndGame(params)
    }

    /**
     * 游戏进入 / 离开
     */
    suspend fun enterOrLeaveGame(
        sid: String,
        roomId: String,
        action: Int,
        gameType: Int
    ): ApiResponse<Any> {
        val params = JsonObject()
        params.put("sid", sid)
        params.put("room_id", roomId)
        params.put("action", action)
        params.put("game_type", gameType)
        return CylaRaApiProvider.getApi().enterOrLeaveGameRoom(params)
    }

    /**
     * 房间列表
     */
    suspend fun loadRoomList(
        lastIndex: Int,
        type: Int = 0
    ): ApiResponse<CylaRaList> {
        // Built with newRequestParams() instead of a bare JsonObject, unlike every other
        // request in this object.
        val params = LanguageDetector.newHttpClient(this)
        params.put("lastIndex", lastIndex)
        params.put("type", type)
        // subType is always 0 here; only type can be chosen, and it defaults to 0.
        params.put("subType", 0)
        return CylaRaApiProvider.getApi().getRoomList(params)
    }

    /**
     * 获取用户信息
     */
    suspend fun getRoomUserInfo(
        sid: String,
        roomId: String?,
        userId: String?
    ): ApiResponse<CylaRaMember?> {
        val params = JsonObject()
        // sid is non-null in this signature, so only the blank check applies: "" or " " leaves sid
        // out of the body.
        if (!sid.isBlank()) params.put("sid", sid)
        roomId?.let { params.put("roomid", it) }
        userId?.let { params.put("userid", it) }
        return CylaRaApiProvider.getApi().getRoomUserInfo(params)
    }

    /**
     * 邀请上麦
     */
    suspend fun inviteUpMic(
        userId: String,
        sid: String,
        roomId: String?,
        pos: Int?
    ): ApiResponse<Any> {
        val params = JsonObject()
        // userid is added even when empty, while a blank sid is skipped and pos is added only when
        // non-null.
        params.put("userid", userId)
        if (!sid.isBlank()) params.put("sid", sid)
        roomId?.let { params.put("roomid", it) }
        pos?.let { params.put("pos", it) }
        return CylaRaApiProvider.getApi().inviteUpMic(params)
    }

    /**
     * 修改房间类型
     */
    suspend fun resetRoomType(
        roomId: String,
        sid: String,
        config: RoomBaseConfig
    ): ApiResponse<Any> {
        val params = JsonObject().apply {
            put("roomid", roomId)
            put("sid", sid)
            // Copies both parts of RoomBaseConfig into separate keys, so the server receives type
            // and subType as two fields.
            put("room_type", config.type)
            put("room_sub_type", config.subType)
        }

        return CylaRaApiProvider.getApi().resetRoomType(params)
    }

    /**
     * 修改房间信息
     */
    suspend fun updateRoom(
        field: String,
        data: String,
        roomId: String,
        sid: String
    ): ApiResponse<CylaRaProfile> {
        val params = JsonObject().apply {
            // field and data are forwarded exactly as given; nothing here checks that field names
            // a property the endpoint accepts.
            put("field", field)
            put("data", data)
            put("roomid", roomId)
            put("sid", sid)
        }
        return CylaRaApiProvider.getApi().updateRoom(params)
    }

}
