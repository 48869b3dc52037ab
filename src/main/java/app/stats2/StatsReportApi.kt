package app.stats2

import app.http.a_2
import app.http.o_2
import os.social.android.report.ReportResponse
import os.social.android.request.data.ApiResponse

// 统计上报 API 接口
interface StatsReportApi {
    /**
     * Suspend function: call it only from a coroutine or another suspend function.
     */
    @o_2("stats/v1/event_report")
    suspend fun reportEvent(@a_2 parameters: j3.o_2): ApiResponse<ReportResponse>
}
