package os.social.android.moments.on_main

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.background.MMKVHolder
import app.log.AppLog
import tab.HomeTab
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

    private val storage = MMKVHolder.getSecondaryStore()
    private val tabs = ArrayList<HomeTab>()
    private var selectedTab = 1

    /**
     * Scoped to the activity, so every fragment in it shares this view model. Lazy because
     * requireActivity() fails before the fragment is attached.
     */
    private val notifyViewModelLazy = lazy { ViewModelProvider(requireActivity())[MomentsNotifyViewModel::class.java] }

    var readPointResult: MomentsReadPointResult? = null

    override fun initListeners() {
        // Collection stops when the view is destroyed. The binding is still read null-safely
        // because the stream can emit while the view is torn down.
        viewLifecycleOwner.lifecycleScope.launch {
            notifyViewModelLazy.value.readPointStream.collectLatest { result ->
                readPointResult = result
                if (result != null) {
                    // Types other than 0, 1 and 2 leave the title's visibility unchanged.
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
                    dataBindingOrNull?.titleView.hideView()
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        runCatching {
            // runCatching is inline, so this return leaves onHiddenChanged itself and skips the
            // load.
            if (!isDataBindingReady()) {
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
        // A fragment that is hidden still resumes. This guard leaves the count for hidden
        // fragments to onHiddenChanged(false).
        if (isVisible) {
            AppLog.debug("tag_moments", "moments fragment onResume and visible call getMomentsNotifyCount")
            notifyViewModelLazy.value.loadMomentsNotifyCount()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the tab type, not the page index. initView maps it back to an index.
        outState.putInt("tab", selectedTab)
    }

    override fun initData() {
        dataBindingOrNull?.tabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(i: Int) {
                dataBindingOrNull?.viewPager2?.setCurrentItem(i, false)
            }
        })
        dataBindingOrNull?.viewPager2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(i: Int) {
                tabs.getOrNull(i)?.let {
                    storage.l(it.type, "config_selected_tab_on_moments")
                    selectedTab = it.type
                }
                // Keeps the tab strip in step when the page changes by swipe.
                dataBindingOrNull?.tabLayout?.currentTab = i
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        dataBindingOrNull?.bottomImage?.let {
            it.setThrottledClickListener {
                readPointResult?.let { result ->
                    when (result.jumpType) {
                        MomentsConstants.JUMP_TYPE_COMPLETE_INFO -> {
                            AppLog.debug("tag_moments", "MomentsFragment bottomImage CompleteInfo")
                            context?.let { ctx ->
                                Router.instance.getUserInfoModifyProvider()?.apply {
                                    navigateToManualCompleteInfoAfterReqReward(ctx)
                                }
                            }
                        }

                        MomentsConstants.JUMP_TYPE_MOMENT_DETAIL -> {
                            AppLog.debug("tag_moments", "MomentsFragment bottomImage MomentDetail")
                            result.extInfo.extUrl?.let { url ->
                                runCatching {
                                    // A link without moment_id gives an empty id, and then no
                                    // detail screen opens.
                                    val momentId = Uri.parse(url).getQueryParameter("moment_id") ?: ""
                                    if (momentId.isNotEmpty()) {
                                        Router.instance.getMomentsProvider()
                                            ?.openMomentDetail(requireActivity(), momentId, 0, 0)
                                    }
                                }.onFailure {
                                    AppLog.warn("tag_moments", "MomentsFragment MethodTypeComment Parse moment_id error", it)
                                }
                            }
                        }
                    }
                    // Marks the notices read on every tap, whatever the jump type and whether
                    // navigation happened.
                    notifyViewModelLazy.value.readMomentsNotify(result.msgIds, result.type)
                }
            }
        }
        dataBindingOrNull?.topImage?.let {
            it.setThrottledClickListener {
                readPointResult?.let { result ->
                    notifyViewModelLazy.value.readMomentsNotify(result.msgIds, result.type)
                }
            }
        }
    }

    override fun initView(bundle: Bundle?) {
        dataBindingOrNull?.statusBar?.let { statusBar -> StatusBarUtils.applyStatusBarHeight(statusBar) }

        val tabTypeFromBundle = bundle?.getInt("tab")
        val tabTypeFromArguments = arguments?.getInt("tab")
        // Saved state wins, then arguments, then the stored choice, which defaults to 1.
        // Bundle.getInt returns 0 for a missing key, so a present bundle without "tab" yields type
        // 0 rather than falling through.
        selectedTab = tabTypeFromBundle ?: (tabTypeFromArguments ?: storage.e(1, "config_selected_tab_on_moments"))
        storage.l(selectedTab, "config_selected_tab_on_moments")
        val titleFollow = ResourceUtils.getString2(R.string.post_follow)
        val titleRecommended = ResourceUtils.getString2(R.string.post_recommend)
        val titleNearby = ResourceUtils.getString2(R.string.post_nearby)
        tabs.add(HomeTab().apply {
            type = 0
            title = titleFollow
        })
        tabs.add(HomeTab().apply {
            type = 1
            title = titleRecommended
        })
        tabs.add(HomeTab().apply {
            type = 2
            title = titleNearby
        })
        // Fall back to the first tab when the stored type is not one of the tabs
        selectedTab = tabs.firstOrNull { it.type == selectedTab }?.type ?: tabs.getOrNull(0)?.type ?: 0
        storage.l(selectedTab, "config_selected_tab_on_moments")
        (dataBindingOrNull?.viewPager2?.getChildAt(0))?.overScrollMode = View.OVER_SCROLL_NEVER
        dataBindingOrNull?.viewPager2?.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {
                // Each page receives the tab type, not its position, as "type".
                val itemType = tabs[position].type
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
        // If no tab matches, indexOfFirst gives -1, and the first page is used.
        val currentTab = tabs.indexOfFirst { it.type == selectedTab }.takeIf { it >= 0 } ?: 0

        dataBindingOrNull?.tabLayout?.setViewPager(dataBindingOrNull?.viewPager2, titles)
        // No smooth scroll, so restoring the tab does not animate through the pages in between.
        dataBindingOrNull?.viewPager2?.setCurrentItem(currentTab, false)
        dataBindingOrNull?.tabLayout?.currentTab = currentTab
    }

    override fun getLayoutId(): Int {
        return R.layout.moments_on_main_fragment
    }

}
