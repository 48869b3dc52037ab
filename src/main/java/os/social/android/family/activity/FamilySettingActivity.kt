package os.social.android.family.activity

import os.social.android.utils.showCommonDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import app.family.callbacks.ClickAction
import app.family.callbacks.FamilySettingAction
import app.family.callbacks.FamilySettingCoverCallback
import app.family.callbacks.FamilySettingNavigator
import app.family.chat.FamilyEvent
import app.util5.EventBus
import app.util5.ImageLoader
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import os.social.android.R
import actions.DispatchingCallback
import unnamed.ViewActionHandler
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.FamilyActivitySettingBinding
import os.social.android.family.data.FamilyListenerWrapper
import os.social.android.family.data.FamilyRole
import os.social.android.family.domain.FamilyManager
import os.social.android.family.viewmodel.FamilySettingViewModel
import os.social.android.utils.ColorHelper
import os.social.android.utils.ResourceUtils
import os.social.android.utils.StatusBarUtils
import os.social.android.utils.ToastUtils
import os.social.android.widget.xpop.LoadingDialog
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf

/**
 * The family's settings: cover, name and announcement (deputy and up), join approval (chief),
 * member management (managers), do-not-disturb, transfer and disband (chief), leave (others).
 */
class FamilySettingActivity : BaseActivity<FamilySettingViewModel, FamilyActivitySettingBinding>() {
    override fun isFullScreen(): Boolean = true

    override fun getLayoutId(): Int = R.layout.family_activity_setting

    /**
     * Where the camera writes a new cover. Kept so the last picked cover survives recreation:
     * saved in onSaveInstanceState and restored in initData.
     */
    var coverUri: Uri? = null

    private lateinit var coverLauncher: ActivityResultLauncher<Intent>

