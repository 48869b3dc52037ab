/*
 * Binds a mention list with five row kinds: types 0 and 4 are FamilyMentionItemView cells, 1 is a
 * section header, 2 a full-size empty-list view and 3 a search-empty view. Only types 0, 4 and 1
 * receive data in convert; the two empty views stay as created. A tap on a cell is passed to
 * mentionListener.
 */
package os.social.android.family.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.os.third_lib.adapter.base.MultiItemTypeAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.common.view.EmptyListView
import os.social.android.family.data.FamilyMentionItem
import os.social.android.family.view.FamilyMentionItemView
import os.social.android.family.view.FamilyMentionSearchEmptyView
import os.social.android.utils.ResourceUtils

class FamilyMentionAdapter : MultiItemTypeAdapterHelper<Any, BaseViewHolder>(null) {

    var mentionListener: ((FamilyMentionItem) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as FamilyMentionItem
        val itemType = data.itemType

        when (itemType) {
            0, 4 -> {
                holder.itemView.let {
                    it as FamilyMentionItemView
                    // The lambda looks up mentionListener at click time, so it can be set or
                    // replaced after rows are bound; it is reassigned each bind because cells are
                    // recycled.
                    it.onItemClickListener = { mention -> mentionListener?.invoke(mention) }
                    it.setData(data)
                }
            }
            1 -> {
                // The header text is the item's data through a template, so a null shows as
                // "null".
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
            0, 4 -> {
                BaseViewHolder(FamilyMentionItemView(parent.context))
            }
            3 -> {
                BaseViewHolder(FamilyMentionSearchEmptyView(parent.context))
            }
            2 -> {
                // -1, -1 is MATCH_PARENT in both directions, so the empty view fills the list.
                EmptyListView(context).apply {
                    setEmptyImage(R.drawable.empty_ic_home_list)
                    setEmptyText(ResourceUtils.getString2(R.string.landing_non))
                }.let {
                    it.layoutParams = ConstraintLayout.LayoutParams(-1, -1)
                    BaseViewHolder(it)
                }
            }
            else -> {
                // Any unlisted view type shows the search-empty view.
                BaseViewHolder(FamilyMentionSearchEmptyView(parent.context))
            }
        }
    }
}
