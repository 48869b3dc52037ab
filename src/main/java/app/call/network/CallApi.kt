/*
 * Declares the Retrofit service for call signalling. Each suspend method POSTs a JsonObject body
 * and returns an ApiResponse that wraps the typed payload. CallRequests builds those bodies and
 * reaches this interface through CallApiProvider.
 */
package app.call.network

import com.google.gson.JsonObject
import os.social.android.request.data.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST
import os.social.android.request.data.line.CallInfo
import os.social.android.request.data.line.CallPrice
import os.social.android.request.data.line.CallRevenueData
import os.social.android.request.data.line.HangupReminderData

interface CallApi {
    /**
     * Every endpoint takes a single JsonObject parameter object.
     */
    @POST("chat/call")
    suspend fun getCallInfo(@Body params: JsonObject): ApiResponse<CallInfo>

    @POST("chat/call/accept")
    suspend fun acceptCall(@Body params: JsonObject): ApiResponse<CallInfo>

    @POST("chat/call/cancel")
    suspend fun cancelCall(@Body params: JsonObject): ApiResponse<Any>

    @POST("chat/call/reject")
    suspend fun rejectCall(@Body params: JsonObject): ApiResponse<Any>

    @POST("chat/call/score")
    suspend fun scoreCall(@Body params: JsonObject): ApiResponse<CallRevenueData>

    @POST("chat/v1/pre_call")
    suspend fun getPreCallPrice(@Body params: JsonObject): ApiResponse<CallPrice>

    /**
     * The leading slash makes Retrofit resolve this path against the host root, so any path
     * segment in the base URL is dropped here, unlike the other endpoints.
     */
    @POST("/chat/v1/hangup_reminder")
    suspend fun getHangupReminder(@Body params: JsonObject): ApiResponse<HangupReminderData>
}
