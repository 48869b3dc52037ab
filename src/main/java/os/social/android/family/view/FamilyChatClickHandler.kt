/*
 * Click callback usable wherever a (View) -> Unit is expected: it shows a muted-speaking toast
 * when the view model reports the user muted in the family, and otherwise opens the chat view's
 * gift dialog.
 */
package os.social.android.family.view

import android.view.View
import androidx.lifecycle.viewModelScope
import app.family.chat.FamilyChatViewConfig
import kotlinx.coroutines.launch
import os.social.android.R
import os.social.android.family.viewmodel.FamilyChatViewModel
import os.social.android.utils.ToastUtils
import os.social.android.utils.ResourceUtils

class FamilyChatClickHandler(
    private val viewModel: FamilyChatViewModel,
    private val chatView: FamilyChatView,
    private val action: FamilyChatViewConfig
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The mute state is read on every click, so a mute applied after construction still blocks
        // the gift dialog.
        if (viewModel.isMutedInFamily()) {
            ToastUtils.show(ResourceUtils.getString2(R.string.you_have_been_banned_from_speaking))
        } else {
            // Others open the gift panel for the whole family.
            chatView.showGiftDialog(null, "bottomGift", null)
        }
    }
}
