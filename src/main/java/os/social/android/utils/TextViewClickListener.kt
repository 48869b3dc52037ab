/*
 * Pairs an optional TextView with a click handler for it.
 */
package os.social.android.utils

import android.view.View
import android.widget.TextView

interface TextViewClickListener {
    fun getTextView(): TextView?
    fun onClick(view: View?)
}
