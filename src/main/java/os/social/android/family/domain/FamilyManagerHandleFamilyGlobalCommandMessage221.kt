/*
 * Leaves the family through FamilyManager.exitFamily, passing null.
 */
package os.social.android.family.domain

internal suspend fun handleFamilyGlobalCommandMessage221() {
    FamilyManager.exitFamily(null)
}
