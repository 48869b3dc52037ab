package feed

import app.network.ClientFactory
import com.google.gson.JsonObject
import os.social.android.main.data.GameList
import os.social.android.main.data.RoomTabsResponse
import os.social.android.request.data.ApiResponse
import os.social.android.request.data.home.BannerInfoList
import os.social.android.request.data.home.HomeEntranceList
import os.social.android.request.data.home.PendantGuideBean
import os.social.android.request.data.home.RateBean
import os.social.android.request.data.home.VideoInfoList
import os.social.android.request.data.user.UserInfo
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The main API's feed calls: the room hall's tabs and the game-room list; the home tab's entrances,
 * recommended and nearby users ({page}), video feeds ({lastIndex}), banners ({position}), the pendant guide and exchange rates.
 */
interface FeedApi {
    @POST("room/room_tabs")
    suspend fun getRoomTabs(): ApiResponse<RoomTabsResponse>

    @POST("room/game_list")
    suspend fun getGameList(): ApiResponse<GameList>

    @POST("home/v1/entrance_list")
    suspend fun getHomeEntranceList(): ApiResponse<HomeEntranceList>

    @POST("home/v1/recommend_list")
    suspend fun getRecommendUserList(@Body params: JsonObject): ApiResponse<List<UserInfo>>

    @POST("home/v1/nearby_list")
    suspend fun getNearbyUserList(@Body params: JsonObject): ApiResponse<List<UserInfo>>

    @POST("home/v1/video_feeds")
    suspend fun fetchVideoFeeds(@Body params: JsonObject): ApiResponse<VideoInfoList>

    @POST("home/v1/banner_list")
    suspend fun fetchBanner(@Body params: JsonObject): ApiResponse<BannerInfoList>

    @POST("home/v1/pendant_guide")
    suspend fun getPendantGuide(): ApiResponse<PendantGuideBean>

    @POST("home/v1/rate_list")
    suspend fun getRateList(): ApiResponse<List<RateBean>>

    companion object {
        private val service by lazy { ClientFactory.createService(FeedApi::class.java) }

        fun getApi(): FeedApi = service
    }
}

/** The feed lists' holder the view models create (home feeds, room tabs, game rooms): the home user lists by page. */
class FeedPager {
    suspend fun getRecommendUserList(page: Int) = FeedApi.getApi().getRecommendUserList(JsonObject().apply { addProperty("page", page) })

    suspend fun getNearbyUserList(page: Int) = FeedApi.getApi().getNearbyUserList(JsonObject().apply { addProperty("page", page) })
}
