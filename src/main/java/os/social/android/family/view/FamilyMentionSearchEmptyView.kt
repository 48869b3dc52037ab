/*
 * Empty-state view for the mention dialog: it inflates a static layout into itself at full width
 * and content height, and it holds no state or listeners.
 */
package os.social.android.family.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import os.social.android.R

/**
 * 艾特弹窗，空页面
 */
class FamilyMentionSearchEmptyView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {


    init {
        LayoutInflater.from(context).inflate(R.layout.family_view_gift_receiver_empty, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

}
