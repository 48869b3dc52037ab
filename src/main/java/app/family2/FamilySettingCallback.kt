/*
 * Resumes a waiting coroutine when a settings call reports back. Type 1 resumes with Unit and type
 * 4 with the argument cast to FamilySettingInfo. Every other type, including unlisted ones,
 * resumes with a failure holding the argument cast to ApiException.
 */
package app.family2

import kotlin.coroutines.Continuation
import os.social.android.family.data.FamilySettingInfo
import os.social.android.request.error.ApiException

class FamilySettingCallback(
     val continuation: Continuation<Any?>,
     val type: Int
) : (Any?) -> Any {
     override fun invoke(p1: Any?): Any {
          when (type) {
               0, 2, 3 -> {
                    continuation.resumeWith(Result.failure(p1 as ApiException))
               }
               1 -> {
                    continuation.resumeWith(Result.success(Unit))
               }
               4 -> {
                    continuation.resumeWith(Result.success(p1 as FamilySettingInfo))
               }
               else -> {
                   continuation.resumeWith(Result.failure(p1 as ApiException))
               }
          }
          return Unit
     }
}
