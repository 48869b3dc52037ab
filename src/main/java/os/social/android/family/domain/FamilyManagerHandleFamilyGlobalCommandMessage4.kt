package os.social.android.family.domain

private suspend fun handleFamilyGlobalCommandMessage4() {
    // A failed lookup or a null response skips the join silently.
    val familyResponse = FamilyManager.familyRepository.getMyFamilyInfo().getOrNull() ?: return
    val familyInfo = familyResponse.familyInfo
    FamilyManager.joinFamily(familyInfo, auto_open = true, error_msg = "apply approved")
}
