/*
 * Bottom popup that loads a room's emoji list from a view model, shows it as swipeable pages of
 * four-column grids, and sends a tapped emoji back through the same view model. onCreate binds the
 * layout, wires the page adapter and the tab listener, then starts three coroutines: one turns
 * each list result into the pager, tabs and empty view, one dismisses the popup on every send
 * result, and one starts the list request. The page adapter gives each page holder its own grid
 * adapter, and all grids share one recycled view pool. roomIdText and userIdText are read both
 * when the request starts and on each tap, and onDestroy detaches the tab mediator made on a
 * successful load.
 */
package os.social.android.cylara.view

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import ui.util2.setVisibleIf
import app.util5.ImageLoader
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.log.AppLog
import os.android.lib.pop.core.BottomPopupView
import os.social.android.R
import os.social.android.cylara.viewmodel.CylaRaEmojiViewModel
import os.social.android.databinding.CylaRaDialogEmojiBinding
import os.social.android.databinding.CylaRaDialogTabViewBinding
import os.social.android.databinding.CylaRaItemEmojiBinding
import os.social.android.databinding.CylaRaPageEmojiBinding
import os.social.android.request.data.cylara.CylaRaEmoji
import os.social.android.request.data.cylara.CylaRaEmojiPage
import os.social.android.request.data.cylara.CylaRaEmojiResponse
import os.social.android.utils.DisplayUtils
import os.social.android.utils.StatusBarUtils
import os.social.android.widget.SpaceItemDecoration

class CylaRaEmojiDialog(context: Context) : BottomPopupView(context) {

    /**
     * onCreate binds the inflated view with CylaRaDialogEmojiBinding, so this layout has to carry
     * that binding's views.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.audio_room_dialog_emoji
    }

    /**
     * Parsed with toLongOrNull, so blank or non-numeric text becomes 0L both in the list request
     * and in every send.
     */
    var roomIdText: String = ""

    var userIdText: String = ""

    /**
     * Lazy, so the view model is created on first use, from onCreate or from viewModelOf.
     */
    private val viewModel: CylaRaEmojiViewModel by lazy {
        CylaRaEmojiViewModel()
    }

    private val pageAdapter: CylaRaEmojiPageAdapter by lazy {
        CylaRaEmojiPageAdapter()
    }

