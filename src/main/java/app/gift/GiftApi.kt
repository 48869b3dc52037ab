package app.gift

import app.network.ClientFactory
import com.google.gson.JsonObject
import os.social.android.giftknapsack.data.BagResponse
import os.social.android.request.data.ApiResponse
import os.social.android.request.data.giftknapsack.GiftGroupInfo
import os.social.android.request.data.giftknapsack.GiftInfo
import retrofit2.http.Body
import retrofit2.http.POST

/** The gift endpoints: a scene's gift tabs, the caller's bag and sending ({scene, ...} bodies). */
interface GiftApi {
    @POST("gift/v1/gift_list")
    suspend fun getGiftList(@Body params: JsonObject): ApiResponse<List<GiftGroupInfo>>

    /** The tabs of every scene ({scene: "all"}), read to preload their animations. */
    @POST("gift/v1/gift_list")
    suspend fun getAllGiftGroupList(@Body params: JsonObject): ApiResponse<List<GiftGroupInfo>>

    @POST("gift/v1/bag_list")
    suspend fun getBagList(@Body params: JsonObject): ApiResponse<BagResponse>

    /** The sent gift as the receivers get it; the price (or a bag item) is taken from the sender. */
    @POST("gift/v1/send_gift")
    suspend fun sendGift(@Body params: JsonObject): ApiResponse<GiftInfo>
}

object GiftApiHolder {
    val service: GiftApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ClientFactory.createService(GiftApi::class.java)
    }
}
