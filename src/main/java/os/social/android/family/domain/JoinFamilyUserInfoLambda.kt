/*
 * Ignores the coroutine scope it receives and calls FamilyUserManager.getRemoteMyFamilyUserInfos
 * with an empty string.
 */
package os.social.android.family.domain

import kotlinx.coroutines.CoroutineScope
import os.social.android.family.domain.cache.FamilyUserManager

class JoinFamilyUserInfoLambda : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    FamilyUserManager.getRemoteMyFamilyUserInfos("")
  }
}
