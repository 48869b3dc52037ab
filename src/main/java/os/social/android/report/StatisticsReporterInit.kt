/*
 * Forwards batches of statistics events to a stats server, only from the main process and off the
 * main thread, with a ten-second limit. Each event's data is parsed as a ReportEvent and sent in
 * one JSON list, tagged with the event id. Events that do not parse are handed back to
 * OSStatistics. The reply picks the callback: success carries just the events whose ids the server
 * echoes, while an error code or a thrown exception goes to onFailure.
 */
package os.social.android.report

import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import os.android.statistics.OSStatistics
import os.android.statistics.bean.OSStatisticsEvent
import os.social.android.MainApplication
import os.social.android.request.data.ApiResponse
import os.social.android.request.error.ApiException
import os.social.android.utils.DeviceInfo
import os.social.android.utils.JsonUtils
import app.stats2.StatsApiHolder

class StatisticsReporterInit : OSStatistics.Reporter {

    override fun reportEvents(
        events: List<OSStatisticsEvent>,
        reportCallback: OSStatistics.ReportCallback,
    ) {
        val application = MainApplication.getInstance()
        // In any other process the method returns at once and neither callback is invoked.
        if (!DeviceInfo.isMainProcess(application)) {
            return
        }
        MainApplication.getViewModel().viewModelScope.launch(Dispatchers.IO) {
            // 10 * 1000L ms is 10 s; when it runs out, the block is cancelled.
            withTimeout(10 * 1000L) {
                val eventList = ArrayList<OSStatisticsEvent>()
                val requestParams = JsonObject()
                val list = JsonArray()
                for (event in events) {
                    val reportEvent = JsonUtils.fromJson<ReportEvent>(event.data, ReportEvent::class.java)
                    if (reportEvent != null) {
                        val reportParams = JsonUtils.toJsonTree2(reportEvent).asJsonObject
                        reportParams.addProperty("id", event.id)
                        list.add(reportParams)
                    } else {
                        eventList.add(event)
                    }
                }
                // Unparsed events are resubmitted to OSStatistics instead of going into this
                // request; they can still reach onSuccess, but only if the server returns their
                // ids.
                if (eventList.isNotEmpty()) {
                    OSStatistics.reportEvents(eventList)
                }
                requestParams.add("list", list)
                runCatching {
                    val response =
                        StatsApiHolder.api.value.reportEvent(requestParams) as ApiResponse<ReportResponse?>
                    // Only the events whose ids the server returns count as reported.
                    val finalEvents = mutableListOf<OSStatisticsEvent>()
                    if (response.isSuccess()) {
                        // Example: events with ids 1, 2 and 3 and a reply list of [1, 3] give
                        // onSuccess with events 1 and 3; a null data or list gives an empty list.
                        events.forEach { event ->
                            response.data?.list?.let { ids ->
                                if (ids.contains(event.id)) {
                                    finalEvents.add(event)
                                }
                            }
                        }
                        reportCallback.onSuccess(finalEvents)
                    } else {
                        reportCallback.onFailure(ApiException(response.code, response.msg))
                    }
                }.onFailure {
                    reportCallback.onFailure(it)
                }
            }
        }
    }

}
