package os.social.android.family.domain

import os.social.android.family.data.FamilyDefaultEntrance
import os.social.android.family.data.FamilyInfoResponse

/**
 * Keeps the current user's family state: the family joined (in memory and in the MMKV cache) and,
 * without a family, the default entrance shown in the session list.
 */
object FamilyStateManager {

    fun saveFamilyInfo(family: FamilyInfoResponse?) {
        FamilyManager.myFamilyInfo = family
        FamilyManager.myFamilyInfoCache = family
    }

    /** The entrance becomes the "g_default" session that leads a user without a family to the hall. */
    suspend fun saveDefaultEntrance(entrance: FamilyDefaultEntrance?) {
        FamilyManager.myFamilyEntrance = entrance
        if (entrance != null) {
            FamilySessionManager.insertDefaultFamilySession(entrance)
        }
    }
}
