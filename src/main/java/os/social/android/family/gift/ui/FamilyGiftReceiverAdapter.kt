package os.social.android.family.gift.ui

import app.nordara.BindingLambda
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.os.third_lib.adapter.base.MultiItemTypeAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.common.view.EmptyListView
import os.social.android.family.gift.data.FamilyGiftReceiverItem
import os.social.android.utils.ResourceUtils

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
                val row = holder.itemView as FamilyGiftReceiverItemView
                row.userInfo = item.member
                row.checked = item.checked
                row.setCheckBoxChecked(item.checked)
                // The cap applies only when checking, so unchecking always works.
                row.checkInterceptor = { BindingLambda(this, 6)() as Boolean }
                row.onCheckedChangeListener = {
                    item.checked = it
                    onSelectedChange?.invoke(it)
                }
            }
            1 -> holder.setText(R.id.contentTv, "${item.data}")
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        0 -> BaseViewHolder(FamilyGiftReceiverItemView(parent.context).apply { layoutParams = RecyclerView.LayoutParams(-1, -2) })
        1 -> BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.family_item_section_head, parent, false))
        2 -> BaseViewHolder(EmptyListView(parent.context).apply {
            setEmptyImage(R.drawable.empty_ic_home_list)
            setEmptyText(ResourceUtils.getString2(R.string.landing_non))
            layoutParams = RecyclerView.LayoutParams(-1, -1)
        })
        else -> BaseViewHolder(FamilyGiftReceiverSearchEmptyView(parent.context))
    }
}
