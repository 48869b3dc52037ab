/*
 * Fetches a user's moments overview through MomentsApiHolder and publishes each outcome as a
 * MomentsStatusResult on a shared flow. A failed request is published as an empty list, so a
 * collector receives a result for every call.
 */
package os.social.android.moments.on_profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.moments.MomentsApiHolder
import os.social.android.moments.api.MomentsRepository
import os.social.android.moments.bean.MomentsStatusResult
import com.google.gson.JsonObject

class MomentsStatusViewModel : androidx.lifecycle.ViewModel() {
    /**
     * With no replay or buffer, a value emitted while nothing is collecting is dropped. A result
     * that arrives before the fragment starts collecting is therefore lost.
     */
    val statusFlow = MutableSharedFlow<MomentsStatusResult>()
    val publicStatusFlow: SharedFlow<MomentsStatusResult> = statusFlow // Public access for collector
    private val apiService = lazy { MomentsRepository() }

    fun getMomentsPreview(userId: String) {
        viewModelScope.launch {
            runCatching {
                // Initializes the repository before the request
                apiService.value
                val params = JsonObject()
                params.addProperty("userid", userId)
                MomentsApiHolder.api.getOverview(params)
            }.onSuccess { response ->
                val list = response.data?.list ?: ArrayList()
                statusFlow.emit(MomentsStatusResult(list))
            }.onFailure {
                // Failed requests publish an empty result
                statusFlow.emit(MomentsStatusResult(ArrayList()))
            }
        }
    }

}
