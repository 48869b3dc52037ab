/*
 * Turns visitor records into one flat list for a RecyclerView: a top summary row, then date header
 * rows, each followed by that date's visitor cards. setVisitors replaces the whole list and
 * animates the change through a DiffUtil pass. addVisitors appends a later page to the same `data`
 * list and adds only the date headers not already present. onCreateDefViewHolder inflates one
 * binding type per view type (0 to 3), and convert fills it by casting the holder and item to the
 * matching pair.
 */
package os.social.android.vip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.os.third_lib.adapter.base.MultiItemTypeAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.databinding.MomentsListEmptyBinding
import os.social.android.databinding.VipVisitorItemBinding
import os.social.android.databinding.VipVisitorItemHeaderBinding
import os.social.android.databinding.VipVisitorItemTopBinding
import os.social.android.request.data.user.VisitorBean
import os.social.android.request.data.user.VisitorTop
import os.social.android.utils.GlideImageUtils
import os.social.android.utils.ResourceUtils
import os.social.android.utils.StringUtils
import os.social.android.utils.setStartDrawable
import actions.CallbackDispatcher
import ui.util2.hideSafely
import ui.util2.setThrottledClickListener
import app.visitor.list.ListItem
import app.visitor.list.VisitorCardItem
import app.visitor.list.VisitorDiffCallback
import app.visitor.list.VisitorLabelItem
import app.visitor.list.VisitorProfileItem
import app.visitor.list.VisitorTopItem

