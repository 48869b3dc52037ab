/*
 * Binds a list of FamilyTransferItem rows: type 0 rows are FamilyTransferItemView cells, type 1
 * rows are section headers and type 2 is a full-size empty view. A tap on a cell's avatar goes to
 * transferListener, which is read at click time so it may be set after binding.
 */
package os.social.android.family.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.os.third_lib.adapter.base.MultiItemTypeAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.common.view.EmptyListView
import os.social.android.family.data.FamilyTransferItem
import os.social.android.family.view.FamilyTransferItemView
import os.social.android.utils.ResourceUtils

class FamilyTransferAdapter : MultiItemTypeAdapterHelper<Any, BaseViewHolder>(null) {

    var transferListener: ((FamilyTransferItem) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as FamilyTransferItem
        when (data.itemType) {
            0 -> {
                holder.itemView.let {
                    it as FamilyTransferItemView
                    // Reassigned on every bind because cells are recycled and may still hold
                    // another item's handler.
                    it.onAvatarClickListener = { transfer -> transferListener?.invoke(transfer) }
                    it.setData(data)
                }
            }
            1 -> {
                // The header text is the item's data through a template; a null shows as "null".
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
                // Type 0 cells are wired for the adapter's item and child click callbacks; cells
                // built by the fallback branch get no such wiring.
                BaseViewHolder(FamilyTransferItemView(parent.context)).also {
                    bindViewClickListener(it)
                }
            }
            2 -> {
                EmptyListView(context).apply {
                    setEmptyImage(R.drawable.empty_ic_home_list)
                    setEmptyText(ResourceUtils.getString2(R.string.landing_non))
                }.let {
                    // -1 is MATCH_PARENT, so the empty view fills the list both ways.
                    it.layoutParams = ConstraintLayout.LayoutParams(-1, -1)
                    BaseViewHolder(it)
                }
            }
            else -> {
                BaseViewHolder(FamilyTransferItemView(parent.context))
            }
        }
    }
}
