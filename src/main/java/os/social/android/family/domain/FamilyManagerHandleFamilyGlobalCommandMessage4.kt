/*
 * Fetches my family info and joins it with true and "apply approved"; a failed or null result
 * returns early.
 */
package os.social.android.family.domain

private suspend fun handleFamilyGlobalCommandMessage4() {
    val familyResponse = FamilyManager.familyPassportRepository.getMyFamilyInfo().getOrNull() ?: return
    val familyInfo = familyResponse.familyInfo
    FamilyManager.joinFamily(familyInfo, true, "apply approved")
}
