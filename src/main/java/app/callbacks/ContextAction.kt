package app.callbacks

import android.net.Uri
import app.webbridge.H5Urls
import os.android.lib.pop.interfaces.OnSelectListener
import os.social.android.R
import os.social.android.browser.BrowserActivity
import os.social.android.line.activity.AudioLineActivity

/** The voice call's bottom list: the report item opens the voice-call report page about the other side. */
class ContextAction(private val activity: AudioLineActivity, private val kind: Int) : OnSelectListener {
    override fun onSelect(position: Int, text: String) {
        if (text != activity.getString(R.string.report_button)) return
        BrowserActivity.openDefault(
            activity,
            Uri.parse(H5Urls.reportVoiceCallUrl).buildUpon().appendQueryParameter("to-uid", activity.userInfo.userId).build().toString()
        )
    }
}
