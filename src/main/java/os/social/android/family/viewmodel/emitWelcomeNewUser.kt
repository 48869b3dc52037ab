/*
 * Emits a non-null welcome response on refreshFlow; a null response emits nothing.
 */
package os.social.android.family.viewmodel

import os.social.android.family.data.FamilyNewUserWelcomeResponse

internal suspend fun FamilyChatViewModel.emitWelcomeNewUser(response: FamilyNewUserWelcomeResponse?) {
    response?.also {
        refreshFlow.emit(it)
    }
}
