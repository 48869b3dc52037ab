/*
 * Turns a callback result into the resumption of a suspended coroutine. Types 1 and 3 fail with
 * the argument cast to ApiException, and type 2 succeeds with the cast MyFamilyInfoResponse. Type
 * 0 and any unlisted type succeed with Unit and ignore the argument.
 */
package app.family2

import kotlin.coroutines.Continuation
import os.social.android.family.data.MyFamilyInfoResponse
import os.social.android.request.error.ApiException

class MyFamilyInfoCallback(
     val continuation: Continuation<Any?>,
     val type: Int
) : (Any?) -> Any {
     override fun invoke(p1: Any?): Any {
          when (type) {
               0 -> {
                    continuation.resumeWith(Result.success(Unit))
               }
               1 -> {
                   continuation.resumeWith(Result.failure(p1 as ApiException))
               }
               2 -> {
                   continuation.resumeWith(Result.success(p1 as MyFamilyInfoResponse))
               }
               3 -> {
                   continuation.resumeWith(Result.failure(p1 as ApiException))
               }
               else -> {
                   continuation.resumeWith(Result.success(Unit))
               }
          }
          return Unit
     }
}
