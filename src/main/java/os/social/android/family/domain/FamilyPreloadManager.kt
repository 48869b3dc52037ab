package os.social.android.family.domain

/** Loads what the family screens need before they open: the family config (roles, permissions, mute terms). */
object FamilyPreloadManager {
    suspend fun preload() {
        FamilyConfigManager.initConfig()
    }
}
