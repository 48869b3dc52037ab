/*
 * Hosts the moments screen: three tab pages of moments lists in a ViewPager2, kept in step with a
 * tab strip, plus a title view that shows or hides according to an activity-wide
 * unread-notification stream. The selected tab is stored as a tab kind, not a page position. It is
 * restored from saved state, then arguments, then storage, and it is written back to storage on
 * every page change. The notification count is reloaded whenever the fragment becomes visible,
 * either by resuming or by being unhidden.
 */
package os.social.android.moments.on_main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.background.MMKVHolder
import app.log.AppLog
import actions.CallbackDispatcher
import actions.DispatchingCallback
import model.HomeTab
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.social.tablayout.listener.OnTabSelectListener
import os.social.android.R
import os.social.android.common.fragment.BaseFragment
import os.social.android.databinding.MomentsOnMainFragmentBinding
import os.social.android.moments.bean.MomentsReadPointResult
import os.social.android.moments.list.MomentsListViewModel
import os.social.android.moments.notify.MomentsNotifyViewModel
import os.social.android.utils.ResourceUtils
import os.social.android.utils.StatusBarUtils
import ui.util2.hideView
import ui.util2.setThrottledClickListener

class MomentsFragment : BaseFragment<MomentsListViewModel, MomentsOnMainFragmentBinding>() {

    private val storage = MMKVHolder.secondaryStore
    private val tabs = ArrayList<HomeTab>()
    /**
     * Holds a tab kind (0 follow, 1 recommended, 2 nearby), not a ViewPager2 position.
     */
    private var selectedTab = 1

    /**
     * Scoped to the activity, so the same notification view model and stream are shared with
     * anything else using that activity's store. It is created on first access.
     */
    private val notifyViewModelLazy = lazy { ViewModelProvider(requireActivity())[MomentsNotifyViewModel::class.java] }

    var readPointResult: MomentsReadPointResult? = null

    override fun initListeners() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the previous handler when a new value arrives, and the
            // viewLifecycleOwner scope stops collection when the view is destroyed.
            notifyViewModelLazy.value.readPointStream.collectLatest { result ->
                readPointResult = result
                if (result != null) {
                    // Only types 0, 1 and 2 change the title; any other type leaves its visibility
                    // as it was.
                    when (result.type) {
                        0 -> {
                            dataBindingOrNull?.titleView?.visibility = View.GONE
                        }
                        1,
                        2 -> {
                            dataBindingOrNull?.titleView?.visibility = View.VISIBLE
                        }
                    }
                } else {
                    dataBindingOrNull?.titleView?.hideView()
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        runCatching {
            // This return exits onHiddenChanged itself, because the runCatching lambda is inline,
            // so nothing is logged or loaded before the binding exists.
            if (!isDataBindingReady) {
                return
            }
            AppLog.debug("tag_moments", "moments fragment onHiddenChanged $hidden")
            if (!hidden) {
                AppLog.debug("tag_moments", "moments fragment visible call getMomentsNotifyCount")
                notifyViewModelLazy.value.loadMomentsNotifyCount()
            }
        }.onFailure {
            AppLog.errorWithThrowable("tag_moments", "moments fragment onHiddenChanged $hidden error", it)
        }
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment skips the reload here; onHiddenChanged(false) triggers it later when
        // the fragment is shown.
        if (isVisible) {
            AppLog.debug("tag_moments", "moments fragment onResume and visible call getMomentsNotifyCount")
            notifyViewModelLazy.value.loadMomentsNotifyCount()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the kind, which initView reads back first on recreation.
        outState.putInt("tab", selectedTab)
    }

    override fun initData() {
        dataBindingOrNull?.tabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(i: Int) {
                dataBindingOrNull?.viewPager2?.setCurrentItem(i, false)
            }

            override fun onTabReselect(i: Int) {}
        })
        dataBindingOrNull?.viewPager2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(i: Int) {
                // Converts the page position back to a kind, then persists and remembers it. An
                // out-of-range position still syncs the tab strip but stores nothing.
                tabs.getOrNull(i)?.let {
                    storage.encode("config_selected_tab_on_moments", it.kind)
                    selectedTab = it.kind
                }
                dataBindingOrNull?.tabLayout?.currentTab = i
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The bell opens the notifications on the tab of the unread kind (likes first), the pen
        // the publish screen.
        dataBindingOrNull?.ivNotifyEntry?.setThrottledClickListener { CallbackDispatcher(this, 21)(it) }
        dataBindingOrNull?.ivPublishIfNeed?.setThrottledClickListener { DispatchingCallback(this, 24)(it) }
    }

    override fun initView(bundle: Bundle?) {
        dataBindingOrNull?.statusBar?.let { statusBar -> StatusBarUtils.applyStatusBarHeight(statusBar) }

        // getInt on a non-null Bundle always yields a value, so the chain moves to the next source
        // only when the bundle or arguments object itself is null.
        val tabTypeFromBundle = bundle?.getInt("tab")
        val tabTypeFromArguments = arguments?.getInt("tab")
        selectedTab = tabTypeFromBundle ?: (tabTypeFromArguments ?: storage.decodeInt("config_selected_tab_on_moments", 1))
        storage.encode("config_selected_tab_on_moments", selectedTab)
        val titleFollow = ResourceUtils.getString2(R.string.post_follow)
        val titleRecommended = ResourceUtils.getString2(R.string.post_recommend)
        val titleNearby = ResourceUtils.getString2(R.string.post_nearby)
        tabs.add(HomeTab().apply {
            kind = 0
            title = titleFollow
        })
        tabs.add(HomeTab().apply {
            kind = 1
            title = titleRecommended
        })
        tabs.add(HomeTab().apply {
            kind = 2
            title = titleNearby
        })
        // Fall back to the first tab when the stored type is not one of the tabs
        selectedTab = tabs.firstOrNull { it.kind == selectedTab }?.kind ?: tabs.getOrNull(0)?.kind ?: 0
        storage.encode("config_selected_tab_on_moments", selectedTab)
        (dataBindingOrNull?.viewPager2?.getChildAt(0))?.overScrollMode = View.OVER_SCROLL_NEVER
        dataBindingOrNull?.viewPager2?.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {
                // Each page receives its tab kind as the "type" argument.
                val itemType = tabs[position].kind
                val fragment = MomentsCommonListFragment()
                val bundle = Bundle()
                bundle.putInt("type", itemType)
                fragment.arguments = bundle
                return fragment
            }
        }
        val titles = ArrayList<String>()
        tabs.forEach { item ->
            titles.add(item.title)
        }
        // Maps the kind to a page position; with kinds 0 to 2 added in order, the two values are
        // equal, and an unmatched kind falls back to page 0.
        val currentTab = tabs.indexOfFirst { it.kind == selectedTab }.takeIf { it >= 0 } ?: 0

        dataBindingOrNull?.tabLayout?.setViewPager(dataBindingOrNull?.viewPager2, titles)
        // Jumps without animation so that only the restored page is shown, then sets the tab strip
        // to the same index.
        dataBindingOrNull?.viewPager2?.setCurrentItem(currentTab, false)
        dataBindingOrNull?.tabLayout?.currentTab = currentTab
    }

    override fun getLayoutId(): Int {
        return R.layout.moments_on_main_fragment
    }

}
