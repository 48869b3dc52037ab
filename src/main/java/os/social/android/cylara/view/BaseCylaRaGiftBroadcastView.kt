/*
 * Declares an abstract ConstraintLayout base for gift broadcast views, which hold a
 * BaseBroadcastBean through a getter and setter and redraw themselves when refresh() is called.
 */
package os.social.android.cylara.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import os.social.android.giftknapsack.view.BaseBroadcastBean

abstract class BaseCylaRaGiftBroadcastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    abstract fun refresh()
    abstract fun getActionBean(): BaseBroadcastBean?
    abstract fun setActionBean(giftBroadcast: BaseBroadcastBean)
}
