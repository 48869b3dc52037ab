/*
 * Loads the contributors ranking for one room's PK and publishes it on a shared flow. Callers set
 * roomId, roomSessionId and pkId first, then call getPkContributionRank. The request helper runs
 * the API call, and the success callback emits the response data from viewModelScope.
 */
package os.social.android.cylara.pk.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cylara.api.CylaRaApiProvider
import app.cylara.api.RoomRequests
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import os.social.android.cylara.pk.data.CylaRaPkCommonParam
import os.social.android.cylara.pk.data.CylaRaPkContributorsRankResponse
import os.social.android.cylara.pk.data.CylaRaPkTeam
import os.social.android.ext.request

class CylaRaPkContributorsRankViewModel : ViewModel() {

    private val repository = RoomRequests()
    /**
     * With no replay, only collectors already subscribed receive each ranking, and emitting with
     * none subscribed keeps nothing.
     */
    val rankFlow = MutableSharedFlow<CylaRaPkContributorsRankResponse>()

    var rankResponse: CylaRaPkContributorsRankResponse? = null

    private var isLoading = false
    var roomId: String = ""
    var pkId: String = ""
    var roomSessionId: String = ""
    var isPkEnd: Boolean = false
    var winTeam: Int = CylaRaPkTeam.NONE_TEAM.team
    private var userId: String = ""
    private var selectedTeam: Int = CylaRaPkTeam.NONE_TEAM.team

    fun getPkContributionRank() {
        request(
            {
                // Built on each call, so it sends whatever roomId, roomSessionId and pkId hold at
                // that moment.
                val params = CylaRaPkCommonParam(roomId, roomSessionId, pkId)

                return@request CylaRaApiProvider.getApi().getPkContributionRank(params)
            },
            { response ->
                // Publish the loaded ranking to collectors
                viewModelScope.launch {
                    // A null response emits nothing, and only its data part is published.
                    response?.let { rankFlow.emit(it.data) }
                }
            },
            { exception ->
            }
        )
    }
}
