/*
 * Declares a Retrofit suspend POST call that sends any Gson JsonObject as the event body and
 * returns an ApiResponse of ReportResponse.
 */
package app.stats2

import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST
import os.social.android.report.ReportResponse
import os.social.android.request.data.ApiResponse

// 统计上报 API 接口
interface StatsReportApi {
    @POST("stats/v1/event_report")
    suspend fun reportEvent(@Body parameters: JsonObject): ApiResponse<ReportResponse>
}
