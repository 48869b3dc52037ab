package os.android.im.request.data

/**
 * The sessions of chat/v1/session_list and chat/v1/session_info.
 */
data class SessionListResponse(val sessionList: List<SessionResponse> = emptyList())
