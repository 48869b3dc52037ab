/*
 * Shows four invite-relation lists in a ViewPager2 kept in step with a tab strip. initData
 * restores the selected tab and the family-or-room id from saved state, or else from the launching
 * intent. It then builds pages that each receive a type, the intent's "from" value and that id,
 * and opens the pager on the stored tab. initListener links the two widgets both ways and records
 * the selected page in currentTab. onSaveInstanceState writes currentTab and the id under the same
 * keys that initData reads back after recreation.
 */
package os.social.android.family.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import java.util.Collections
import os.social.android.R
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityFamilyRelationsBinding
import os.social.android.family.fragment.InviteRelationsFragment
import os.social.android.family.viewmodel.FamilyContactsViewModel
import os.social.android.utils.StatusBarUtils
import os.social.tablayout.listener.OnTabSelectListener

class InviteRelationsActivity : BaseActivity<FamilyContactsViewModel,ActivityFamilyRelationsBinding>() {
    override fun initView() {
    }


    companion object {
        const val DEFAULT_TAB = 0
    }

    /**
     * Id given to every page fragment; it is filled in initData before the adapter is built, so
     * pages created later see it.
     */
    var familyOrRoomId = ""
    /**
     * Index of the selected page; onPageSelected keeps it current, and it is the value saved for
     * recreation.
     */
    var currentTab: Int = 0

    /**
     * 监听 tab 切换
     */
    class TabSelectListener(
        private val binding: ActivityFamilyRelationsBinding,
    ) : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            // A tab tap moves the pager; the pager's onPageSelected callback then sets the same
            // tab again.
            binding.vpRelations.currentItem = position
        }

        override fun onTabReselect(position: Int) = Unit
    }

    override fun initListener() {
        // Without a binding, no listeners are attached and the tabs and pager stay unlinked.
        val binding = bindingOrNull ?: return
        val tabListener = TabSelectListener(binding)
        binding.stlRelations.setOnTabSelectListener(tabListener)
        binding.vpRelations.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) = Unit
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) = Unit

            override fun onPageSelected(position: Int) {
                // Recording the position here means a swipe, not only a tab tap, is what gets
                // saved.
                currentTab = position
                binding.stlRelations.setCurrentTab(position)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_family_relations
    }

    override fun initData(bundle: Bundle?) {
        val binding = bindingOrNull ?: return
        StatusBarUtils.applyStatusBarHeight(binding.statusBar)
        // Saved state wins over the intent; bundle.getInt returns 0 when "tab" is absent.
        currentTab = if (bundle == null) {
            intent?.getIntExtra("tab", 0) ?: currentTab
        } else {
            bundle.getInt("tab")
        }
        familyOrRoomId = if (bundle == null) {
            intent?.getStringExtra("familyOrRoomId") ?: ""
        } else {
            bundle.getString("familyOrRoomId", "") ?: intent?.getStringExtra("familyOrRoomId") ?: ""
        }
        // 数据初始化
        val adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // 第一页对应类型 3，之后依次为 0、1、2
                val type = (position + 3) % 4
                val fragment = InviteRelationsFragment()
                fragment.arguments = Bundle().apply {
                    putInt("type", type)
                    // "from" is read from the intent each time a page is created, while the id is
                    // the value captured in initData.
                    putString("from", intent?.getStringExtra("from"))
                    putString("familyOrRoomId", familyOrRoomId)
                }
                return fragment
            }

            override fun getItemCount(): Int {
                // Four pages, matching the four tab titles below; the (position + 3) % 4 mapping
                // keeps the types within 0 to 3.
                return 4
            }
        }
        binding.vpRelations.adapter = adapter
        // Titles in page order, so title i labels the page whose type is (i + 3) % 4, for example
        // title 0 with type 3.
        val tabs = arrayOf(
            getString(R.string.recently),
            getString(R.string.friends_friend),
            getString(R.string.friends_follow),
            getString(R.string.friends_fans)
        )
        binding.stlRelations
            .setViewPager(binding.vpRelations, ArrayList<String>().apply {
                // The tab layout takes an ArrayList, so the array is copied into one.
                Collections.addAll(this, *tabs)
            })
        // Passing false jumps straight to the stored page without a scroll animation, and the tab
        // strip is set explicitly to match.
        binding.vpRelations.setCurrentItem(currentTab, false)
        binding.stlRelations.setCurrentTab(currentTab)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("tab", currentTab)
        outState.putString("familyOrRoomId", familyOrRoomId)
    }
}
