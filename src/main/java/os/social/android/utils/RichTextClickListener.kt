/*
 * On click, looks up the label for tag in richText. If the label has a url, it opens it through
 * DispatchCenter with the TextView's context. It then passes the label to the optional callback.
 */
package os.social.android.utils

import android.view.View
import android.widget.TextView
import os.social.android.dispatch.DispatchCenter
import os.social.android.request.data.RichText

internal class RichTextClickListener(
  val richText: RichText,
  val tag: String,
  val textView: TextView,
  val clickEventCallback: ((RichText.Label) -> Unit)?
) :
  View.OnClickListener {

  override fun onClick(view: View?) {
    richText.labels[tag]?.url?.let {
      DispatchCenter.jumpToUri(textView.context, it)
    }
    // The callback runs for any found label, even one without a url. An unknown tag does nothing.
    richText.labels[tag]?.let {
      clickEventCallback?.invoke(it)
    }
  }

}
