/*
 * Hosts three RelationsFragment pages in a ViewPager2 under a tab strip titled friends, follow and
 * fans, and keeps the two in step. A tab click moves the pager, and a page change moves the tab
 * and records currentTab. currentTab is saved in the instance state under "tab", the same key the
 * launcher uses for its extra, so the screen reopens on the last page.
 */
package os.social.android.profile.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import os.social.android.AppViewModel
import os.social.android.R
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityRelationsBinding
import os.social.android.profile.fragment.RelationsFragment
import os.social.android.utils.StatusBarUtils
import os.social.tablayout.listener.OnTabSelectListener

class RelationsActivity : BaseActivity<AppViewModel, ActivityRelationsBinding>() {

    var currentTab: Int = 0
    override fun getLayoutId(): Int = R.layout.activity_relations

    override fun initListener() {
        binding.tabLayout.setOnTabSelectListener(object :
            OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Both swipes and programmatic moves arrive here, so currentTab follows the page
                // actually shown.
                currentTab = position
                binding.tabLayout.setCurrentTab(position)
            }
        })
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Restored state wins over the launch extra; without either the current tab is kept
        currentTab = savedInstanceState?.getInt("tab")
            ?: intent?.getIntExtra("tab", 0)
                    ?: currentTab
        StatusBarUtils.applyStatusBarHeight(binding.statusBar)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return 3
            }

            override fun createFragment(position: Int): Fragment {
                // Positions 0 and 1 pass through and any other position becomes 2, so each
                // fragment gets its own page index as "type".
                val tab = when (position) {
                    0 -> 0
                    1 -> 1
                    else -> 2
                }
                return RelationsFragment().apply {
                    arguments = Bundle().apply {
                        putInt("type", tab)
                    }
                }
            }

        }

        // The title order has to match the "type" values 0 to 2 created above.
        binding.tabLayout.setViewPager(
            binding.viewPager,
            mutableListOf(
                getString(R.string.friends_friend),
                getString(R.string.friends_follow),
                getString(R.string.friends_fans)
            )
        )
        // Selects the starting page without animation once the adapter and titles are attached,
        // and sets the tab strip directly as well.
        binding.viewPager.setCurrentItem(currentTab, false)
        binding.tabLayout.setCurrentTab(currentTab)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in initData ahead of the launch extra.
        outState.putInt("tab", currentTab)
    }

    companion object RelationsLauncher {
        /**
         * tab is the page index, following the title order in initData: 0 friends, 1 follow, 2
         * fans.
         */
        fun launch(context: Context, tab: Int) {
            context.startActivity(Intent().apply {
                setClass(context, RelationsActivity::class.java)
                putExtra("tab", tab)
            })
        }
    }
}
