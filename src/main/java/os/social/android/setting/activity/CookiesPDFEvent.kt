package os.social.android.setting.activity

import app.activity.ActivityTracker
import app.webbridge.H5Urls
import os.social.android.MainApplication
import os.social.android.dispatch.DispatchCenter

/** The About screen's legal pages, opened in the in-app browser. */
object CookiesPDFEvent {
    fun openCookiesWebpage() = open(H5Urls.termsUrl)

    fun openPrivacyWebpage() = open(H5Urls.privacyUrl)

    fun openProtocolWebpage() = open(H5Urls.aboutPage)

    // From the screen on top: the browser starts as an activity of that task.
    private fun open(url: String) = DispatchCenter.openWeb(ActivityTracker.currentActivity?.get() ?: MainApplication.instance, url)
}
