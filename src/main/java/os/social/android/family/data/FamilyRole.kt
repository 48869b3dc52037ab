/*
 * Ranks family roles, where a lower nonzero code means more authority and MEMBER sits below every
 * other role.
 */
package os.social.android.family.data

import os.social.android.R
import os.social.android.utils.ResourceUtils

enum class FamilyRole(
    val role: Int,
    val roleName: String
) {
    /**
     * Each name is resolved once, when the enum class is first loaded.
     */
    MEMBER(0, ResourceUtils.getString2(R.string.member)),
    CHIEF(1, ResourceUtils.getString2(R.string.chief_2)),
    DEPUTY(2, ResourceUtils.getString2(R.string.deputy)),
    ELDER(3, ResourceUtils.getString2(R.string.elder));

    /**
     * MEMBER is never at least any role, not even itself; for example, CHIEF.isAtLeastRole(ELDER)
     * checks 1 <= 3, which is true.
     */
    fun isAtLeastRole(role: FamilyRole): Boolean {
        if (this.role == MEMBER.role) return false
        return if (role.role == MEMBER.role) true else this.role <= role.role
    }

    /**
     * This is the strict form: DEPUTY.isHigherRole(DEPUTY) is false, but any manager is higher
     * than MEMBER.
     */
    fun isHigherRole(role: FamilyRole): Boolean {
        if (this.role == MEMBER.role) return false
        return if (role.role == MEMBER.role) true else this.role < role.role
    }

    fun isManager(): Boolean {
        return this != MEMBER
    }
}
