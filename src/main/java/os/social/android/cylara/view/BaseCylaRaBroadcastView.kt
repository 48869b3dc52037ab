/*
 * Declares an abstract ConstraintLayout base for broadcast views that each supply their text and
 * how long they stay shown.
 */
package os.social.android.cylara.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

abstract class BaseCylaRaBroadcastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    abstract fun getContentText(): String

    abstract fun getStayDuration(): Long
}
