/*
 * Connects family chat actions to the chat view and its view model: a refresh runs the host's
 * dismiss hook, a close reloads family details, a submit shows a kicked-out dialog with a fully
 * configured popup, and a report for a user id reloads that user's info. Cancel and loading
 * changes do nothing.
 */
package app.family4

import os.android.lib.pop.core.PopupInfo
import os.social.android.account.AccountCenter
import androidx.core.content.ContextCompat
import app.family.chat.FamilyActionListener
import app.logging.Logger
import os.social.android.R
import os.social.android.family.view.FamilyChatView
import os.social.android.family.view.FamilyKickedOutDialog
import os.social.android.family.viewmodel.FamilyChatViewModel

class FamilyChatListener(
    val view: FamilyChatView,
    val viewModel: FamilyChatViewModel,
) : FamilyActionListener {
    override fun onRefresh() {
        view.hostInfo?.onDismiss?.invoke()
    }

    override fun onClose() {
        viewModel.updateFamilyDetailInfo()
    }

    override fun onSubmit() {
        // 被踢出，弹出被踢出提示
        val context = view.context
        val callback = FamilyChatAction(view, 1)
        // Every popup field is assigned explicitly here instead of relying on the PopupInfo
        // defaults.
        val popupInfo = PopupInfo()
        popupInfo.dismissOnBackPressed = true
        popupInfo.dismissOnTouchOutside = true
        popupInfo.autoDismiss = true
        popupInfo.hasShadowBg = true
        popupInfo.atView = null
        popupInfo.moveUpToKeyboard = true
        popupInfo.popupPosition = null
        popupInfo.hasStatusBar = true
        popupInfo.hasStatusBarShadow = false
        popupInfo.hasNavigationBar = true
        popupInfo.enableDrag = true
        popupInfo.isClickThrough = false
        popupInfo.isTouchThrough = false
        popupInfo.isDestroyOnDismiss = false
        // shadowBgColor is set to 0 here and then replaced with the Black_60 color. The two dismiss flags are likewise set
        // to true and later to false, so only the later values take effect.
        popupInfo.shadowBgColor = 0
        popupInfo.animationDuration = -1
        popupInfo.requestFocus = true
        popupInfo.shadowBgColor = ContextCompat.getColor(context, R.color.Black_60)
        popupInfo.dismissOnTouchOutside = false
        popupInfo.dismissOnBackPressed = false
        val dialog = FamilyKickedOutDialog(context)
        dialog.popupHelper = callback
        dialog.popupInfo = popupInfo
        // A new dialog is built on every submit, so repeated submits create separate dialogs.
        dialog.show()
    }

    override fun onCancel() {}
    override fun setLoading(loading: Boolean) {}
    override fun onError(userId: String) {
        Logger.logDebug("update user -> userid: $userId")
        // For the signed-in account the user's own profile is also refetched from the server; the
        // general user update below runs for every id.
        if (userId == AccountCenter.userId) {
            viewModel.getMyUserInfoRemote()
        }
        viewModel.updateUserInfo(userId)
    }
}
