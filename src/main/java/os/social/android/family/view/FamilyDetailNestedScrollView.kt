/*
 * Extends NestedScrollView with its three constructor forms and keeps a two-element int array and
 * a vertical offset that starts at 0.
 */
package os.social.android.family.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class FamilyDetailNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NestedScrollView(context, attrs, defStyleAttr) {
    private val scrollConsumed = IntArray(2)
    private var nestedOffsetY: Int = 0
}
