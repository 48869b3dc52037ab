package os.social.android.family.viewmodel

import app.family.FamilyApiProvider

private suspend fun FamilyChatViewModel.getWelcomeNewUser() =
    FamilyApiProvider.getFamilyApi().getNewUserWelcome()
