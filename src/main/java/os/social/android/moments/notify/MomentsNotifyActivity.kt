/*
 * Shows moment notifications in two swipeable tabs, one per notification kind, with a fragment for
 * each page. Tabs and pages are kept in step by two listeners, and selectedType tracks the kind on
 * screen. It is restored from saved state or the launching intent. Opening the screen asks the
 * shared view model to mark moment notifications as read.
 */
package os.social.android.moments.notify

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import os.social.android.AppViewModel
import os.social.android.R
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.MomentsNotifyActivityBinding
import os.social.android.utils.ResourceUtils
import os.social.android.utils.StatusBarUtils
import model.HomeTab
import os.social.tablayout.listener.OnTabSelectListener

class MomentsNotifyActivity : BaseActivity<AppViewModel, MomentsNotifyActivityBinding>() {

    companion object {
        const val DEFAULT_TAB = 0
    }

    /**
     * Tab order sets page order; each entry's kind is passed to its page fragment as "type".
     */
    private val tabs = ArrayList<HomeTab>()

    /**
     * Holds a notification kind, not a page index; the index is worked out from it in initData.
     */
    private var selectedType = 1

    private val notifyViewModel: MomentsNotifyViewModel by lazy {
        ViewModelProvider(this)[MomentsNotifyViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.moments_notify_activity
    }

    override fun onViewReady() {
        notifyViewModel.setMomentsNotifyRead()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the kind on screen, so a rebuilt activity reopens the same tab.
        outState.putInt("tab", selectedType)
    }


    override fun initView() {
        binding?.tabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(pos: Int) {
                // Changing the pager page fires onPageSelected below, which updates selectedType.
                binding?.viewPager2?.currentItem = pos
            }

            override fun onTabReselect(pos: Int) {}

        })

        binding?.viewPager2?.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(pos: Int) {
                    // getOrNull leaves selectedType unchanged if a position has no tab entry.
                    tabs.getOrNull(pos)?.let { selectedType = it.kind }
                    binding?.tabLayout?.currentTab = pos
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) = Unit

                override fun onPageScrollStateChanged(state: Int) = Unit
            },
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding?.let { StatusBarUtils.applyStatusBarHeight(it.statusBar) }
        // Saved state wins over the intent's "tab" extra, and the extra defaults to kind 1. The
        // extra is a kind value, the same as the saved one.
        selectedType = savedInstanceState?.takeIf { it.containsKey("tab") }?.getInt("tab") ?: intent?.getIntExtra("tab", 1)
                ?: 1
        binding?.appBar?.setTitle("")
        binding?.appBar?.setEndIconVisibility(View.GONE)

        tabs.add(
            HomeTab().apply {
                kind = 1
                title = ResourceUtils.getString2(R.string.post_interaction_detail)
            }
        )
        tabs.add(
            HomeTab().apply {
                kind = 2
                title = ResourceUtils.getString2(R.string.post_interaction_detail_2)
            }
        )

        // Builds each page on demand with the kind at that position, e.g. position 1 gives a
        // fragment with type 2.
        binding?.viewPager2?.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {
                val type = tabs[position].kind
                val bundle = Bundle()
                bundle.putInt("type", type)
                return MomentsNotifyFragment().apply {
                    arguments = bundle
                }
            }
        }
        // Turns off the overscroll effect on the pager's first child view.
        binding?.viewPager2?.getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
        binding?.tabLayout?.setViewPager(binding?.viewPager2,
            tabs.map { it.title })
        // Maps the kind to a page: kind 2 gives index 1. An unknown kind gives -1, which is
        // clamped to page 0.
        val pos = tabs.indexOfFirst { it.kind == selectedType }.coerceAtLeast(0)
        // Moves without animation, then sets the tab strip directly so it matches on first
        // display.
        binding?.viewPager2?.setCurrentItem(pos, false)
        binding?.tabLayout?.currentTab = pos

    }
}
