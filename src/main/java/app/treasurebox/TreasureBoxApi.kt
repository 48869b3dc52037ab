/*
 * Declares one Retrofit suspend POST to activity/v1/treasure_box_overview that takes a JsonObject
 * body and decodes a TreasureBoxEntryBean inside ApiResponse.
 */
package app.treasurebox

import com.google.gson.JsonObject
import os.social.android.request.data.ApiResponse
import os.social.android.task.treasure_box.TreasureBoxEntryBean
import retrofit2.http.Body
import retrofit2.http.POST

interface TreasureBoxApi {
    @POST("activity/v1/treasure_box_overview")
    suspend fun getTreasureBoxOverview(
        @Body jsonObject: JsonObject
    ): ApiResponse<TreasureBoxEntryBean>
}