class VisitorListAdapter :
    MultiItemTypeAdapterHelper<ListItem, BaseViewHolder>(null) {


    /**
     * Appends one page. Example: headers exist for "A", and the page has keys A, A, B. The result
     * is card A, card A, header B, card B, so four items are inserted. groupBy keeps keys in
     * first-seen order, so same-date cards that were not adjacent in the input end up next to each
     * other.
     */
    fun addVisitors(visitors: List<VisitorBean>) {
        // An empty page returns before any notify call, so no empty range is reported.
        if (visitors.isEmpty()) return
        
        // Only header items count here. A date counts as present only if its header exists,
        // whatever cards are already in the list.
        val existingDates = data.filterIsInstance<VisitorProfileItem>().map {
            it.visitor.formatKey
        }.toSet()
        
        val newItems = visitors.groupBy { it.formatKey }.flatMap { (date, cards) ->
            buildList {
                if (date !in existingDates) {
                    add(VisitorProfileItem(VisitorBean(formatKey = date)))
                }
                addAll(cards.map { VisitorCardItem(it) })
            }
        }
        
        if (newItems.isNotEmpty()) {
            // The start is read before addAll, so the inserted range begins at the old end of the
            // list.
            val startPosition = data.size
            data.addAll(newItems)
            notifyItemRangeInserted(startPosition, newItems.size)
        }
    }
    /**
     * Rebuilds the list from scratch: the top item always comes first, and every date gets a new
     * header. An empty visitorList leaves only the top item.
     */
    fun setVisitors(visitorList: List<VisitorBean>, topVisitorNum: VisitorTop) {
        val newItems = buildList {
            add(VisitorTopItem(topVisitorNum))
            addAll(visitorList.groupBy { it.formatKey }.flatMap { (date, cards) ->
                buildList {
                    add(VisitorProfileItem(VisitorBean(formatKey = date)))
                    addAll(cards.map { VisitorCardItem(it) })
                }
            })
        }
        // The diff runs now, while `data` still holds the old items. Clearing first would compare
        // the new list against an empty one.
        val diffResult = DiffUtil.calculateDiff(VisitorDiffCallback(data, ArrayList(newItems)))
        data.clear()
        data.addAll(newItems)
        // Updates are dispatched after `data` holds the new items, so rebinds read the new
        // contents.
        diffResult.dispatchUpdatesTo(this)
    }
    // Item types: 0 top summary, 1 date header, 2 visitor, 3 empty view.
    override fun convert(
        baseViewHolder: BaseViewHolder, item: ListItem) {
        // Each branch uses safe casts. A holder or item of the wrong class binds nothing, and it
        // does not throw.
        when (item.itemType) {
            0 -> (baseViewHolder as? TopViewHolder)?.let { holder ->
                (item as? VisitorTopItem)?.let { item ->
                    
                    holder.dataBinding?.apply {
                        val todayCnt =  item.top.today
                        val totalStr =  item.top.getTotalStr()

                        historyNumView.text = todayCnt.toString()
                        todayNumView.text = totalStr
                    }
                }
            }
            1 -> (baseViewHolder as? HeaderViewHolder)?.let { holder ->
                (item as? VisitorProfileItem)?.let { item ->
                    holder.dataBinding?.apply {
                        val date = item.visitor.formatKey
                        descView.text = date
                    }
                }
            }
            2 ->(baseViewHolder as? VisitorItemViewHolder)?.let { holder ->
                (item as? VisitorCardItem)?.let { item ->
                    holder.dataBinding?.apply {
                        val data = item.visitorData
                        GlideImageUtils.loadCircleImage(ivAvatar, data.avatar)
                        val age = StringUtils.concatPair("·", data.age)
                        tvAge.text = age

                        // A certified visitor gets a selected, visible badge. Otherwise the badge
                        // is hidden, so a recycled row does not keep the previous visitor's badge.
                        val isRealCertified  = data.isRealCertification()
                        if (isRealCertified) {
                            ivRenameStatus.isSelected = true
                            ivRenameStatus.visibility = View.VISIBLE
                        } else {
                            ivRenameStatus.hideSafely()
                        }
                        val nickName = data.nickname
                        tvNickname.text = nickName

                        // Any visitor not reported as female gets the male icon.
                        val gender = data.isFemale()
                        if (gender) {
                            tvAge.setStartDrawable(R.drawable.ic_profile_gender_female)
                        } else {
                            tvAge.setStartDrawable(R.drawable.ic_profile_gender_male)
                        }
                        tvAge.visibility = View.VISIBLE

                        val visitCnt = data.visitNum

                        // The visit count is inserted into a string resource.
                        val strVisitCnt = ResourceUtils.getFormattedString(
                            R.string.visitor_homepage_times,visitCnt
                        )
                        tvDesc.text = strVisitCnt
                        // The listener is set again on every bind and captures the current item. A
                        // recycled row therefore dispatches the visitor it now shows.
                        rootLayout.setThrottledClickListener { CallbackDispatcher(item, 23)(it) }
                    }
                }
            }
            3 -> (baseViewHolder as? EmptyHolder)?.let { holder ->
                (item as? VisitorLabelItem)?.let { item ->
                    holder.dataBinding?.apply {
                        
                        tvFirstTitle.setText(item.text)
                        // item.count is passed as a drawable resource id, not shown as a number.
                        ivEmpty.setImageResource(item.count)
                    }
                }
            }
        }
    }

    /**
     * Every view type goes through onCreateDefViewHolder, so the mapping below is the only place
     * where holders are created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return onCreateDefViewHolder(parent,viewType)
    }

    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        // Types 0 to 3 map to their own holders, and other types fall back to the helper. Each
        // layout is inflated with attachToRoot false because the RecyclerView attaches rows
        // itself.
        return when (viewType) {
            0 -> TopViewHolder(
                VipVisitorItemTopBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                ).root
            )
            1 -> HeaderViewHolder(
                VipVisitorItemHeaderBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                ).root
            )
            2 -> VisitorItemViewHolder(
                VipVisitorItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                ).root
            )
            3 -> EmptyHolder(
                MomentsListEmptyBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                ).root
            )
            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    class VisitorItemViewHolder(val rootView: View) : BaseDataBindingHolder<VipVisitorItemBinding>(rootView) {
        companion object {
            const val ITEM_TYPE: Int = 0
        }
    }

    class EmptyHolder(val rootView: View) : BaseDataBindingHolder<MomentsListEmptyBinding>(rootView)
    class HeaderViewHolder(val rootView: View) : BaseDataBindingHolder<VipVisitorItemHeaderBinding>(rootView)
    class TopViewHolder(val rootView: View) : BaseDataBindingHolder<VipVisitorItemTopBinding>(rootView)
}
