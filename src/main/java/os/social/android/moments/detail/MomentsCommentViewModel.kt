/*
 * Loads a moment's comments page by page, sends new comments and deletes existing ones, and
 * reports each result to the UI through its own shared flow. A list request runs on the IO
 * dispatcher and advances a string cursor, lastIndex. It fills each comment with its author
 * profile and a formatted publish time, then emits on the UI side, where it also clears the
 * in-flight flag. Send and delete go through the shared request helper and emit only on success.
 */
package os.social.android.moments.detail

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.DateFormatter
import app.media.EventFlowHolder
import moments.event.MomentsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.log.AppLog
import os.social.android.R
import os.social.android.ext.launchUIWithLifecycle
import os.social.android.common.request
import app.moments.MomentsApiHolder
import request.put
import os.social.android.moments.bean.MomentsBean
import os.social.android.moments.bean.MomentsCommentDeleteResult
import os.social.android.moments.bean.MomentsCommentListResult
import os.social.android.moments.bean.MomentsCommentSendResult
import os.social.android.utils.ResourceUtils
import com.google.gson.JsonObject
import java.util.TimeZone

class MomentsCommentViewModel : ViewModel() {
    /**
     * Resolved on first use, so the holder is not read until the first request.
     */
    private val apiService by lazy { MomentsApiHolder.api }

    private val _listResults = MutableSharedFlow<MomentsCommentListResult>()
    val listResults: SharedFlow<MomentsCommentListResult> = _listResults

    internal val _sendResults = MutableSharedFlow<MomentsCommentSendResult>()
    val sendResults: SharedFlow<MomentsCommentSendResult> = _sendResults

    internal val _deleteResults = MutableSharedFlow<MomentsCommentDeleteResult>()
    val deleteResults: SharedFlow<MomentsCommentDeleteResult> = _deleteResults

    var isLoadingMore: Boolean = false
    private var isLoading: Boolean = false

    /**
     * Paging cursor sent as last_index; "0" asks for the first page, and a refresh resets it to
     * "0".
     */
    private var lastIndex = "0"

    /**
     * Calls made while a load is in flight are dropped, and isLoading is cleared only inside the
     * UI block, so the next call is accepted only after the previous result has been emitted.
     */
    fun getMomentsCommentList(momentId: String, refresh: Boolean = true, needMoveToTop: Boolean) {
        if (isLoading) return
        isLoading = true
        viewModelScope.launch(Dispatchers.IO) {
            val start = System.currentTimeMillis()
            if (refresh) {
                lastIndex = "0"
            }
            runCatching {
                apiService.run {
                    getComments(
                            JsonObject().apply {
                                put("moid", momentId)
                                put("last_index", lastIndex)
                            }
                    )
                }.data ?: MomentsCommentListResult(lastIndex, null, null)
            }.onSuccess { // 有2段式的解析，接口请求成功后还有上面list为空的情况
                it.localIsRefreshing = refresh
                it.localIsLoadingMore = !refresh
                it.localNeedMoveToTop = needMoveToTop
                // A refresh that returns no comments leaves the cursor at "0". Otherwise an empty
                // last_index keeps the old cursor: after a page with last_index "20", the next
                // call sends "20".
                if (!(refresh && it.list.isNullOrEmpty())) {
                    if (!TextUtils.isEmpty(it.last_index)) {
                        lastIndex = it.last_index
                    }
                    it.list?.forEach { item ->
                        item.momentsUserProfile = it.userMap?.get(item.userid)
                        // Uses the author's time zone when the profile has a non-empty one,
                        // otherwise the device's default zone id.
                        val tz = item.momentsUserProfile?.tz.takeIf { t -> !TextUtils.isEmpty(t) }?.toString() ?: TimeZone.getDefault().id
                        // Built as the localized label, a full-width colon, then the ct timestamp
                        // formatted in that zone. The raw ct value is parsed with parseLongSafe.
                        item.localPublishTimeStr = ResourceUtils.getString2(R.string.dynamic_post_time) + "：" + DateFormatter.formatTimestamp(ResourceUtils.parseLongSafe(item.ct), tz)
                    }
                }
                val listSize = it.list?.size
                val diff = System.currentTimeMillis() - start
                val threadName = Thread.currentThread().name
                AppLog.info("tag_moments", "get moments list size = $listSize diff = $diff ms $threadName")
                launchUIWithLifecycle {
                    if (refresh) {
                        // Only a refresh broadcasts the total, so other screens can update the
                        // moment's comment count; loading more pages does not broadcast it.
                        EventFlowHolder.emitEvent(
                                event = MomentsEvent.MomentCommentNumberChangedEvent().apply {
                                    this.momentId = momentId
                                    this.latestCount = it.total
                                }
                        )
                    }
                    isLoading = false
                    _listResults.emit(it)
                }
            }.onFailure {
                // The failure result keeps the current cursor and the refresh flag, so observers
                // can tell a failed refresh from a failed page load.
                val failedResult = MomentsCommentListResult(
                        lastIndex,
                        localIsRefreshing = refresh,
                )
                if (refresh) {
                    failedResult.list?.isEmpty()
                }
                launchUIWithLifecycle {
                    isLoading = false
                    _listResults.emit(failedResult)
                }
                it.printStackTrace()
                AppLog.error("tag_moments", "get moment failed " + it.message)
            }
        }
    }

    fun deleteComment(momentId: String?, commentId: String) {
        // Nothing is sent, and nothing is emitted, when either id is null or empty.
        if (!TextUtils.isEmpty(momentId) && !TextUtils.isEmpty(commentId)) {
            request(
                    onRequest = {
                        apiService.run {
                            deleteComment(
                                    JsonObject().apply {
                                        put("commentid", commentId)
                                        put("moid", momentId)
                                    }
                            )
                        }
                    },
                    onSuccess = { result: MomentsCommentDeleteResult ->
                        launchUIWithLifecycle {
                            // Puts the requested comment id on the result before emitting, so
                            // observers know which row to remove.
                            result.comment_id = commentId
                            _deleteResults.emit(result)
                        }
                    },
                    onError = { }
            )
        }
    }

    /**
     * reply_userid is taken from the moment's own userId. Content is sent as given, and an error
     * emits nothing.
     */
    fun sendComment(bean: MomentsBean, content: String) {
        request(
                onRequest = {
                    apiService.run {
                        addComment(
                                JsonObject().apply {
                                    put("moid", bean.id)
                                    put("content", content)
                                    put("reply_userid", bean.userId)
                                }
                        )
                    }
                },
                onSuccess = { result: MomentsCommentSendResult ->
                    launchUIWithLifecycle {
                        _sendResults.emit(result)
                    }
                },
                onError = { }
        )
    }

    /**
     * Resets both loading flags when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        isLoading = false
        isLoadingMore = false
    }
}
