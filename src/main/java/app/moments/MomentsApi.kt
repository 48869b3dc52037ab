/*
 * Declares the moments endpoints as a Retrofit interface, every one a suspend POST under moment/v1
 * whose body is a caller-built Gson JsonObject. The read calls fetch the moment feeds, a single
 * moment's detail, its comments, and the notification count and list. The write calls star,
 * publish and delete moments, add and delete comments, and mark notifications read. Each returns
 * the decoded ApiResponse, so callers must look inside it for the typed payload.
 */
package app.moments

import com.google.gson.JsonObject
import os.social.android.moments.bean.MomentsCommentDeleteResult
import os.social.android.moments.bean.MomentsCommentListResult
import os.social.android.moments.bean.MomentsCommentSendResult
import os.social.android.moments.bean.MomentsDetailResult
import os.social.android.moments.bean.MomentsListResult
import os.social.android.moments.bean.MomentsMarkReadResult
import os.social.android.moments.bean.MomentsNotifyListResult
import os.social.android.moments.bean.MomentsReadPointResult
import os.social.android.moments.bean.MomentsStatusResult
import os.social.android.moments.bean.StarResultBean
import os.social.android.request.data.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface MomentsApi {
    @POST("moment/v1/notify_count")
    suspend fun getNotifyCount(
        @Body jsonObject: JsonObject,
    ): ApiResponse<MomentsReadPointResult>

    @POST("moment/v1/overview")
    suspend fun getOverview(
        @Body jsonObject: JsonObject,
    ): ApiResponse<MomentsStatusResult>

    /**
     * getList, getFollowList, getNearList and getRecommendList all decode into MomentsListResult,
     * so one list model serves every feed and only the path differs.
     */
    @POST("moment/v1/list")
    suspend fun getList(
        @Body jsonObject: JsonObject,
    ): ApiResponse<MomentsListResult>

    @POST("moment/v1/follow_list")
    suspend fun getFollowList(
        @Body jsonObject: JsonObject,
    ): ApiResponse<MomentsListResult>

    @POST("moment/v1/near_list")
    suspend fun getNearList(
        @Body jsonObject: JsonObject,
    ): ApiResponse<MomentsListResult>

    @POST("moment/v1/detail")
    suspend fun getDetail(
        @Body jsonObject: JsonObject,
    ): ApiResponse<MomentsDetailResult>

    @POST("moment/v1/comments")
    suspend fun getComments(
        @Body jsonObject: JsonObject,
    ): ApiResponse<MomentsCommentListResult>

    @POST("moment/v1/recommend_list")
    suspend fun getRecommendList(
        @Body jsonObject: JsonObject,
    ): ApiResponse<MomentsListResult>

    @POST("moment/v1/star")
    suspend fun starMoment(
        @Body jsonObject: JsonObject,
    ): ApiResponse<StarResultBean>


    @POST("moment/v1/notify_list")
    suspend fun getNotifyList(
        @Body jsonObject: JsonObject,
    ): ApiResponse<MomentsNotifyListResult>


    @POST("moment/v1/notify_read")
    suspend fun markNotifyRead(
        @Body jsonObject: JsonObject,
    ): ApiResponse<MomentsMarkReadResult>

    /**
     * publishMoment and deleteMoment type their payload as Any, so no model is decoded for them
     * and callers have only the ApiResponse wrapper to check.
     */
    @POST("moment/v1/publish")
    suspend fun publishMoment(
        @Body jsonObject: JsonObject,
    ): ApiResponse<Any>


    @POST("moment/v1/moment_del")
    suspend fun deleteMoment(
        @Body jsonObject: JsonObject,
    ): ApiResponse<Any>


    @POST("moment/v1/comment_add")
    suspend fun addComment(
        @Body jsonObject: JsonObject,
    ): ApiResponse<MomentsCommentSendResult>


    @POST("moment/v1/comment_del")
    suspend fun deleteComment(
        @Body jsonObject: JsonObject,
    ): ApiResponse<MomentsCommentDeleteResult>
}
