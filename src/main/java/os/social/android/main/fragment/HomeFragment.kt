/*
 * Sets up the home screen: a pager of tab fragments keyed by tab kind, a tab strip bound to that
 * pager, a horizontal entrance list, and a location-permission guide. initView restores the
 * selected kind, builds the tab list and normalizes the kind against it, then creates the pager
 * and selects the matching page. initData wires the click, tab and page listeners, and onAfterInit
 * observes the entrance list and the permission event. The selected kind is written to the
 * secondary store at startup and on every page change, and the permission popup is queued at most
 * once per day.
 */
package os.social.android.main.fragment

import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.collection.arraySetOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.event.UiEvent
import app.event.EventBus
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import app.mine.ToolbarOffsetListener
import app.mine.HomeEntranceObserver
import app.queue.EventHandler
import model.HomeTab
import os.social.android.R
import os.social.android.common.fragment.BaseFragment
import os.social.android.databinding.FragmentHomeBinding
import os.social.android.home.adapter.HomeEntranceAdapter
import os.social.android.home.fragment.HomeNearbyFragment
import os.social.android.home.fragment.HomeRecommendFragment
import os.social.android.home.fragment.feeds.VideoFeedsFragment
import os.social.android.home.viewmodel.HomeViewModel
import os.social.android.main.activity.MainActivity
import os.social.android.main.utils.AppLocationManager
import os.social.android.queue.event.QueueEventManager
import os.social.android.utils.DateUtils
import os.social.android.utils.dp
import os.social.tablayout.listener.OnTabSelectListener
import permission.request.requestPermissions
import app.queue.QueueEventBean
import app.background.MMKVHolder

class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {
    /**
     * Holds a tab kind (0 recommend, 1 nearby), not a pager position; positions are converted
     * through tabs.
     */
    var selectedTab: Int = 0

    private val settings = MMKVHolder.secondaryStore

    private val tabs: MutableList<HomeTab> = ArrayList()

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("tab", selectedTab)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Saved state takes precedence over arguments, which take precedence over the stored
        // setting; a non-null bundle without the key yields Bundle.getInt's default of 0.
        selectedTab = savedInstanceState?.getInt("tab") ?: arguments?.getInt("tab") ?: settings.decodeInt("config_selected_tab_on_home")

        dataBindingOrNull?.run {
            // 顶部栏根据状态栏高度设置内边距
            val applyInsets: (WindowInsetsCompat) -> Unit = { insets ->
                appBar.setPadding(
                    appBar.paddingLeft,
                    insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
                    appBar.paddingRight,
                    appBar.paddingBottom
                )
            }
            // Applies any insets already attached so the padding is correct even before the
            // listener below receives its first dispatch.
            ViewCompat.getRootWindowInsets(appBar)?.let { applyInsets(it) }
            ViewCompat.setOnApplyWindowInsetsListener(appBar) { _, insets ->
                applyInsets(insets)
                // Returning the insets unconsumed lets child views still receive them.
                insets
            }

            val homeTab = HomeTab().apply {
                this.title = getString(R.string.homepage_tuijian)
                this.kind = 0
            }
            tabs.add(homeTab)

            val homeLocation = HomeTab().apply {
                this.title = getString(R.string.homepage_fujin)
                this.kind = 1
            }
            tabs.add(homeLocation)

            val finalSelectedTab = selectedTab
            // 当存储的选中项不在列表中的时候，保存成第一项
            selectedTab = if (tabs.isEmpty()) 0 else tabs.firstOrNull { it.kind == finalSelectedTab }?.kind ?: tabs[0].kind
            // Writes the normalized kind back so a stale stored value does not survive.
            settings.encode("config_selected_tab_on_home", selectedTab)

            entranceAdapter = HomeEntranceAdapter()

            // 创建LinearLayoutManager，设置为水平方向
            val layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )

