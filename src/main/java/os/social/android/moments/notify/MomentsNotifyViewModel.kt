package os.social.android.moments.notify

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.log.AppLog
import app.moments.MomentsApiHolder
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import os.social.android.moments.api.MomentsRepository
import os.social.android.moments.bean.MomentsNotifyListResult
import os.social.android.moments.bean.MomentsReadPointResult

/**
 * The moments notifications: the unread mark of the moments tab (type 0 none, 1 likes, 2 comments)
 * and the pages of one notification list, marked read when the list screen opens.
 */
class MomentsNotifyViewModel : ViewModel() {
    val readPointStream = MutableStateFlow<MomentsReadPointResult?>(null)

    /** Each answer of getNotifyList, flagged as a refresh or a next page, or as failed. */
    val notifyListStream = MutableSharedFlow<MomentsNotifyListResult>(extraBufferCapacity = 8)

    private val repository = MomentsRepository()
    private var lastIndex = "0"

    fun loadMomentsNotifyCount() {
        viewModelScope.launch {
            runCatching { MomentsApiHolder.api.getNotifyCount(JsonObject()) }
                .onSuccess { if (it.isSuccess()) readPointStream.value = it.data }
                .onFailure { AppLog.warn("tag_moments", "notify count failed: ${it.message}") }
        }
    }

    /** Marks every notification read; the tab's mark goes once the server agrees. */
    fun setMomentsNotifyRead() {
        viewModelScope.launch {
            runCatching { MomentsApiHolder.api.markNotifyRead(JsonObject()) }
                .onSuccess { if (it.isSuccess()) readPointStream.value = MomentsReadPointResult(0) }
        }
    }

    fun getNotifyList(type: Int, refresh: Boolean) {
        viewModelScope.launch {
            val result = runCatching { repository.getMomentsNotifyList(type, if (refresh) "0" else lastIndex) }.getOrNull()
            val data = result?.data?.takeIf { result.isSuccess() }
            data?.let { lastIndex = it.last_index }
            notifyListStream.emit((data ?: MomentsNotifyListResult(localIsError = true)).apply {
                localIsRefreshing = refresh
                localIsLoadingMore = !refresh
            })
        }
    }
}
