package os.social.android.family.gift.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CheckBox
import android.widget.LinearLayout
import app.ui.listeners.MultiTargetClickListener
import os.social.android.family.data.FamilyMentionItem
import os.social.android.family.data.FamilyUserInfo
import os.social.android.family.view.FamilyMentionItemView

/**
 * A member row of the gift receiver list: the member and a check box. A tap toggles it
 * (MultiTargetClickListener's SET_CHECKED), unless [checkInterceptor] vetoes a check or the member
 * is the current user, blocked or deleted; [onCheckedChangeListener] gets the new state.
 */
class FamilyGiftReceiverItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val memberView = FamilyMentionItemView(context).apply { isClickable = false }
    private val checkBox = CheckBox(context).apply { isClickable = false; isFocusable = false }

    var userInfo: FamilyUserInfo? = null
        set(value) {
            field = value
            value?.let { memberView.setData(FamilyMentionItem(0, it)) }
            checkBox.isEnabled = value == null || !(value.isBlock || value.isAccountDeleted || value.isCurrentUser)
        }
    var checked = false
    var checkInterceptor: (() -> Boolean)? = null
    var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(memberView, LayoutParams(0, -2, 1f))
        addView(checkBox)
        setOnClickListener(MultiTargetClickListener(this, 14))
    }

    fun setCheckBoxChecked(checked: Boolean) {
        checkBox.isChecked = checked
    }
}
