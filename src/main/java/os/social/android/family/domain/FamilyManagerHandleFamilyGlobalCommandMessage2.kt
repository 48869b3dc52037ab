/*
 * Calls onSubmit on each family listener, then sets a KickedOutHandler as the pending init action.
 */
package os.social.android.family.domain

private suspend fun handleFamilyGlobalCommandMessage2() {
    FamilyManager.familyListeners.forEach { listener -> listener.onSubmit() }
    FamilyManager.pendingInitAction = KickedOutHandler()
    // If the session id is empty, the handler stays in pendingInitAction; otherwise it runs at
    // once with "im_message" and is cleared.
    if (FamilyManager.sessionId.isNotEmpty()) {
        FamilyManager.pendingInitAction?.invoke(FamilyManager.sessionId, "im_message")
        FamilyManager.pendingInitAction = null
    }
}
