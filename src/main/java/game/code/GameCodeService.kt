/*
 * Declares one Retrofit endpoint that posts a JSON body and suspends until the wrapped game-code
 * response arrives.
 */
package game.code

import retrofit2.http.Body
import retrofit2.http.POST
import com.google.gson.JsonObject
import os.social.android.request.data.ApiResponse
import os.social.android.request.data.game.GameCode

interface GameCodeService {
    @POST("game/v1/get_sud_code")
    suspend fun fetchSudCode(
        @Body parameters: JsonObject
    ): ApiResponse<GameCode>
}
