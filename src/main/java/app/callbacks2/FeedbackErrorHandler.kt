/*
 * Opens the feedback form with "&source=3" appended, then dismisses the popup. The plain "&" needs
 * feedbackFormUrl to already carry a query string.
 */
package app.callbacks2

import android.view.View
import app.webbridge.H5Urls
import os.social.android.browser.BrowserActivity
import os.social.android.finance.view.RechargeFeedbackPopupView

internal fun RechargeFeedbackPopupView.errorHandler(): (View) -> Unit {
    return {

        BrowserActivity.openDefault(
            context = context,
            url = H5Urls.feedbackFormUrl + "&source=3",
        )

        // 点击问题反馈后关闭弹窗
        dismiss()
    }
}
