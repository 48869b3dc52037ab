package app.misc2

import retrofit2.http.Body
import retrofit2.http.POST
import com.google.gson.JsonObject
import os.social.android.request.data.ApiResponse
import os.social.android.request.data.config.AdjustBaseConfig
import os.social.android.request.data.config.AppConfig
import os.social.android.request.data.config.AppVersion
import os.social.android.fcm.NotificationConfigResult

/**
 * Every endpoint is a POST. Only register, updateLg and reportPushSetting send a request body, a JsonObject; the
 * others send none.
 */
interface MiscApi {
    @POST("misc/v1/register")
    suspend fun register(@Body params: JsonObject): ApiResponse<Any>

    @POST("misc/v1/get_adjust_app_token")
    suspend fun getAdjustAppToken(): ApiResponse<AdjustBaseConfig>

    @POST("/home/v1/check_tips")
    suspend fun checkTips(): ApiResponse<AppVersion>

    @POST("home/v1/config")
    suspend fun getConfig(): ApiResponse<AppConfig>

    @POST("home/v1/update_lg")
    suspend fun updateLg(@Body params: JsonObject): ApiResponse<Any>

    /** The push categories the user can switch, each group with its items. */
    @POST("misc/v1/push_config")
    suspend fun getPushConfig(): ApiResponse<NotificationConfigResult>

    /** {setting}: the system switch and the groups' states, reported when they change. */
    @POST("misc/v1/push_setting")
    suspend fun reportPushSetting(@Body params: JsonObject): ApiResponse<Any?>
}
