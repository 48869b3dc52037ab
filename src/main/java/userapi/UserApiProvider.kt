package userapi

import app.network.ClientFactory
import com.google.gson.JsonObject
import os.social.android.request.data.ApiResponse
import os.social.android.request.data.user.AccountInfo
import os.social.android.request.data.user.AccountProfile
import retrofit2.http.Body
import retrofit2.http.POST

/** The main API's account calls made after a sign-in (login report, account info, registration, logout). */
interface UserApi {
    /** Code 202 when the signed-in account has no profile yet (registration follows). */
    @POST("member/v1/report_login")
    suspend fun reportLogin(): ApiResponse<Any?>

    @POST("member/v1/account_info")
    suspend fun fetchAccountInfo(): ApiResponse<AccountInfo>

    @POST("member/v1/profile")
    suspend fun getProfile(): ApiResponse<AccountProfile>

    @POST("member/v1/register")
    suspend fun register(@Body params: JsonObject): ApiResponse<AccountInfo>

    @POST("member/v1/logout")
    suspend fun logout(): ApiResponse<Any?>
}

object UserApiProvider {
    private val api by lazy { ClientFactory.createService(UserApi::class.java) }

    fun get(): UserApi = api
}
