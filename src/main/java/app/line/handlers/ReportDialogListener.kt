package app.line.handlers

import android.net.Uri
import app.webbridge.H5Urls
import os.social.android.R
import os.social.android.browser.BrowserActivity
import os.social.android.line.activity.VideoLineActivity
import v9.d_2
import v9.e

class ReportDialogListener(
    private val activity: VideoLineActivity
) : e, d_2 {
    override fun a() {
        val i = VideoLineActivity.defaultCode
        activity.finish()
    }

    /**
     * Only the item whose text equals the report label acts; others are ignored.
     */
    override fun d(which: Int, text: String) {
        val i = VideoLineActivity.defaultCode
        if (text == activity.getString(R.string.report_button)) {
            val userInfo = activity.getUserInfo()
            // appendQueryParameter encodes the user id, so ids with reserved characters stay
            // intact.
            BrowserActivity.BrowserActivityLauncher.openDefault(
                BrowserActivity.launcher,
                activity,
                Uri.parse(H5Urls.reportVideoCallUrl).buildUpon()
                    .appendQueryParameter("to-uid", userInfo.userId)
                    .build().toString()
            )
        }
    }
}
