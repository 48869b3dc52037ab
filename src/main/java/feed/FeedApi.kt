package feed

import app.network.ClientFactory
import os.social.android.main.data.GameList
import os.social.android.main.data.RoomTabsResponse
import os.social.android.request.data.ApiResponse
import os.social.android.request.data.home.RateBean
import retrofit2.http.POST

/** The main API's feed calls: the room hall's tabs, the game-room list and the exchange rates. */
interface FeedApi {
    @POST("room/room_tabs")
    suspend fun getRoomTabs(): ApiResponse<RoomTabsResponse>

    @POST("room/game_list")
    suspend fun getGameList(): ApiResponse<GameList>

    @POST("home/v1/exchange_rate_list")
    suspend fun getRateList(): ApiResponse<List<RateBean>>

    companion object {
        private val api by lazy { ClientFactory.createService(FeedApi::class.java) }

        fun getApi(): FeedApi = api
    }
}

/** The feed lists' holder the view models create (home feeds, room tabs, game rooms). */
class FeedPager
