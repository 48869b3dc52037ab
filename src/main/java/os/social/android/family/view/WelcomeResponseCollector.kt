/*
 * Shows the new-user welcome dialog with the response's title and content when a response arrives
 * with show set. Responses with show false do nothing.
 */
package os.social.android.family.view

import kotlinx.coroutines.flow.FlowCollector
import os.android.lib.pop.core.BasePopupView
import os.social.android.R
import os.social.android.family.data.FamilyNewUserWelcomeResponse
import os.social.android.utils.ColorHelper
import os.android.lib.pop.core.PopupInfo

internal class WelcomeResponseCollector(private val view: FamilyChatView) : FlowCollector<FamilyNewUserWelcomeResponse> {
    override suspend fun emit(value: FamilyNewUserWelcomeResponse) {
        if (value.show) {
            val context = view.context
            val title = value.title
            val content = value.content
            val config = PopupInfo()
            // Dim the background behind the welcome dialog
            config.shadowBgColor = ColorHelper.getColor(R.color.Black_60)
            // A separate dialog is built and shown for each response that has show set, carrying a
            // popup config with a dimmed background.
            val dialog: BasePopupView = FamilyNewUserWelcomeDialog(context, title, content)
            dialog.popupInfo = config
            dialog.show()
        }
    }
}
