package os.social.android.family.viewmodel

import app.family.chat.FamilyEvent
import app.util5.EventBus
import os.social.android.family.data.FamilyNewUserWelcomeResponse

// The main-thread blocks that InviteFamilyCallback and ViewModelCallback launch through launchUIWithLifecycle.

/** A sent invitation: the caller's callback hears true. */
fun inviteFamilyResult(callback: (Any?) -> Any?): suspend () -> Unit = { callback(true) }

/** A loaded new-user welcome goes to the chat's refreshFlow. */
fun welcomeNewUserResult(response: FamilyNewUserWelcomeResponse?, viewModel: FamilyChatViewModel): suspend () -> Unit =
    { viewModel.emitWelcomeNewUser(response) }

/** A done transfer: the result is emitted, then the transfer event is posted. */
fun transferFamilyResult(viewModel: FamilyTransferViewModel, result: Any?): suspend () -> Unit = {
    viewModel.transferResultFlow.emit(Result.success(result))
    EventBus.emitEvent(FamilyEvent.TransferFamilyEvent)
}
