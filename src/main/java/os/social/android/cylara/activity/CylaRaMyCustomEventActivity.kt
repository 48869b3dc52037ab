/*
 * Shows the user's custom events in two tabs, built from CylaRaCustomEventTabData entries with ids
 * 3 and 4 and string labels. Both setup methods stop early if the binding is not available.
 * Create-event clicks on actionView go to MultiTargetClickListener. When the screen was opened
 * from "custom_event_dialog", the create view is shown only if the signed-in account is the room's
 * creator; otherwise its visibility is left as is. The my-event view is always hidden.
 */
package os.social.android.cylara.activity

import android.os.Bundle
import app.ui.listeners.MultiTargetClickListener
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.cylara.data.CylaRaCustomEventTabData
import os.social.android.cylara.viewmodel.CylaRaCustomEventViewModel
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.CylaRaActivityMyCustomEventBinding
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.ColorHelper
import os.social.android.utils.ResourceUtils
import os.social.android.utils.StatusBarUtils

class CylaRaMyCustomEventActivity : BaseActivity<CylaRaCustomEventViewModel, CylaRaActivityMyCustomEventBinding>() {

    companion object {
        const val INITIAL_COUNT: Int = 0
    }

    override fun getLayoutId(): Int = R.layout.audio_room_activity_my_custom_event

    override fun isFullScreen(): Boolean = true

    override fun initView() {
        // With no binding, no click listener is set.
        val binding = bindingOrNull ?: return
        binding.actionView.setOnEventCreateClickListener(MultiTargetClickListener(this, 2))
    }

    override fun initData(bundle: Bundle?) {
        // Returns before any setup, so title, tabs and visibility all stay unset when there is no
        // binding.
        val binding = bindingOrNull ?: return
        StatusBarUtils.applyStatusBarHeight(binding.statusBar)
        binding.appBar.setTitle(ResourceUtils.getString2(R.string.my_activity))
        binding.appBar.setTitleColor(ColorHelper.getColor(R.color.Black_100))
        binding.eventView.setTabData(supportFragmentManager, lifecycle, mutableListOf(
            CylaRaCustomEventTabData(3, ResourceUtils.getString2(R.string.participate)),
            CylaRaCustomEventTabData(4, ResourceUtils.getString2(R.string.creat_it))
        ))
        // Other sources skip this check and keep actionView's default visibility for the create
        // view.
        if (fromSource == "custom_event_dialog") {
            val creatorUserId = CylaRaCenter.roomInfo.creatorUserId
            // CylaRaCenter.roomInfo is the shared room state, not an intent extra, so this depends
            // on it already holding the current room.
            val isCreator = AccountCenter.userId == creatorUserId
            binding.actionView.setCreateViewVisible(isCreator)
        }
        // Runs for every source, after the creator check.
        binding.actionView.setMyEventViewVisible(false)
    }
}
