/*
 * Resumes a coroutine from a list callback. Kind 0 expects a BannerInfoList, kind 1 any list, and
 * every other kind an ApiException that fails the coroutine.
 */
package app.callback2

import kotlinx.coroutines.CancellableContinuation
import os.social.android.request.data.home.BannerInfoList
import os.social.android.request.error.ApiException

class ListResumer(
    private val continuation: CancellableContinuation<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> continuation.resumeWith(Result.success(p1 as BannerInfoList))
            1 -> continuation.resumeWith(Result.success(p1 as List<*>))
            else -> continuation.resumeWith(Result.failure((p1 as ApiException)))
        }
    }
}
