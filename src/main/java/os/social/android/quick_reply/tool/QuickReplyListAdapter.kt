package os.social.android.quick_reply.tool

import app.callbacks.ActionDispatcher
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.R
import os.social.android.databinding.LayoutQuickResponseListItemBinding
import os.social.android.quick_reply.bean.ContentData
import ui.util2.setThrottledClickListener
import unnamed.ViewActionHandler

/**
 * The quick replies of the quick-reply panel: a tap puts one into the input, the toggle shows a long
 * one in full, and each row can be edited or deleted.
 */
class QuickReplyListAdapter :
    CommonAdapterHelper<ContentData, BaseDataBindingHolder<LayoutQuickResponseListItemBinding>>(R.layout.layout_quick_response_list_item) {

    /** The panel the rows belong to. */
    var itemListener: QuickReplyViewWrapper? = null

    fun submitList(list: List<ContentData>) = setList(list)

    override fun convert(holder: BaseDataBindingHolder<LayoutQuickResponseListItemBinding>, item: ContentData) {
        val binding = holder.dataBinding ?: return
        binding.tvContent.text = item.content
        binding.tvContent.maxLines = if (item.isExpand) Int.MAX_VALUE else 2
        binding.ivToggle.rotation = if (item.isExpand) 180f else 0f
        binding.tvContent.setThrottledClickListener { itemListener?.view?.callBack?.onContentSelected(item.content) }
        binding.ivToggle.setThrottledClickListener {
            item.toggle()
            notifyItemChanged(holder.bindingAdapterPosition)
        }
        binding.tvEdit.setThrottledClickListener { ActionDispatcher(21, this, item).invoke(it) }
        binding.tvDelete.setThrottledClickListener { ViewActionHandler(17, this, item).invoke(it) }
    }
}
