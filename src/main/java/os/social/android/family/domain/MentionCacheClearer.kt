package os.social.android.family.domain

import kotlinx.coroutines.CoroutineScope

internal suspend fun clearMentionFunc(scope: CoroutineScope) {
    // Failures are swallowed; clearing is best effort.
    runCatching {
        // The session update runs only if both cache resets complete without throwing.
        FamilyMentionManager.mentionCaches.clear()
        FamilyMentionManager.mentionCache = ""
        FamilyManager.updateFamilySession()
    }
}
