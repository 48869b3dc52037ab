/*
 * Pages the gift groups of the panel. Each group item holds a Banner whose pages are
 * GiftPageAdapter grids of up to eight gifts, plus an empty view for a group with no gifts. Page
 * changes from any banner are written into the shared pageTracker and passed on through
 * pageChangeListener. Gift clicks from any page reach giftClickListener together with the grid
 * adapter that raised them. pagerAdapters keeps the Banner and page adapter most recently bound at
 * each group position.
 */
package os.social.android.giftknapsack.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.CommonUtils
import androidx.recyclerview.widget.RecyclerView
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.R
import os.social.android.databinding.LayoutGiftGroupBinding
import os.social.android.giftknapsack.data.GiftAdapterType
import os.social.android.request.data.giftknapsack.GiftGroupInfo
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.utils.ResourceUtils
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import app.gift2.GiftSelectionState
import ui.util2.setVisibleIf

open class GiftGroupAdapter(
    private val adapterType: GiftAdapterType,
    open var giftGroups: List<GiftGroupInfo> = emptyList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 按位置缓存 Banner 及其页面适配器
    val pagerAdapters =
        mutableMapOf<Int, Pair<Banner<*, *>, GiftPageAdapter>>()
    /**
     * Receives the grid adapter, the cell position within that grid and the clicked gift.
     */
    var giftClickListener: ((GiftAdapter, Int, GiftInfo) -> Unit)? = null

    /**
     * One instance is shared by every group's page adapter and page listener. It holds the tab
     * index and the page index that binds restore.
     */
    val pageTracker = GiftSelectionState()
    var pageChangeListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseDataBindingHolder<LayoutGiftGroupBinding> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutGiftGroupBinding.inflate(inflater, parent, false)
        val holder = BaseDataBindingHolder<LayoutGiftGroupBinding>(binding.root)
        val groupBinding = holder.dataBinding

        if (groupBinding != null) {
            // Auto loop is off, so the banner does not turn pages on its own.
            groupBinding.bannerView.apply {
                isAutoLoop(false)
                setIndicator(RectangleIndicator(groupBinding.root.context))

                // 页面切换时记录位置并回调
                addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    override fun onPageScrollStateChanged(state: Int) {}

                    // Any group's banner writes here, so the stored page index follows whichever
                    // banner last changed page.
                    override fun onPageSelected(position: Int) {
                        pageTracker.pageIndex = position
                        pageChangeListener?.invoke(position)
                    }
                })
            }

            // 初始化空视图
            val gift_ic_bag_empty = R.drawable.gift_ic_bag_empty
            // Set up once per holder; each bind only toggles the view's visibility.
            groupBinding.emptyView.apply {
                setEmptyImage(gift_ic_bag_empty)
                setEmptyText(ResourceUtils.getString2(R.string.landing_non))
            }
        }
        return holder
    }

    final override fun getItemCount(): Int {
        return giftGroups.size
    }

    final override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        // 获取ViewBinding
        val binding = (holder as BaseDataBindingHolder<*>).dataBinding as LayoutGiftGroupBinding?
            ?: return
        // A position outside the list gives null, so the banner gets no gift data and the empty
        // view is shown.
        val itemList = giftGroups.getOrNull(position)
        // Each bind creates a fresh page adapter sharing the single pageTracker. Its page index
        // belongs to the current tab, so only that group restores it; any other group opens on
        // page 0, where selecting its tab puts it anyway.
        val pageAdapter = GiftPageAdapter(adapterType, pageTracker)
        // 缓存 Banner 及其适配器
        pagerAdapters[position] = Pair(binding.bannerView, pageAdapter)

        // Replaced on every bind, so clicks always go to the current giftClickListener.
        pageAdapter.listener = object : GiftClickListener {
            override fun onGiftClick(adapter: GiftAdapter, position: Int, giftInfo: GiftInfo) {
                // The click carries the grid adapter that raised it, so callers can tell which
                // page grid was tapped.
                giftClickListener?.invoke(adapter, position, giftInfo)
            }
        }

        try {
            // 设置适配器
            binding.bannerView.apply {
                adapter = pageAdapter
                // Splits gifts into pages of eight. Example: 19 gifts become pages of 8, 8 and 3.
                setDatas(itemList?.gifts?.chunked(8))
                // 恢复用户在该页的位置
                if (position == pageTracker.tabIndex && pageTracker.pageIndex != 0) {
                    val savedPosition = pageTracker.pageIndex
                    // The saved index is offset by the banner's startPosition, and the jump is
                    // made without smooth scrolling.
                    setCurrentItem(startPosition + savedPosition, false)
                    // 确保指示器同步
                    indicator?.onPageSelected(savedPosition)
                }
            }
        } catch (th: Throwable) {
            // An error while setting up the banner is logged, and the empty view is still updated
            // below.
            CommonUtils.logGlobalError("init banner error: ", th)
        }

        // Shown when the group or its gift list is null or empty.
        binding.emptyView.setVisibleIf(itemList?.gifts.isNullOrEmpty())
    }
}
