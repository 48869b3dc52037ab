package os.social.android.family.gift.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.os.third_lib.adapter.base.MultiItemTypeAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.common.view.EmptyListView
import os.social.android.family.data.FamilyMentionItem
import os.social.android.family.gift.data.FamilyGiftReceiverItem
import os.social.android.family.view.FamilyMentionItemView
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

/**
 * The family members a gift can go to. Type 0 is a member row with a check box, 1 a role header,
 * 2 the empty list view and 3 the search-empty view. Checking is refused for blocked, deleted and
 * the current user, and past 20 checked members.
 */
class FamilyGiftReceiverAdapter : MultiItemTypeAdapterHelper<FamilyGiftReceiverItem, BaseViewHolder>(null) {

    /** Called with the new state after a member row was checked or unchecked. */
    var onSelectedChange: ((Boolean) -> Any?)? = null

    val items: List<FamilyGiftReceiverItem> get() = data

    override fun convert(holder: BaseViewHolder, item: FamilyGiftReceiverItem) {
        when (item.itemType) {
            0 -> {
                val row = holder.itemView as LinearLayout
                val member = item.member
                (row.getChildAt(0) as FamilyMentionItemView).setData(FamilyMentionItem(0, member))
                val box = row.getChildAt(1) as CheckBox
                val selectable = member != null && !member.isBlock && !member.isAccountDeleted && !member.isCurrentUser
                box.isEnabled = selectable
                box.isChecked = item.checked
                row.setOnClickListener {
                    if (!selectable) return@setOnClickListener
                    // The cap applies only when checking, so unchecking always works.
                    if (!item.checked && isAtLimit()) return@setOnClickListener
                    item.checked = !item.checked
                    box.isChecked = item.checked
                    onSelectedChange?.invoke(item.checked)
                }
            }
            1 -> holder.setText(R.id.contentTv, "${item.data}")
        }
    }

    /** True, with a toast, when 20 members are already checked. */
    fun isAtLimit(): Boolean {
        val reached = items.count { it.checked } >= 20
        if (reached) ToastUtils.show(ResourceUtils.getString2(R.string.you_can_only_choose_a_maximum_of_20_people))
        return reached
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        0 -> BaseViewHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = RecyclerView.LayoutParams(-1, -2)
            addView(FamilyMentionItemView(parent.context).apply { isClickable = false }, LinearLayout.LayoutParams(0, -2, 1f))
            addView(CheckBox(parent.context).apply { isClickable = false; isFocusable = false })
        })
        1 -> BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.family_item_section_head, parent, false))
        2 -> BaseViewHolder(EmptyListView(parent.context).apply {
            setEmptyImage(R.drawable.empty_ic_home_list)
            setEmptyText(ResourceUtils.getString2(R.string.landing_non))
            layoutParams = RecyclerView.LayoutParams(-1, -1)
        })
        else -> BaseViewHolder(FamilyGiftReceiverSearchEmptyView(parent.context))
    }
}
