/*
 * Shows a bottom popup offering a Google sign-in button. The button is visible only when
 * ConfigCenter reports other logins are available, and tapping it dismisses the popup.
 */
package os.social.android.account.activity.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.view.isVisible
import os.android.lib.pop.core.BottomPopupView
import os.social.android.R
import os.social.android.databinding.WeightDialogThirdPartyLoginBinding
import os.social.android.request.data.config.ConfigCenter
import os.social.android.utils.StatusBarUtils
import ui.util2.setThrottledClickListener

/**
 * desc: 三方登录弹窗
 */
@SuppressLint("ViewConstructor")
internal class TripartiteLoginDialog(context: Context) : BottomPopupView(context) {
    companion object {
        const val initialState = 0
    }

    override fun getImplLayoutId(): Int {
        return R.layout.weight_dialog_third_party_login
    }

    override fun onCreate() {
        // Binds to the view the popup inflated from getImplLayoutId.
        val b = WeightDialogThirdPartyLoginBinding.bind(popupImplView)
        val btnGoogleLogin = b.btnGoogleLogin

        // 按导航栏高度设置底部内边距
        b.root.setPadding(0, 0, 0, StatusBarUtils.getActivityNavigationBarHeight(context))
        // Visibility is read once when the popup is created, so later config changes do not update
        // it.
        btnGoogleLogin.isVisible = if (ConfigCenter.isHasOtherLoginOnCenter()) true else false

        // Clicks are throttled, and in this code a click only closes the popup.
        btnGoogleLogin.setThrottledClickListener {
            dismiss()
        }
    }
}
