/*
 * Repeatedly asks the family API how many members of FamilyManager's family are online, emits that
 * count to the collector and posts a refresh event, stopping only when its coroutine is cancelled.
 */
package os.social.android.family.domain

import app.util5.EventBus
import app.family.chat.FamilyEvent
import app.family.FamilyApi
import app.family.FamilyApiProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import os.social.android.family.data.FamilyMembersOnlineCountResponse
import os.social.android.request.data.ApiResponse
import com.google.gson.JsonObject
import request.put

class RefreshFamilyOnlineStatusLoop(private val useCase: RefreshFamilyOnlineStatusUseCase, private val collector: FlowCollector<in Int>) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Polls the online member count once a minute; failed requests are skipped until the next round
    while (true) {
      val result = runCatching {
        // The cast is nullable, so a response with no data still counts as success.
        requestOnlineCount().data as FamilyMembersOnlineCountResponse?
      }
      if (result.isSuccess) {
        val response = result.getOrNull()
        val onlineCount: Int = response?.onlineCount ?: 0
        // Emits at least 1: a null response or a count of 0 becomes 1, while 5 stays 5.
        collector.emit(Math.max(onlineCount, 1))
        EventBus.emitEvent(FamilyEvent.RefreshOnlineStatusEvent)
      }
      // delay can be cancelled, so cancelling the job ends the loop at this point.
      delay(60000L)
    }
  }

  private suspend fun requestOnlineCount(): ApiResponse<*> {
    var s: String = FamilyManager.familyId
    var api: FamilyApi = FamilyApiProvider.familyApi
    var params: JsonObject = JsonObject()
    var key: String = "family_id"
    params.put(key, if (s.length == 0) "0" else s)

    return api.getFamilyOnlineCount(params)
  }
}
