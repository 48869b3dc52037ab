package os.social.android.cylara.data

import android.content.Context
import androidx.annotation.Keep
import os.social.android.request.data.cylara.CylaRaInfo

/**
 * 启动语聊房的参数封装类。
 *
 * 该类携带了房间信息、游戏信息和上下文信息等。
 *
 * @property context 启动场景下的上下文。
 * @property roomId 语聊房间ID。
 * @property sessionId 会话ID。
 * @property from 启动来源标识。
 * @property passwordCode 房间密码码，未设置时为空字符串。
 * @property enterRoomGameId 进入房间时所选游戏的ID。
 * @property roomInfo 房间的详细信息。
 */
@Keep
data class CylaRaStartParam(
    val context: Context,
    val roomId: String,
    val sessionId: String? = null,
    val roomInfo: CylaRaInfo? = null,
    val from: String? = null,
) {
    constructor(context: Context, roomId: String, sessionId: String?, fromValue: String?) :
        this(context, roomId, sessionId, null, fromValue)


    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy() ignore it; a copy
     * starts with an empty string again.
     */
    var passwordCode: String = ""
    /**
     * Like passwordCode, set after construction and not carried over by copy().
     */
    var enterRoomGameId: String = ""
}