            // 设置RecyclerView的布局管理器
            with(entranceRv) {
                this.layoutManager = layoutManager

                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        // The first item gets 16dp on the left, the last gets 16dp on the right,
                        // and every other edge is 4dp, so neighbouring items sit 8dp apart; with a
                        // single item only the first branch applies.
                        val pos = parent.getChildAdapterPosition(view)
                        when (pos) {
                            0 -> {
                                outRect.left = 16f.dp
                                outRect.right = 4f.dp
                            }

                            (parent.adapter?.itemCount ?: 0) - 1 -> {
                                outRect.left = 4f.dp
                                outRect.right = 16f.dp
                            }

                            else -> {
                                outRect.left = 4f.dp
                                outRect.right = 4f.dp
                            }
                        }
                    }
                })
            }

            with(homePager) {
                // Child 0 is ViewPager2's inner RecyclerView, so this removes the edge overscroll
                // effect.
                getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER

                adapter = object : FragmentStateAdapter(this@HomeFragment) {
                    override fun getItemCount(): Int = tabs.size

                    override fun createFragment(position: Int): Fragment {
                        // The page fragment is chosen by kind, not by position; any unrecognized
                        // kind falls back to the recommend page.
                        return when (tabs[position].kind) {
                            1 -> HomeNearbyFragment()
                            2 -> VideoFeedsFragment()
                            else -> HomeRecommendFragment()
                        }
                    }
                }

                val homeTabs = ArrayList<String>()
                for (tab in tabs) {
                    homeTabs.add(tab.title)
                }

                // 设置 TabLayout
                with(homeTabLayout) {
                    setViewPager(homePager, homeTabs)

                    // 首次设置 currentItem，找不到时取第一项
                    val initialPosition = tabs.indexOfFirst { it.kind == selectedTab }.takeIf { it >= 0 } ?: 0
                    // Jumps without animation; the page-change callback is registered only later
                    // in initData, so this initial jump does not reach it.
                    homePager.setCurrentItem(initialPosition, false)
                    setCurrentTab(initialPosition)
                }
            }

            viewModelOrNull?.loadHomeEntranceList()
        }
    }

    override fun initData() {
        dataBindingOrNull?.apply {
            appBar.addOnOffsetChangedListener(ToolbarOffsetListener(this))

            // 监听入口点击
            entranceAdapter?.listener = { _, entrance ->
                EventHandler(this@HomeFragment, 19)(entrance)
            }

            homeTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                // Only drives the pager; the resulting onPageSelected then updates and persists
                // the kind, so tab clicks and swipes are handled in one place.
                override fun onTabSelect(position: Int) = homePager.setCurrentItem(position)
                override fun onTabReselect(position: Int) {}
            })
            homePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Maps the new position back to a kind before saving it.
                    selectedTab = tabs[position].kind

                    settings.encode("config_selected_tab_on_home", selectedTab)
                }
            })

            locationGuideView.onItemClickListener = HomeGuideTipsCallback(this@HomeFragment)
        }
    }

    override fun onAfterInit() {
        // Observes with the fragment as owner; after each list update the whole entrance adapter
        // is rebound.
        viewModelOrNull?.entranceListLiveData?.observe(this) {
            HomeEntranceObserver(this, 0)(it)
            dataBindingOrNull?.entranceAdapter?.notifyDataSetChanged()
        }

        // Tied to the view lifecycle, so collection stops when the view is destroyed; the event is
        // posted by routerToLocationSetting once permission is granted.
        viewLifecycleOwner.lifecycleScope.launch {
            EventBus.eventFlow
                .filterIsInstance<UiEvent.AcquireLocationPermission>()
                .collectLatest { dataBindingOrNull?.locationGuideView?.visibility = View.GONE }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The binding may not exist yet when visibility changes, and nothing is done when the
        // fragment becomes hidden.
        if (isDataBindingReady && !hidden) {
            // 显示或隐藏 首页顶部定位引导提示，根据定位权限判断
            dataBindingOrNull?.run {
                locationGuideView.visibility =
                    if (AppLocationManager.hasLocationPermission().not()) View.VISIBLE else View.GONE
            }

            showLocationPopupIfNeeded()
        }
    }

    override fun onResume() {
        super.onResume()

        // 显示或隐藏 首页顶部定位引导提示，根据定位权限判断
        dataBindingOrNull?.run {
            // Repeats the check on resume so the guide reflects a permission granted or revoked
            // while the app was in the background.
            locationGuideView.visibility =
                if (!AppLocationManager.hasLocationPermission()) View.VISIBLE else View.GONE
        }

        showLocationPopupIfNeeded()
    }

    fun routerToLocationSetting() {
        activity?.let { activity ->
            lifecycleScope.launch {
                val permission = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                // Only when the request reports success is a location fetched and the event posted
                // that hides the guide.
                if (requestPermissions(activity, permission, 0, 0)) {
                    AppLocationManager.getCurrentLocation()

                    EventBus.post(UiEvent.AcquireLocationPermission)
                }
            }
        }
    }

    companion object {
        /**
         * Kept in the companion so it can be called without a fragment instance; it reads and
         * writes only the default store.
         */
        fun showLocationPopupIfNeeded() {
            if (!AppLocationManager.hasLocationPermission()) {
                val todayStr = DateUtils.formatDay(System.currentTimeMillis())

                // 格式：日期_次数
                val config = MMKVHolder.defaultStore.getString("config_location_permission_pop", "")?.split("_")
                val day = config?.getOrElse(0) { "" } ?: ""
                val times = config?.getOrElse(1) { "0" }?.let { timesStr ->
                    try {
                        timesStr.toInt()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        0
                    }
                } ?: 0
                // Example: stored "<today>_1" skips; a stored value from an earlier day, or today
                // with any count other than 1, shows the popup. The record is written before
                // queuing so a second call the same day skips.
                if (day != todayStr || times != 1) {
                    // 当天只会弹一次
                    MMKVHolder.defaultStore.encode("config_location_permission_pop", "${todayStr}_1")
                    // 显示定位权限提示窗口
                    val event = QueueEventBean(
                        -1,
                        "",
                        0,
                        arraySetOf(MainActivity::class.java.name)
                    )
                    // The popup is shown through the queue rather than directly, with
                    // MainActivity's class name given in the event.
                    QueueEventManager.addEvent(event)
                }
            }
        }
    }
}
