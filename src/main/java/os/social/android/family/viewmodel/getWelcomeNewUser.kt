/*
 * Returns the result of FamilyApiProvider.familyApi.getFamilyGreet without any further handling.
 */
package os.social.android.family.viewmodel

import app.family.FamilyApiProvider

internal suspend fun FamilyChatViewModel.getWelcomeNewUser() =
    FamilyApiProvider.familyApi.getFamilyGreet()
