package userapi

import com.google.gson.JsonObject

/** Following users, their short info and the caller's outfits, by plain arguments. */
class FollowRepository(private val api: UserApi = UserApiProvider.get()) {
    suspend fun follow(uid: String) = api.follow(JsonObject().apply { addProperty("userid", uid) })

    suspend fun getUserInfo(uid: String) = api.getUserInfo(JsonObject().apply { addProperty("userid", uid) })

    /** type: PropTypeAvatarFrame, PropTypeRide, PropTypeChatBubbles. */
    suspend fun getOutfitList(type: String) = api.getOutfitList(JsonObject().apply { addProperty("type", type) })
}
