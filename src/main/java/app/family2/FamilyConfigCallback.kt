/*
 * Resumes a suspended coroutine from a one-argument callback, with the integer type deciding the
 * outcome. Types 1, 4 and 5 fail with the argument cast to ApiException. Type 0 succeeds with
 * Unit, types 2 and 3 succeed with the cast response, and any other type passes the argument
 * through as a ready Result.
 */
package app.family2

import kotlin.coroutines.Continuation
import os.social.android.family.data.FamilyChatResponse
import os.social.android.family.data.FamilyConfigResponse
import os.social.android.request.error.ApiException

class FamilyConfigCallback(
     val continuation: Continuation<Any?>,
     val type: Int
) : (Any?) -> Any {
     /**
      * A continuation may be resumed only once, so each instance should be invoked a single time.
      */
     @Suppress("UNCHECKED_CAST")
     override fun invoke(p1: Any?): Any {
          when (type) {
               0 -> {
                    continuation.resumeWith(Result.success(Unit))
               }
               1 -> {
                   continuation.resumeWith(Result.failure(p1 as ApiException))
               }
               2 -> {
                   continuation.resumeWith(Result.success(p1 as FamilyConfigResponse))
               }
               3 -> {
                   continuation.resumeWith(Result.success(p1 as FamilyChatResponse))
               }
               4, 5 -> {
                   continuation.resumeWith(Result.failure(p1 as ApiException))
               }
               else -> continuation.resumeWith(p1 as Result<Any?>)
          }
          return Unit
     }
}