    override fun initData(savedInstanceState: Bundle?) {
        // Saved state wins over the launch intent; null when neither holds a cover URI.
        coverUri = savedInstanceState?.let { BundleCompat.getParcelable(it, COVER_URI_KEY, Uri::class.java) }
            ?: IntentCompat.getParcelableExtra(intent, COVER_URI_KEY, Uri::class.java)
        // Registered while the activity is being created, as the result API requires.
        coverLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            FamilySettingCoverCallback(this, binding, viewModel)
        )
    }

    override fun initView() {
        val vm = viewModel
        StatusBarUtils.applyStatusBarHeight(binding.statusBar)
        initRows()

        binding.coverItemView.setThrottledClickListener { ClickAction(0, this, coverLauncher)(it) }
        // ViewActionHandler's fallback case (any index past its 0..28) opens the name editor.
        binding.nicknameItemView.setThrottledClickListener { ViewActionHandler(29, this, vm)(it) }
        binding.announcementItemView.setThrottledClickListener { FamilySettingAction(this, vm, 1)(it) }
        binding.applyItemView.setThrottledClickListener { DispatchingCallback(this, 10)(it) }
        binding.memberManageItemView.setThrottledClickListener { FamilySettingNavigator(this, 0)(it) }
        binding.transferItemView.setThrottledClickListener { FamilySettingNavigator(this, 1)(it) }
        binding.disbandItemView.setThrottledClickListener { FamilySettingAction(this, vm, 2)(it) }
        binding.notDisturbItemView.setThrottledClickListener {
            // The arrow's selected state mirrors the setting, so it serves as the current value.
            vm.updateFamilyNotDisturb(!binding.notDisturbItemView.binding.arrowImage.isSelected)
        }
        binding.exitItemView.setThrottledClickListener {
            showCommonDialog(
                this,
                ResourceUtils.getString2(R.string.are_you_sure_to_quit_the_family),
                ResourceUtils.getString2(R.string.family_is_a_free_group_chat),
                {
                    loadingDialog = LoadingDialog.show(this)
                    vm.exitFamily()
                }
            )
        }

        lifecycleScope.launch {
            // Every emission is a finished exit: toast, close the loading dialog and the screen.
            vm.exitResultFlow.collect {
                ToastUtils.show(ResourceUtils.getString2(R.string.successfully_exited_the_family))
                runCatching { loadingDialog.dismiss() }
                finish()
            }
        }
        lifecycleScope.launch {
            vm.settingFlow.collectLatest { state ->
                ImageLoader.loadImageWithFallback(binding.coverItemView.binding.avatarImage, state.cover, null)
                binding.nicknameItemView.binding.titleText.text = state.name
                binding.notDisturbItemView.binding.arrowImage.isSelected = state.notDisturbEnabled
            }
        }
        lifecycleScope.launch {
            // The chief gets apply, transfer and disband but no exit row; every other role gets
            // exit. The info rows need DEPUTY or higher.
            vm.userInfoFlow.collectLatest { info ->
                binding.familyInfoGroup.setVisibleIf(info.role.isAtLeastRole(FamilyRole.DEPUTY))
                binding.applyItemView.setVisibleIf(info.role == FamilyRole.CHIEF)
                binding.exitItemView.setVisibleIf(info.role != FamilyRole.CHIEF)
                binding.memberManageItemView.setVisibleIf(info.role.isManager())
                binding.transferItemView.setVisibleIf(info.role == FamilyRole.CHIEF)
                binding.disbandItemView.setVisibleIf(info.role == FamilyRole.CHIEF)
            }
        }
        lifecycleScope.launch {
            // A transfer changes this user's role, so the screen closes.
            EventBus.eventFlow.filterIsInstance<FamilyEvent.TransferFamilyEvent>().collectLatest { finish() }
        }

        // Leaving, being removed or the family's info changing reach this screen through the
        // family listeners, for as long as the activity lives.
        FamilyListenerWrapper(this, FamilySettingCallback(vm, this), FamilyManager.familyListeners)
        vm.getFamilySetting()
        vm.getMyUserInfo()
    }

    override fun onResume() {
        super.onResume()
        // Name, announcement and approval mode are edited on other screens.
        viewModel.getFamilySetting()
    }

    private fun initRows() {
        val familyInfo = FamilyManager.myFamilyInfo
        binding.coverItemView.binding.let {
            ImageLoader.loadImageWithFallback(it.avatarImage, familyInfo?.cover, null)
            it.avatarImage.visibility = View.VISIBLE
            it.valueText.text = ResourceUtils.getString2(R.string.family_profile_picture)
        }
        binding.nicknameItemView.binding.let {
            it.titleText.visibility = View.VISIBLE
            it.titleText.text = familyInfo?.name ?: ""
            it.valueText.text = ResourceUtils.getString2(R.string.family_nickname)
        }
        binding.announcementItemView.binding.valueText.text = ResourceUtils.getString2(R.string.family_announcement)
        binding.applyItemView.binding.valueText.text = ResourceUtils.getString2(R.string.apply_for_setting_up)
        binding.memberManageItemView.binding.valueText.text = ResourceUtils.getString2(R.string.member_management)
        binding.notDisturbItemView.binding.let {
            it.arrowImage.setImageResource(R.drawable.chat_setting_switch)
            it.valueText.text = ResourceUtils.getString2(R.string.message_without_interruption)
        }
        binding.transferItemView.binding.valueText.text = ResourceUtils.getString2(R.string.transfer_the_group)
        binding.disbandItemView.binding.let {
            it.valueText.text = ResourceUtils.getString2(R.string.dissolve_the_family)
            it.valueText.setTextColor(ColorHelper.getColor(R.color.Red600))
        }
        binding.exitItemView.binding.let {
            it.valueText.text = ResourceUtils.getString2(R.string.exit_the_family)
            it.valueText.setTextColor(ColorHelper.getColor(R.color.Red600))
            it.arrowImage.visibility = View.GONE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written when no cover was picked, so a restore falls back to the intent
        // extra.
        coverUri?.let { outState.putParcelable(COVER_URI_KEY, it) }
    }

    companion object {
        private const val COVER_URI_KEY = "cover_uri"

        const val DEFAULT_FLAG = 0
    }
}
