/*
 * Centered popup that shows the last signed-in account's phone, nickname and display ID and offers
 * to sign in with it. onCreate fills the three text rows and wires the login button only when
 * AccountCenter has a last account; close and ignore are wired either way. onShow reports a
 * popup-show statistics event each time the popup appears.
 */
package os.social.android.account.view

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import os.android.lib.pop.core.CenterPopupView
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.LastAccount
import os.social.android.account.LastAccountLoginAction
import app.stats.StatsReporter
import app.ui.listeners.LambdaDispatcher
import ui.util2.setThrottledClickListener

class LoginLastAccountPopupView(context: Context) : CenterPopupView(context) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    var accountHolder: LastAccountLoginAction ?= null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_login_last_account
    }

    public override fun onCreate() {
        val lastAccount: LastAccount? = AccountCenter.lastAccount
        if (null != lastAccount) {
            // Each row is built as HTML so the label keeps its default color while the value is
            // wrapped in a font tag with a fixed dark color, which legacy mode turns into a color
            // span.
            findViewById<TextView>(R.id.lastAccountTV)!!.text = HtmlCompat.fromHtml(context.getString(R.string.account_phone) + ": <font color=\"#27282A\">" + lastAccount.account + "</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            // the nickname is user input, so it is escaped before it goes into the HTML
            findViewById<TextView>(R.id.lastAccountNicknameTV)!!.text = HtmlCompat.fromHtml(context.getString(R.string.username) + ": <font color=\"#27282A\">" + TextUtils.htmlEncode(lastAccount.nickname.toString()) + "</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            findViewById<TextView>(R.id.lastAccountIDTV)!!.text = HtmlCompat.fromHtml(context.getString(R.string.id) + ": <font color=\"#27282A\">" + lastAccount.displayId + "</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            val lastAccountLogin = findViewById<View>(R.id.loginTV)!!
            // Without a last account the login button gets no listener, so tapping it does
            // nothing.
            lastAccountLogin.setThrottledClickListener { LambdaDispatcher(this, 0)(it) }
        }
        // Close and ignore only dismiss; registration goes on with the current account.
        findViewById<ImageView>(R.id.closeIV)!!.setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.ignoreTV)!!.setOnClickListener { dismiss() }
    }

    override fun onShow() {
        val m = mutableMapOf<String, String>()
        m["popup_name"] = "last_account_show"
        // page_name is added only when StatsReporter maps the host context's class name to a page;
        // the event is still sent without it.
        val pageName = StatsReporter.pageNameFor(context.javaClass.simpleName)
        if (null != pageName) {
            m["page_name"] = pageName
        }
        StatsReporter.reportEvent("app_popup_show", m)
    }
}
