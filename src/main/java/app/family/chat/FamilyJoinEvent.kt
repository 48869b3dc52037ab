/*
 * Join events for a family; the single subtype carries the new join status.
 */
package app.family.chat

import os.social.android.family.data.FamilyJoinStatus

sealed class FamilyJoinEvent {
    // 加入状态改变
    data class JoinStatusChange(val familyJoinStatus: FamilyJoinStatus) : FamilyJoinEvent()

}
