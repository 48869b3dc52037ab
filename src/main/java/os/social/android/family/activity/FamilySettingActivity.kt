package os.social.android.family.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import app.util5.EventBus
import app.util5.ImageLoader
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import os.social.android.R
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.FamilyActivitySettingBinding
import os.social.android.family.data.FamilyEvent
import os.social.android.family.data.FamilyListenerWrapper
import os.social.android.family.data.FamilyRole
import os.social.android.family.domain.FamilyManager
import os.social.android.family.viewmodel.FamilySettingViewModel
import os.social.android.utils.StatusBarUtils
import os.social.android.utils.ToastUtils
import os.social.android.utils.color
import os.social.android.utils.ResourceUtils
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf

class FamilySettingActivity : BaseActivity<FamilySettingViewModel, FamilyActivitySettingBinding>() {
    override fun isFullScreen(): Boolean = true
    override val layoutId: Int
        get() = R.layout.family_activity_setting


    /**
     * Kept so the last picked cover survives recreation: saved in onSaveInstanceState and restored
     * in initView.
     */
    private var coverUri: Uri? = null


    override fun initListener() {
        // Without a view model or binding nothing is wired up, including the picker launcher and
        // the flow collectors.
        val vm = viewModelOrNull ?: return
        val binding = bindingOrNull ?: return

        // Result of the cover picker
        val launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val uri = result.data?.data ?: return@registerForActivityResult
            // Stored before the upload request so a recreation during the upload still has the
            // picked image.
            coverUri = uri
            // Shows the local image right away; the next settingFlow emission replaces it with
            // state.cover.
            ImageLoader.loadImageWithFallback(binding.coverItemView.binding.avatarImage, uri.toString(), null)
            vm.updateFamilyCover(uri)
        }

        binding.coverItemView.setThrottledClickListener {
            ImageSelectorActivity.startActivityForResult(launcher)
        }

        binding.nicknameItemView.setThrottledClickListener {
            EditNameDialog.show(this) { name ->
                vm.updateFamilyName(name)
            }
        }

        binding.announcementItemView.setThrottledClickListener {
            EditSignatureDialog.show(this) { signature ->
                vm.updateFamilySignature(signature)
            }
        }

        binding.applyItemView.setThrottledClickListener {
            startActivity(Intent(this, ApplyActivity::class.java))
        }

        binding.memberManageItemView.setThrottledClickListener {
            startActivity(Intent(this, MemberActivity::class.java))
        }

        binding.notDisturbItemView.setThrottledClickListener {
            // The arrow's selected state mirrors state.notDisturbEnabled (set from settingFlow),
            // so it serves as the current value: selected true requests false.
            vm.setNotDisturb(!binding.notDisturbItemView.binding.arrowImage.isSelected)
        }

        binding.exitItemView.setThrottledClickListener {
            ConfirmDialog().show(this, getString(R.string.quit_the_family), null, ConfirmDialog.ConfirmListener {
                vm.exitFamily()
            })
        }

        binding.transferItemView.setThrottledClickListener {
            startActivity(Intent(this, FamilyTransferActivity::class.java))
        }

        binding.disbandItemView.setThrottledClickListener {
            ConfirmDialog().show(this, getString(R.string.dissolve_the_family), null, ConfirmDialog.ConfirmListener {
                vm.disbandFamily()
            })
        }

        lifecycleScope.launch {
            // Every emission counts as a finished exit: toast, notify FamilyManager, dismiss the
            // loading dialog, then close the screen.
            vm.exitResultFlow.collect {
                ToastUtils.successToast(ResourceUtils.getString2(R.string.successfully_exited_the_family))
                FamilyManager.notifyExitFamilyEvent()
                loadingDialog?.dismiss()
                finish()
            }
        }

        lifecycleScope.launch {
            // collectLatest drops a slower update when a newer state arrives, so the rows always
            // show the latest settings.
            vm.settingFlow.collectLatest { state ->
                ImageLoader.loadImageWithFallback(binding.coverItemView.binding.avatarImage, state.cover, null)
                binding.nicknameItemView.binding.titleText.text = state.name
                binding.notDisturbItemView.binding.arrowImage.isSelected = state.notDisturbEnabled
            }
        }

        lifecycleScope.launch {
            // The chief gets apply, transfer and disband but no exit row; every other role gets
            // exit. The info group needs DEPUTY or higher.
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
            // Any transfer event closes this screen, whichever family it concerns, since this
            // screen has no further filter.
            EventBus.eventFlow
                .filter { it is FamilyEvent.TransferFamilyEvent }
                .map { it as FamilyEvent.TransferFamilyEvent }
                .collectLatest {
                    finish()
                }
        }

        // Gives FamilySettingCallback this activity and the shared FamilyManager listener list;
        // the wrapper itself is not kept in a field.
        FamilyListenerWrapper(this, FamilySettingCallback(vm, this), FamilyManager.familyListeners)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val vm = viewModelOrNull ?: return
        val binding = bindingOrNull ?: return

        // Saved state wins over the launch intent; null when neither holds a cover URI.
        coverUri = savedInstanceState?.let { BundleCompat.getParcelable(it, COVER_URI_KEY, Uri::class.java) }
            ?: IntentCompat.getParcelableExtra(intent, COVER_URI_KEY, Uri::class.java)

        StatusBarUtils.applyStatusBarHeight(binding.statusBar)

        binding.coverItemView.binding.let {
            // Fills the cover from the cached familyInfo until settingFlow emits; a null cache
            // passes a null cover.
            val familyInfo = FamilyManager.myFamilyInfo
            ImageLoader.loadImageWithFallback(it.avatarImage, familyInfo?.cover, null)
            it.avatarImage.visibility = View.VISIBLE
            it.valueText.setText(ResourceUtils.getString2(R.string.family_profile_picture))
        }

        binding.nicknameItemView.binding.let {
            val familyInfo = FamilyManager.myFamilyInfo
            it.leftIcon.visibility = View.VISIBLE
            it.titleText.visibility = View.VISIBLE
            // Shows an empty name when no family info is cached yet.
            it.titleText.text = familyInfo?.name ?: ""
            it.valueText.setText(ResourceUtils.getString2(R.string.family_nickname))
        }

        binding.announcementItemView.binding.let {
            it.valueText.setText(ResourceUtils.getString2(R.string.family_announcement))
        }

        binding.applyItemView.binding.let {
            it.valueText.setText(ResourceUtils.getString2(R.string.apply_for_setting_up))
        }

        binding.memberManageItemView.binding.let {
            it.valueText.setText(ResourceUtils.getString2(R.string.member_management))
        }

        binding.notDisturbItemView.binding.let {
            it.leftIcon.visibility = View.GONE
            it.arrowImage.visibility = View.VISIBLE
            it.valueText.setText(os.social.android.ResourceUtils.getString2(R.string.message_without_interruption))
        }

        binding.exitItemView.binding.let {
            it.valueText.setText(os.social.android.ResourceUtils.getString2(R.string.exit_the_family))
            it.valueText.setTextColor(os.social.android.R.color.Red600.color())
        }

        binding.transferItemView.binding.let {
            it.valueText.setText(os.social.android.ResourceUtils.getString2(R.string.transfer_the_group))
        }

        binding.disbandItemView.binding.let {
            it.valueText.setText(os.social.android.ResourceUtils.getString2(R.string.dissolve_the_family))
            it.valueText.setTextColor(os.social.android.R.color.Red600.color())
        }

        lifecycleScope.launch {
            // Both loads run in this one coroutine, settings first, then user info.
            vm.loadSettingInfo()
            vm.loadUserInfo()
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
