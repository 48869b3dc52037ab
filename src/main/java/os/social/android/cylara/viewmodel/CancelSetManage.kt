/*
 * Passes sid, roomId and userId straight to repository.setManager and returns its result.
 */
package os.social.android.cylara.viewmodel

suspend fun CylaRaViewModel.cancelSetManage(
    sid: String,
    roomId: String,
    userId: String
) = repository.setManager(sid, roomId, userId)
