/*
 * Resumes a waiting coroutine with a value built from a payload captured at construction. Kind 0
 * ignores the callback argument, while any other kind resumes with the argument.
 */
package app.callback2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation
import os.social.android.cylara.data.CylaRaCustomEventBookParam
import os.social.android.family.data.JoinFamilyResponse

internal class ContinuationInvoker(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> (target as CancellableContinuation<Pair<CylaRaCustomEventBookParam, Boolean>>).resumeWith(
                Result.success((payload as CylaRaCustomEventBookParam).run { Pair(this, action == 1) })
            )
            else -> {
                val response = result as JoinFamilyResponse
                // The family id is written onto the response object itself before resuming, so the
                // caller receives the payload string as its familyId.
                response.familyId = payload as String
                (target as Continuation<JoinFamilyResponse>).resumeWith(Result.success(response))
            }
        }
    }
}
