/*
 * Runs the family session refresh on Dispatchers.IO inside the given scope and returns the
 * resulting session, or null.
 */
package os.social.android.family.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import os.android.im.bean.OSIMSession

internal suspend fun initIMFamilyConfigAsync(scope: CoroutineScope): OSIMSession? {
    //看上去好像是必须在Io线程
    val familySessionJob = scope.async(
        Dispatchers.IO
    ) {
        refreshFamilySessionOrNull()
    }
    // Awaiting right away keeps the call sequential; async here only moves the work to IO.
    val familySession: OSIMSession? = familySessionJob.await()
    return familySession
}
