package os.social.android.family.domain

internal suspend fun notifyExitListeners() {
    // Listeners run in list order; one that throws skips the rest.
    FamilyManager.familyListeners.forEach { it.onExitFamily() }
}

internal suspend fun notifyJoinListeners() {
    FamilyManager.familyListeners.forEach { it.onJoinFamily() }
}

internal suspend fun notifyUpdateFamilyInfoListeners() {
    FamilyManager.familyListeners.forEach { it.onUpdateFamilyInfo() }
}
