/*
 * Shows the room tabs as a TabLayout above a ViewPager2, with one page built for each tab that the
 * view model returns. initView and each unhide call getRoomTabs, and initListeners collects the
 * result. For each result it detaches the previous TabLayoutMediator, creates the tab fragments,
 * installs a new adapter and attaches a new mediator. A page change callback reads the same tabs
 * list by position to auto-refresh the following tab when it is selected.
 */
package os.social.android.main.fragment

import app.util.CommonUtils
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.dispatch.CallbackDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.social.android.R
import os.social.android.databinding.FragmentRoomBinding
import os.social.android.main.viewmodel.RoomViewModel
import os.social.android.main.data.RoomTabsResponse
import os.social.android.utils.StatusBarUtils
import app.mine.RoomFragmentActionHandler
import ui.util2.setThrottledClickListener

class RoomFragment : BaseRoomFragment<RoomViewModel, FragmentRoomBinding>() {

    /**
     * Kept so the previous mediator can be detached before a new one is attached on each reload.
     * It is null until the first successful load.
     */
    private var tabMediator: TabLayoutMediator? = null

    override fun getLayoutId(): Int = R.layout.fragment_room

    override fun initView(savedInstanceState: Bundle?) {
        dataBindingOrNull?.topBgView?.let { topBgView ->
            StatusBarUtils.applyStatusBarHeight(topBgView)
        }

        dataBindingOrNull?.createIv?.let { createIv ->
            createIv.visibility = View.VISIBLE
        }
        viewModelOrNull?.getRoomTabs()
    }

    /**
     * A fragment that is hidden and then shown again does not pass through initView. For that
     * reason the tabs are requested again each time the fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModelOrNull?.getRoomTabs()
        }
    }

    override fun initData() {
    }

    override fun initListeners() {
        // The binding is captured once. If it is missing, nothing below is registered, and the
        // collector reuses this same binding instead of reading it again.
        val binding = dataBindingOrNull ?: return

        dataBindingOrNull?.titleTv?.let { titleTv ->
            titleTv.setThrottledClickListener { RoomFragmentActionHandler(this, 0)(it) }
        }
        dataBindingOrNull?.createIv?.let { createIv ->
            createIv.setThrottledClickListener { CallbackDispatcher(this, 20)(it) }
        }
        dataBindingOrNull?.viewPager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // getOrNull returns null before any tabs are loaded or when the position is out of
                // range, so no refresh happens in those cases.
                val fragment = tabs?.getOrNull(position)
                if (fragment is CylaRaFollowingFragment) {
                    // 选中关注页时，按需自动刷新
                    if (fragment.isAdded && (fragment.refreshChecker.shouldRefresh() || fragment.dataList.isEmpty())) {
                        fragment.isAutoRefresh = true
                        fragment.autoRefresh()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops work for an older result when a newer one arrives. Each
            // successful result that has non-null tabs rebuilds the whole pager.
            viewModelOrNull?.resultFlow?.collectLatest {
                if (it.isSuccess) {
                    val data = it.getOrNull() as RoomTabsResponse
                    if (data.tabs != null) {
                        // tabLayout
                        val tabLayout: TabLayout = binding.tabLayout
                        // viewPager
                        val viewPager: ViewPager2 = binding.viewPager
                        try {
                            // Detaching first unhooks the old mediator before the adapter is
                            // replaced. On the first load the mediator is null and this step is
                            // skipped.
                            tabMediator?.detach()
                            val tabsName = data.tabs.map { tab -> tab.name }
                            val tabFragments = data.tabs.map { tab ->
                                createTabFragment(tab.tabType, tab.subTabs)
                            }
                            // Names and fragments are built in the same order. For example, with
                            // three tabs, position 1 shows the second name above the second
                            // fragment.
                            tabs = ArrayList(tabFragments)
                            // 设置 viewPager 的 Adapter
                            viewPager.adapter = RoomFragmentAdapter(tabs!!, this@RoomFragment)
                            // 将 tabLayout 与 viewPager 进行联动
                            tabMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                                tab.text = tabsName[position]
                            }
                            tabMediator?.attach()
                        } catch (e: Throwable) {
                            // A failure during the rebuild is logged, and the collector keeps
                            // running for the next result.
                            CommonUtils.logGlobalError("init room tab view pager error: ", e)
                        }
                    }
                }
            }
        }
    }

    class RoomFragmentAdapter(
        private val fragments: ArrayList<Fragment>,
        fragment: Fragment
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]
    }

}
