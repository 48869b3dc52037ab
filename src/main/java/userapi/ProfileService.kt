package userapi

import com.google.gson.JsonObject

/** Profile reads of the user centre, by user id. */
class ProfileService(private val api: UserApi = UserApiProvider.get()) {
    /** scene "visit" counts the call as a profile visit. */
    suspend fun getProfile(uid: String, scene: String) = api.getProfile(JsonObject().apply {
        addProperty("userid", uid)
        addProperty("scene", scene)
    })

    /** One page of relation type [type] (0 friends, 1 following, 2 fans), starting at [index]. */
    suspend fun getRelationData(index: Long, type: Int) = api.getRelations(JsonObject().apply {
        addProperty("type", type)
        addProperty("index", index)
    })

    suspend fun getAccountBalances() = api.getAccountBalances()
}
