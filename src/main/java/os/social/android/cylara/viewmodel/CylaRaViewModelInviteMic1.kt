/*
 * Forwards a mic invite to the repository, always passing -1 as its last argument.
 */
package os.social.android.cylara.viewmodel

import os.social.android.request.data.ApiResponse

suspend fun CylaRaViewModel.inviteMic1(
    userId: String, roomId: String, toUserId: String
): ApiResponse<*>? = repository.inviteUpMic(userId, roomId, toUserId, -1)
