/*
 * Looks up the IM session by the session id in a family info response.
 */
package os.social.android.family.domain

import os.android.im.IMClient
import os.social.android.family.data.FamilyInfoResponse

internal suspend fun fetchMyFamilySession(
    response: FamilyInfoResponse,
) = IMClient.getSession(response.sessionId)
