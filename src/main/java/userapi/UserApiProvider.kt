package userapi

import app.network.ClientFactory
import com.google.gson.JsonObject
import os.social.android.request.data.ApiResponse
import os.social.android.request.data.home.BannerInfoList
import os.social.android.request.data.user.AccountBalances
import os.social.android.request.data.user.AccountInfo
import os.social.android.request.data.user.AccountProfile
import os.social.android.request.data.user.AccountRecordList
import os.social.android.request.data.user.CertificationInfo
import os.social.android.request.data.user.GreetResult
import os.social.android.request.data.user.OutfitList
import os.social.android.request.data.user.Photo
import os.social.android.request.data.user.RandomNickname
import os.social.android.request.data.user.RelationsList
import os.social.android.request.data.user.UserInfo
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The main API's user-centre calls: the account calls made after a sign-in (login report, account info,
 * registration, logout) and the profile and relation calls ({userid} bodies; relation lists page by "index").
 */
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

    /** {userid, scene}: another user's profile ("visit" records the visit), or the caller's own. */
    @POST("member/v1/profile")
    suspend fun getProfile(@Body params: JsonObject): ApiResponse<AccountProfile>

    @POST("member/v1/user_info")
    suspend fun getUserInfo(@Body params: JsonObject): ApiResponse<UserInfo>

    /** {field, data}: one profile field (AccountInfo.FIELD_*, "sign_voice") set to data. */
    @POST("member/v1/profile_update")
    suspend fun updateProfile(@Body params: JsonObject): ApiResponse<AccountInfo>

    /** {action: 1 add, 2 delete, id}: the album after the change. */
    @POST("member/v1/album_update")
    suspend fun updateAlbum(@Body params: JsonObject): ApiResponse<List<Photo>>

    @POST("member/v1/random_nickname")
    suspend fun getRandomNickname(): ApiResponse<RandomNickname>

    @POST("member/v1/account_record")
    suspend fun getAccountRecord(): ApiResponse<AccountRecordList>

    @POST("member/v1/certify_info")
    suspend fun getCertifyInfo(@Body params: JsonObject): ApiResponse<CertificationInfo>

    @POST("member/v1/certify_start")
    suspend fun certifyStart(@Body params: JsonObject): ApiResponse<CertificationInfo>

    @POST("member/v1/certify_finish")
    suspend fun certifyFinish(@Body params: JsonObject): ApiResponse<CertificationInfo>

    @POST("member/v1/outfit_list")
    suspend fun getOutfitList(@Body params: JsonObject): ApiResponse<OutfitList>

    @POST("member/v1/outfit_activate")
    suspend fun activateOutfit(@Body params: JsonObject): ApiResponse<Any?>

    @POST("member/v1/outfit_deactivate")
    suspend fun deactivateOutfit(@Body params: JsonObject): ApiResponse<Any?>

    /** {position}: the banners of one place in the app. */
    @POST("home/v1/banner_list")
    suspend fun getBannerList(@Body params: JsonObject): ApiResponse<BannerInfoList>

    /** {userid}: opens a chat session with the user. */
    @POST("member/v1/greet")
    suspend fun greet(@Body params: JsonObject): ApiResponse<GreetResult>

    @POST("relation/v1/follow")
    suspend fun follow(@Body params: JsonObject): ApiResponse<Any?>

    /** {attention}: the user to unfollow. */
    @POST("relation/v1/unfollow")
    suspend fun cancelFollow(@Body params: JsonObject): ApiResponse<Any?>

    /** {black_userid} */
    @POST("relation/v1/black_add")
    suspend fun ban(@Body params: JsonObject): ApiResponse<Any?>

    @POST("relation/v1/black_remove")
    suspend fun cancelBan(@Body params: JsonObject): ApiResponse<Any?>

    /** {last_index} */
    @POST("relation/v1/black_list")
    suspend fun getBlackList(@Body params: JsonObject): ApiResponse<RelationsList>

    /** {type: 0 friends, 1 following, 2 fans, 3 recent chats; index}: one page and the next index. */
    @POST("relation/v1/list")
    suspend fun getRelations(@Body params: JsonObject): ApiResponse<RelationsList>

    /** The caller's coins and points. */
    @POST("member/v1/account_balance")
    suspend fun getAccountBalances(): ApiResponse<AccountBalances>
}

object UserApiProvider {
    private val api by lazy { ClientFactory.createService(UserApi::class.java) }

    fun get(): UserApi = api
}
