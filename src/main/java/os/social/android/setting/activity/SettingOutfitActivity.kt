/*
 * Outfit screen with three pages under a tab strip: avatar frames, vehicles and chat bubbles.
 * initData builds a pager adapter that creates each page's fragment by position. It then builds
 * the tab titles in the same order, binds the strip to the pager and selects the first tab.
 */
package os.social.android.setting.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import os.social.android.R
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivitySettingOutfitBinding
import os.social.android.setting.fragment.AvatarFrameFragment
import os.social.android.setting.fragment.ChatBubbleFragment
import os.social.android.setting.fragment.VehicleFragment
import os.social.android.setting.viewmodel.SettingViewModel
import os.social.android.utils.ResourceUtils
import os.social.android.utils.StatusBarUtils

/**
 * 我的装扮界面
 */
class SettingOutfitActivity : BaseActivity<SettingViewModel, ActivitySettingOutfitBinding>() {

    override fun onViewReady() {
        binding.stlOutfit.currentTab
    }

    override fun initView() {
    }


    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtils.applyStatusBarHeight(binding.statusBar)

        // The item count and createFragment must agree: positions 0 and 1 are the avatar frame and
        // vehicle pages, and any other position, here only 2, is the chat bubble page.
        binding.vpOutfit.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return 3
            }

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> AvatarFrameFragment()
                    1 -> VehicleFragment()
                    else -> ChatBubbleFragment()
                }
            }
        }
        // Titles follow createFragment's order, so tab i labels page i.
        val titleList = ArrayList<String>()
        titleList.add(this@SettingOutfitActivity.getString(R.string.avatar_frame))
        titleList.add(this@SettingOutfitActivity.getString(R.string.car))
        titleList.add(ResourceUtils.getString2(R.string.bubble))
        binding.stlOutfit.setViewPager(binding.vpOutfit, titleList)
        // Opens on the avatar frame page.
        binding.stlOutfit.currentTab = 0

    }

    override fun isFullScreen(): Boolean
        = true

    override fun getLayoutId(): Int {
        return R.layout.activity_setting_outfit
    }

}
