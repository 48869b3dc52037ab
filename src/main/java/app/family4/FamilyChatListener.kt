package app.family4

import accountutil.AccountUtils
import androidx.core.content.ContextCompat
import app.family.chat.FamilyActionListener
import app.logging.Logger2
import os.social.android.R
import os.social.android.family.view.FamilyChatView
import os.social.android.family.view.FamilyKickedOutDialog
import os.social.android.family.viewmodel.FamilyChatViewModel

class FamilyChatListener(
    val view: FamilyChatView,
    val viewModel: FamilyChatViewModel,
) : FamilyActionListener {
    override fun onRefresh() {
        // Does nothing unless both the host and its callback are set.
        view.chatHost?.callback?.invoke()
    }

    override fun onClose() {
        viewModel.updateFamilyDetailInfo()
    }

    /**
     * Shows the kicked-out dialog, which is wired to ChatViewAction(view, 1) as its callback.
     */
    override fun onSubmit() {
        // 被踢出，弹出被踢出提示
        val context = view.context
        val callback = ChatViewAction(view, 1)
        val popupInfo = t9.c_2()
        popupInfo.a = true
        popupInfo.b = true
        popupInfo.c = true
        popupInfo.d = true
        popupInfo.e = null
        popupInfo.k = true
        popupInfo.l = null
        popupInfo.o = true
        popupInfo.p = false
        popupInfo.q = true
        popupInfo.r = true
        popupInfo.s = false
        popupInfo.t = false
        popupInfo.v = false
        // w is set to 0 here and then replaced with the Black_60 color. a and b are likewise set
        // to true and later to false, so only the later values take effect.
        popupInfo.w = 0
        popupInfo.x = -1
        popupInfo.u = true
        popupInfo.w = ContextCompat.getColor(context, R.color.Black_60)
        popupInfo.b = false
        popupInfo.a = false
        val dialog = FamilyKickedOutDialog(context)
        dialog.callback = callback
        dialog.a_5 = popupInfo
        dialog.v()
    }

    override fun onCancel() {}
    override fun setLoading(loading: Boolean) {}
    override fun onError(userId: String) {
        Logger2.logDebug("update user -> userid: $userId")
        // For the current account, own info is also fetched remotely. The user entry is updated in
        // every case.
        if (AccountUtils.isCurrentAccount(userId)) {
            viewModel.getMyUserInfoRemote()
        }
        viewModel.updateUserInfo(userId)
    }
}
