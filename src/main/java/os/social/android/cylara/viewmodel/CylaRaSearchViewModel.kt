/*
 * Backs room search with three calls. The history list goes to historyList, and keyword search
 * results go straight to a caller's handler. The third call clears history. Each call runs through
 * request with its own onSuccess and onError pair. History and search both send lastIndex.
 */
package os.social.android.cylara.viewmodel

import request.put
import request.putValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cylara.callback.CylaRaSearchCallback
import app.callback.LanguageDetector.Companion.newHttpClient
import os.social.android.common.request
import os.social.android.request.data.cylara.CylaRaHistoryList
import app.cylara.api.CylaRaApiProvider
import app.cylara.api.RoomRequests

class CylaRaSearchViewModel : ViewModel() {
    private val repository = RoomRequests()
    /**
     * Null here means the last history load failed, or no load has finished yet.
     */
    val historyList = MutableLiveData<CylaRaHistoryList?>()
    fun getCylaRaHistoryList(lastIndex: Int) {
        request({
            newHttpClient(repository).apply {
                putValue("lastIndex", lastIndex)
            }.let {
                CylaRaApiProvider.getApi().getRoomHistory(it)
            }
        }, onSuccess = { historyList.value = it }, onError = {
            // A failed load leaves no history to show
            historyList.value = null
        })
    }

    /**
     * Results skip LiveData and reach only the handler. With a null handler, or when the request
     * fails, the result is dropped. The handler's return value is ignored.
     */
    fun getCylaRaSearchList(key: String, lastIndex: Int, handler: ((CylaRaHistoryList) -> Any?)?) {
        request({
            newHttpClient(repository).apply {
                putValue("lastIndex", lastIndex)
                put("key", key)
            }.let {
                CylaRaApiProvider.getApi().searchRoom(it)
            }
        }, onSuccess = { handler?.invoke(it) }, onError = {})
    }

    /**
     * Unlike the other calls, this builds no client parameters. The callback only ever gets true,
     * and only on success.
     */
    fun clearCylaRaHistory(callback: CylaRaSearchCallback?) {
        request(
            onRequest = {
                CylaRaApiProvider.getApi().clearRoomHistory()
            }, onSuccess = { callback?.invoke(true) }, onError = {}
        )
    }
}