    override fun onCreate() {
        val binding = CylaRaDialogEmojiBinding.bind(popupImplView)
        // The spacer is resized only for a positive height; at zero it keeps the height set in the
        // layout.
        val bottomHeight = StatusBarUtils.getActivityNavigationBarHeight(context)
        if (bottomHeight > 0) {
            val layoutParams = binding.navigationBarView.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = bottomHeight
            binding.navigationBarView.layoutParams = layoutParams
        }
        binding.viewPager.adapter = pageAdapter
        binding.emptyView.run {
            setEmptyImage(R.drawable.empty_ic_home_list)
            setEmptyText(R.string.there_nothing_here)
            setEmptyTextColor(R.color.White_100)
        }
        val tabSelectionListener = TabSelectionListener()
        binding.tabLayout.addOnTabSelectedListener(tabSelectionListener)
        lifecycleScope.launch {
            viewModel.roomEmojiResult.collectLatest { result ->
                val emptyView = binding.emptyView
                val viewPager2 = binding.viewPager
                val tabLayout = binding.tabLayout
                result.onSuccess { data: CylaRaEmojiResponse ->
                    tabLayoutMediator = TabLayoutMediator(
                        tabLayout,
                        viewPager2
                    ) { _, _ ->
                    }.also {
                        // attach runs in its own coroutine inside runCatching, so an exception
                        // from it is swallowed instead of ending the list collector.
                        lifecycleScope.launch {
                            runCatching {
                                it.attach()
                            }
                        }
                    }
                    pageAdapter.setList(data.pages)
                    // Tabs show only with two or more pages: one page gives 1 > 1, false, and null
                    // pages count as 0.
                    tabLayout.setVisibleIf((data.pages?.size ?: 0) > 1)
                    viewPager2.setVisibleIf(data.pages?.isNotEmpty())
                    // The empty view is the complement, shown when pages is null or empty.
                    emptyView.setVisibleIf(data.pages.isNullOrEmpty())
                }
                // A failure hides all content and shows the empty view, even if an earlier load
                // succeeded.
                result.onFailure {
                    tabLayout.isVisible = false
                    viewPager2.isVisible = false
                    emptyView.isVisible = true
                }
            }
        }
        lifecycleScope.launch {
            // The emitted value is ignored, so every send result dismisses the popup.
            viewModel.sendEmojiResult.collectLatest {
                dismiss()
            }
        }
        lifecycleScope.launch {
            // Unparsable ids are sent as 0L rather than skipping the request.
            viewModel.getRoomEmojiList(
                roomId = roomIdText.toLongOrNull() ?: 0L,
                sid = userIdText.toLongOrNull() ?: 0L
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLog.error(TAG_ROOM_EMOJI, "onDestroy")
        // The mediator is null when no load succeeded; runCatching also swallows any exception
        // from detach.
        runCatching { tabLayoutMediator?.detach() }
    }

    /**
     * Assigned only in the success branch of the list collector.
     */
    var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Items are typed Any and cast to CylaRaEmojiPage in convert; being inner lets the grid's
     * click handler reach viewModel and the id fields.
     */
    inner class CylaRaEmojiPageAdapter :
        CommonAdapterHelper<Any, BaseViewHolder>(R.layout.audio_room_page_emoji, null) {

        /**
         * One pool for every page's grid, so item views scrolled out on one page can be reused on
         * another.
         */
        private val recycledViewPool = RecyclerView.RecycledViewPool()

        init {
            // Keeps up to 4 * 3 = 12 spare views of view type 0 in the shared pool.
            recycledViewPool.setMaxRecycledViews(0, 4 * 3)
        }

        /**
         * Grid setup happens once per holder rather than per bind, so reusing a holder doesn't
         * stack another SpaceItemDecoration on its grid.
         */
        override fun onCreateViewHolder(parent: ViewGroup, i: Int): BaseDataBindingHolder<CylaRaPageEmojiBinding> {
            val holder = super.onCreateDefViewHolder(parent, i) as BaseDataBindingHolder<CylaRaPageEmojiBinding>
            val binding = holder.dataBinding
            binding?.let { it ->
                it.recyclerView.apply {
                    itemAnimator = null
                    setHasFixedSize(true)
                    setRecycledViewPool(recycledViewPool)
                    addItemDecoration(
                        SpaceItemDecoration(
                            DisplayUtils.dpToPx(4f),
                            DisplayUtils.dpToPx(4f)
                        )
                    )
                    layoutManager = GridLayoutManager(parent.context, 4)
                    // The grid adapter starts with no data; convert fills it on each bind.
                    adapter = CylaRaEmojiItemAdapter(R.layout.audio_room_item_emoji, null).also { itemAdapter ->
                        // Tapping an emoji sends it to the room
                        itemAdapter.setOnItemClickListener { _, _, position ->
                            val item = itemAdapter.getItem(position) as CylaRaEmoji
                            // Room id, emoji id, then the session id (userIdText).
                            viewModel.sendEmoji(
                                roomIdText.toLongOrNull() ?: 0L,
                                item.id ?: 0L,
                                userIdText.toLongOrNull() ?: 0L
                            )
                        }
                    }

                }
                it.emptyView.run {
                    setEmptyImage(R.drawable.empty_ic_home_list)
                    setEmptyText(R.string.there_nothing_here)
                    setEmptyTextColor(R.color.White_100)
                }
            }
            return holder
        }

        /**
         * Runs on every bind and replaces the page grid's whole list with that page's emojis.
         */
        override fun convert(holder: BaseViewHolder, item: Any) {
            holder as BaseDataBindingHolder<CylaRaPageEmojiBinding>
            val data = item as CylaRaEmojiPage
            holder.dataBinding?.let {
                with(it) {
                    // This cast relies on onCreateViewHolder having installed an
                    // CylaRaEmojiItemAdapter on every page.
                    with(it.recyclerView.adapter as CylaRaEmojiItemAdapter) {
                        setList(data.list)
                        // Each page has its own empty view, shown when that page's list is null or
                        // empty.
                        it.emptyView.setVisibleIf(data.list.isNullOrEmpty())
                    }
                }
            }
        }
    }

    /**
     * Marks the custom tab view's backgroundView selected or unselected; a tab without a custom
     * view or a data binding is left untouched.
     */
    class TabSelectionListener : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab?) {
            val customView = tab?.customView
            if (customView != null) {
                val viewBinding = DataBindingUtil.getBinding<ViewDataBinding?>(customView)
                if (viewBinding != null) {
                    val binding = viewBinding as CylaRaDialogTabViewBinding?
                    if (binding != null) {
                        binding.backgroundView.isSelected = true
                        // Applies the binding's pending changes now instead of on the next frame.
                        viewBinding.executePendingBindings()
                    }
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val customView = tab?.customView
            if (customView != null) {
                val viewBinding = DataBindingUtil.getBinding<ViewDataBinding?>(customView)
                if (viewBinding != null) {
                    val binding = viewBinding as CylaRaDialogTabViewBinding?
                    if (binding != null) {
                        binding.backgroundView.isSelected = false
                        viewBinding.executePendingBindings()
                    }
                }
            }
        }

        /**
         * Reselecting leaves the background state as it is.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    inner class CylaRaEmojiItemAdapter(i: Int, list: MutableList<Any>?) :
        CommonAdapterHelper<Any, BaseViewHolder>(i, list) {
        /**
         * Each item is cast to CylaRaEmoji, and only its url is drawn into emojiImage through
         * ImageLoader.
         */
        override fun convert(holder: BaseViewHolder, item: Any) {
            holder as BaseDataBindingHolder<CylaRaItemEmojiBinding>
            val emoji = item as CylaRaEmoji
            holder.dataBinding?.run {
                ImageLoader.loadImage(emojiImage, emoji.url)
            }
        }
    }

    companion object {
        /**
         * Tag used for the onDestroy log entry.
         */
        const val TAG_ROOM_EMOJI = "tag_audio_room_emoji"

        /** The dialog's emoji view model, for the callbacks that send from outside the dialog. */
        fun viewModelOf(dialog: CylaRaEmojiDialog) = dialog.viewModel
    }
}
