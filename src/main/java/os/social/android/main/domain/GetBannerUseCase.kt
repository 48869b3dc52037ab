package os.social.android.main.domain

import feed.FeedApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import os.social.android.request.data.home.BannerInfoList
import request.put
import com.google.gson.JsonObject

class GetBannerUseCase {
    private suspend fun getBanner(
        scope: CoroutineScope,
        position: String
    ): Result<BannerInfoList?> {
        val request: suspend () -> BannerInfoList? = {
            val params = JsonObject()
            // Only send the position when one is given
            if (position.isNotEmpty()) {
                params.put("position", position)
            }
            FeedApi.getApi()
                .fetchBanner(params).data
        }
        // Failures, CancellationException included, come back as a failed Result, so callers check
        // it instead of catching.
        return runCatching { request() }
    }

    /**
     * The child scope lets cancelling the caller also cancel the banner request.
     * An empty position sends no position parameter at all.
     */
    suspend operator fun invoke(position:String): Result<BannerInfoList?> {
        return coroutineScope {
            getBanner(this, position)
        }
    }
}
