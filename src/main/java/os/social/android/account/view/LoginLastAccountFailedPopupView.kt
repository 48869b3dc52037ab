/*
 * Centered popup shown after signing in with the last saved account fails. It fills the reason
 * text with AccountCenter.lastAccount's account when one exists, closes from either the close or
 * the ignore button, and reports a show event when displayed. Launcher.show builds it with a
 * PopupInfo and shows it.
 */
package os.social.android.account.view

import android.content.Context
import android.content.res.Resources
import android.widget.ImageView
import android.widget.TextView
import app.stats.StatsReporter
import os.android.lib.pop.core.CenterPopupView
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.utils.dpToPx
import os.android.lib.pop.core.PopupInfo

class LoginLastAccountFailedPopupView(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_login_last_account_failed

    override fun onCreate() {
        // With no last account, the reason text keeps whatever the layout defines.
        AccountCenter.lastAccount?.let { current ->
            findViewById<TextView>(R.id.reasonTV)!!.text =
                context.getString(R.string.login_failed_reason, current.account)
        }
        findViewById<ImageView>(R.id.closeIV)!!.setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.ignoreTV)!!.setOnClickListener {
            dismiss()
        }
    }

    override fun onShow() {
        StatsReporter.reportEvent(
            "app_popup_show",
            mutableMapOf("popup_name" to "last_account_show_failed").apply {
                // page_name is added only when pageNameFor returns a name for the hosting
                // context's class.
                StatsReporter.pageNameFor(context.javaClass.simpleName)?.let {
                    put("page_name", it)
                }
            }
        )
    }

    object Launcher {
        fun show(context: Context) {
            LoginLastAccountFailedPopupView(context)
                .apply {
                    popupInfo = PopupInfo().apply {
                        dismissOnBackPressed = true
                        dismissOnTouchOutside = true
                        // Back press and touches outside the popup both dismiss it.
                        autoDismiss = true
                        hasShadowBg = true
                        atView = null
                        requestFocus = true
                        popupCallback = null
                        moveUpToKeyboard = true
                        isClickThrough = false
                        hasNavigationBar = true
                        enableDrag = true
                        hasStatusBarShadow = false
                        isViewMode = false
                        isTouchThrough = false
                        shadowBgColor = 0
                        animationDuration = -1
                        isDestroyOnDismiss = true
                        // Width is the system display width minus dpToPx(65f). For example, if
                        // that call returns 195 on a 1080 px screen, the popup is 885 px wide. It
                        // uses system display metrics, not the activity's.
                        popupWidth = Resources.getSystem().displayMetrics.widthPixels - dpToPx(65f)
                    }
                }.show()
        }
    }
}
