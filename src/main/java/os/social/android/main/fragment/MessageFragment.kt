/*
 * Shows message pages in a ViewPager2 tied to a tab strip, with a button that marks all IM
 * messages read. initView builds the pager and titles and restores the index, then initData links
 * tab clicks and page swipes both ways. currentTab follows each page change and is saved under
 * "tab" for recreation.
 */
package os.social.android.main.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import os.android.im.IMClient
import os.social.tablayout.listener.OnTabSelectListener
import os.social.android.R
import os.social.android.common.fragment.BaseFragment
import os.social.android.databinding.FragmentMessageBinding
import os.social.android.main.viewmodel.MessageViewModel
import os.social.android.quick_reply.tab.SessionTabFragment
import os.social.android.utils.StatusBarUtils

class MessageFragment : BaseFragment<MessageViewModel, FragmentMessageBinding>() {
    /**
     * Selected page index; 0 unless restored from saved state or arguments.
     */
    var currentTab = 0

    override fun getLayoutId(): Int = R.layout.fragment_message

    override fun initView(savedInstanceState: Bundle?) {
        currentTab = if (savedInstanceState != null) {
            savedInstanceState.getInt("tab")
        } else {
            // getInt yields 0 when the key is absent, so the fallback to currentTab only applies
            // when there are no arguments at all.
            arguments?.getInt("tab") ?: currentTab
        }

        StatusBarUtils.applyStatusBarHeight(dataBinding.statusBar)

        // Child 0 of a ViewPager2 is its inner RecyclerView; this turns off its overscroll glow.
        dataBinding.messagePager.getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER

        dataBinding.messagePager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return if (position == 1) {
                    SessionTabFragment()
                } else {
                    SessionTabFragment()
                }
            }

            // One page, matching the single title below.
            override fun getItemCount(): Int = 1
        }

        val titles = arrayOf(
            getString(R.string.im_news),
        )

        // Titles are copied into a mutable ArrayList for the tab strip.
        dataBinding.messageTabLayout.setViewPager(dataBinding.messagePager, java.util.ArrayList<String>().also { list ->
            java.util.Collections.addAll(list, *titles)
        })
        // Jump without animation, then mark the same tab so both widgets start on the restored
        // index.
        dataBinding.messagePager.setCurrentItem(currentTab, false)
        dataBinding.messageTabLayout.setCurrentTab(currentTab)
    }

    override fun initData() {
        // The binding may already be gone here, so the nullable accessor is used
        dataBindingOrNull?.markAllReadIv?.setOnClickListener {
            IMClient.markAllRead()
        }

        dataBinding.messageTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                dataBinding.messagePager.setCurrentItem(position)
            }

            override fun onTabReselect(position: Int) = Unit
        })

        dataBinding.messagePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeping currentTab in sync here is what lets onSaveInstanceState store the
                // visible page.
                currentTab = position
                dataBinding.messageTabLayout.setCurrentTab(position)
            }
        })
    }

    override fun initListeners() = Unit

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("tab", currentTab)
    }
}
