package span

import android.view.View
import android.widget.TextView
import app.webbridge.H5Urls
import os.social.android.utils.TextViewClickListener

/**
 * The privacy policy link of the login agreement text in [textView]: opens its H5 page in the in-app
 * browser from [anchor]'s context.
 */
class PrivacySpanClick(private val textView: TextView, private val anchor: View) : TextViewClickListener {
    override fun getTextView(): TextView = textView

    override fun onClick(view: View?) {
        openInBrowser(anchor.context, H5Urls.privacyUrl)
    }
}
