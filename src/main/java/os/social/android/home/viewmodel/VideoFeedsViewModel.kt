package os.social.android.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import os.social.android.common.request
import feed.FeedApi
import feed.FeedPager
import request.put
import app.home.VideoFeedsCallback
import app.home.VideoFeedsState

class VideoFeedsViewModel : ViewModel() {

    /**
     * Starting with a value keeps the copy calls below from acting on null.
     */
    val mutableState = MutableLiveData(VideoFeedsState())

    val state: LiveData<VideoFeedsState>
        get() = mutableState

    private val pager: Lazy<FeedPager> = lazy { FeedPager() }

    var pageIndex = 0

    fun refresh() {
        // Reset before the request, because loadVideoFeeds reads pageIndex when building its
        // params.
        pageIndex = 0
        request({ loadVideoFeeds() }, VideoFeedsCallback(this, 0), VideoFeedsCallback(this, 1))
    }

    fun loadMore() {
        request(
            { loadVideoFeeds() },
            { result ->
                pageIndex = result.index
                // The page is added after the rows already shown; an empty page ends hasMore.
                mutableState.value = mutableState.value?.copy(
                    list = result.list, isRefreshing = false, isLoadingMore = true, isError = false,
                    hasMore = result.list.isNotEmpty()
                )
            },
            VideoFeedsCallback(this, 1)
        )
    }

    // The pager is created on first use; the page request itself goes straight to the feed API.
    private suspend fun loadVideoFeeds() = pager.value.let { _ ->
        val params = JsonObject()
        // The request cursor is the lastIndex from the previous response, or 0 after refresh.
        params.put("lastIndex", pageIndex)
        FeedApi.getApi().fetchVideoFeeds(params)
    }
}
