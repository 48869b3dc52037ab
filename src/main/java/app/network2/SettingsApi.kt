/*
 * Retrofit contract that posts a JSON settings object and suspends until ApiResponse<Settings>
 * arrives.
 */
package app.network2

import retrofit2.http.Body
import retrofit2.http.POST
import com.google.gson.JsonObject
import os.social.android.request.data.ApiResponse
import os.social.android.request.data.user.Settings

interface SettingsApi {
    @POST("member/v1/settings_update")
    suspend fun updateSettings(@Body parameters: JsonObject): ApiResponse<Settings>
}
