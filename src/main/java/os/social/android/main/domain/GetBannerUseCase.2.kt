package os.social.android.main.domain

import app.callback2.BagResumer
import app.callback2.ListResumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import os.social.android.common.request

class GetBannerUseCase {

    /**
     * The child scope lets cancelling the caller also cancel the banner request.
     */
    suspend operator fun invoke(region: String): Result<List<BannerEntity>> = coroutineScope {
        return@coroutineScope getBanner(this, region)
    }

    /**
     * Suspends until ListResumer or BagResumer resumes the continuation with a Result.
     */
    private suspend fun getBanner(scope: CoroutineScope, region: String?): Result<List<BannerEntity>> =
        suspendCancellableCoroutine{ continuation ->
            request(
                scope = scope,
                call = { getBannerBlock(region) },
                doInMain = ListResumer(continuation),
                doInDefault = BagResumer(continuation)
            )
        }

}
