/*
 * Binds the member management list, where type 0 rows are FamilyMemberManageItemView cells and
 * type 1 rows are section headers showing the item's data as text. Clicks on a cell's operate
 * control and avatar are passed up through the adapter's two listener fields.
 */
package os.social.android.family.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.os.third_lib.adapter.base.MultiItemTypeAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.family.data.FamilyMemberManageItem
import os.social.android.family.view.FamilyMemberManageItemView

class FamilyMemberManageAdapter : MultiItemTypeAdapterHelper<Any, BaseViewHolder>(null) {

    var operateListener: ((FamilyMemberManageItem) -> Unit)? = null
    var memberListener: ((FamilyMemberManageItem) -> Unit)? = null
    val activity get() = context

    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as FamilyMemberManageItem
        when (data.itemType) {
            0 -> {
                holder.itemView.let {
                    it as FamilyMemberManageItemView
                    // The lambdas read the listener fields when clicked, so a listener set after
                    // binding still gets the event; they are reassigned on every bind because
                    // cells are recycled.
                    it.onOperateClickListener = { member -> operateListener?.invoke(member) }
                    it.onAvatarClickListener = { member -> memberListener?.invoke(member) }
                    it.setData(data)
                }
            }
            1 -> {
                // The value goes through a string template, so a null shows as "null".
                holder.setText(R.id.contentTv, "${data.data}")
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            1 -> {
                BaseViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.family_item_section_head, parent, false)
                )
            }
            0 -> {
                BaseViewHolder(FamilyMemberManageItemView(parent.context))
            }
            else -> {
                BaseViewHolder(FamilyMemberManageItemView(parent.context))
            }
        }
    }
}
