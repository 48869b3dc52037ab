/*
 * Each function walks FamilyManager.familyListeners in order, calling onRefresh, onCancel or
 * onClose respectively on every registered listener.
 */
package os.social.android.family.domain

internal suspend fun notifyExitListeners() {
    FamilyManager.familyListeners.forEach { it.onRefresh() }
}

internal suspend fun notifyJoinListeners() {
    FamilyManager.familyListeners.forEach { it.onCancel() }
}

internal suspend fun notifyUpdateFamilyInfoListeners() {
    FamilyManager.familyListeners.forEach { it.onClose() }
}
