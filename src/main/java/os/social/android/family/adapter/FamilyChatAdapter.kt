/*
 * Displays family chat items of several view types. Each view type number goes through
 * FamilyChatItemViewType.fromValue to a binder that creates the row's binding and fills it. Every
 * holder is a BaseFamilyViewHolder, so convert can pass the typed binding to the binder as a
 * BaseChatDelegate. Full binds use bindItem, non-empty payloads use bindPayloads for partial
 * updates, and a row leaving the window has its avatar passed to clearAvatar.
 */
package os.social.android.family.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.family.chat.FamilyChatItem
import com.os.third_lib.adapter.base.MultiItemTypeAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import family.chat.item.BaseChatDelegate
import family.chat.item.FamilyChatListener
import os.social.android.family.data.FamilyChatItemViewType

/**
 * 家族聊天适配器
 */
class FamilyChatAdapter() : MultiItemTypeAdapterHelper<Any?, BaseViewHolder>() {
    /**
     * Null until the chat view's host hands its item listener on (FamilyChatView.bindHost).
     */
    var messageBinder: FamilyChatListener? = null

    /**
     * Builds the same holder as onCreateViewHolder does for a given view type.
     */
    fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewBinding = FamilyChatItemViewType.fromValue(viewType)
            .binder.createBinding(parent)
        return BaseFamilyViewHolder(viewBinding)
    }

    override fun convert(helper: BaseViewHolder, item: Any?) {
        // This cast holds only because onCreateViewHolder creates every holder as a
        // BaseFamilyViewHolder.
        val holder: BaseFamilyViewHolder<ViewBinding> = helper as BaseFamilyViewHolder<ViewBinding>
        val chatItem = item as FamilyChatItem
        // Unchecked cast: the binder registered for a view type must accept the binding it created
        // for that type.
        val binder = FamilyChatItemViewType.fromValue(holder.itemViewType).binder as BaseChatDelegate<ViewBinding>
        // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update is pending.
        val adapterPosition = holder.bindingAdapterPosition
        binder.bindItem(position = adapterPosition, binding = holder.binding, item = chatItem)
    }

    override fun convert(helper: BaseViewHolder, item: Any?, payloads: List<Any>) {
        val holder: BaseFamilyViewHolder<ViewBinding> = helper as BaseFamilyViewHolder<ViewBinding>
        val chatItem = item as FamilyChatItem
        // Empty payloads mean a full rebind, which is handed to the base class.
        if (payloads.isEmpty()) {
            super.convert(holder, chatItem, payloads)
        } else {
            val binder = FamilyChatItemViewType.fromValue(holder.itemViewType).binder as BaseChatDelegate<ViewBinding>
            val adapterPosition = holder.bindingAdapterPosition
            binder.bindPayloads(
                binding = holder.binding,
                position = adapterPosition,
                item = chatItem,
                payloads = payloads
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewBinding = FamilyChatItemViewType.fromValue(viewType)
            .binder.createBinding(parent)
        return BaseFamilyViewHolder(viewBinding)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        val viewHolder = holder as BaseFamilyViewHolder<ViewBinding>
        super.onViewAttachedToWindow(holder)
        val binder = FamilyChatItemViewType.fromValue(viewHolder.itemViewType).binder as BaseChatDelegate<ViewBinding>
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        val viewHolder = holder as BaseFamilyViewHolder<ViewBinding>
        super.onViewDetachedFromWindow(viewHolder)
        val binder = FamilyChatItemViewType.fromValue(viewHolder.itemViewType).binder as BaseChatDelegate<ViewBinding>
        // The avatar is cleared as the row leaves the screen, before the holder is reused.
        binder.clearAvatar(viewHolder)
    }

    /**
     * After [size] items were inserted: when they are all the adapter holds (the list was empty),
     * the whole list is redrawn, since range notifications on an empty list can leave it blank.
     */
    fun onDataSizeChanged(size: Int) {
        // Inserting 20 items into an empty list gives 20 == 20 and a full redraw; inserting 20
        // into a list of 30 gives 50 and nothing happens here.
        if (data.size == size) notifyDataSetChanged()
    }
}
