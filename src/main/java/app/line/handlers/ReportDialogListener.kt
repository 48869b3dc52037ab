/*
 * Serves both as a dialog's confirm listener, which closes the video call screen, and as a bottom
 * list's select listener, which opens the report page for the call's peer.
 */
package app.line.handlers

import android.net.Uri
import app.webbridge.H5Urls
import os.social.android.R
import os.social.android.browser.BrowserActivity
import os.social.android.line.activity.VideoLineActivity
import os.android.lib.pop.interfaces.OnConfirmListener
import os.android.lib.pop.interfaces.OnSelectListener

class ReportDialogListener(
    private val activity: VideoLineActivity
) : OnSelectListener, OnConfirmListener {
    override fun onConfirm() {
        activity.finish()
    }

    override fun onSelect(which: Int, text: String) {
        // Matches by the item's text rather than its index, so any other selection is ignored; the
        // peer's userId is added as the to-uid query parameter and encoded by Uri.Builder.
        if (text == activity.getString(R.string.report_button)) {
            val userInfo = activity.userInfo
            BrowserActivity.openDefault(
                activity,
                Uri.parse(H5Urls.reportVideoCallUrl).buildUpon()
                    .appendQueryParameter("to-uid", userInfo.userId)
                    .build().toString()
            )
        }
    }
}
