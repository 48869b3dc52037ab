package os.social.android.cylara.viewmodel

/**
 * The mic position is always passed to inviteUpMic as -1.
 */
suspend fun CylaRaViewModel.inviteMic1(
    userId: String, roomId: String, toUserId: String
): Any? = repository.inviteUpMic(userId, roomId, toUserId, -1)
