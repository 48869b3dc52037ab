/*
 * Delegates a room user's info lookup unchanged to repository.getRoomUserInfo.
 */
package os.social.android.cylara.viewmodel

suspend fun CylaRaViewModel.getCylaRaUserInfo(
    sid: String,
    roomId: String,
    userId: String
) = repository.getRoomUserInfo(sid, roomId, userId)
