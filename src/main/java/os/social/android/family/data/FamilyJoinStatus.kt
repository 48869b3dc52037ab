/*
 * Maps each join state to the integer code held in FamilyInfoResponse.joinStatus, which defaults
 * to NOT_JOIN's 0.
 */
package os.social.android.family.data

import androidx.annotation.Keep

@Keep
enum class FamilyJoinStatus(val status: Int) {
    /**
     * 未加入
     */
    NOT_JOIN(0),

    /**
     * 审核中
     */
    REVIEWING(1),

    /**
     * 已加入
     */
    JOINED(2),

    /**
     * 已退出
     */
    EXITED(3),

    /**
     * 已解散
     */
    DISBAND(4),
}
