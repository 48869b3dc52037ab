/*
 * Enumerates the states a family session entry can end in, including two error states.
 */
package os.social.android.family.data

import androidx.annotation.Keep

@Keep
enum class FamilySessionEntryState {
    ERROR_MULTI_SESSION,//已拥有其他类型会话
    ERROR_INVALID_REAL_SESSION,//真实会话非法
    NONE,
    DEFAULT_SESSION,//默认会话
    REAL_SESSION;//真实存在的会话

}
