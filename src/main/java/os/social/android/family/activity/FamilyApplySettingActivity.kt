/*
 * Shows the family apply-mode setting with two clickable rows and a check mark on the mode in
 * effect. initView hands row clicks to handler objects built from the view model and this
 * activity, then starts collecting settingFlow. initData asks the view model for the setting. The
 * marks change only when settingFlow emits, through updateApplyMode.
 */
package os.social.android.family.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.queue.ClickActionHandler
import unnamed.ViewActionHandler
import ui.util2.setInvisibleIf
import ui.util2.setThrottledClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.social.android.R
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.FamilyActivityApplySettingBinding
import os.social.android.family.data.FamilyApplyMode
import os.social.android.family.viewmodel.FamilySettingViewModel

class FamilyApplySettingActivity :
    BaseActivity<FamilySettingViewModel, FamilyActivityApplySettingBinding>() {

    override fun initView() {
        // Nothing is wired when either the view model or the binding is null, and there is no
        // fallback.
        mViewModel?.let { viewModel ->
            mDatabind?.let { binding ->
                binding.reviewCl.setThrottledClickListener { ViewActionHandler(26, viewModel, this)(it) }
                binding.autoCl.setThrottledClickListener { ClickActionHandler(27, viewModel, this)(it) }

                lifecycleScope.launch {
                    // Collection inside lifecycleScope stops when the activity is destroyed.
                    // collectLatest drops an unfinished update when a newer setting arrives.
                    viewModel.settingFlow.collectLatest {
                        updateApplyMode(it.applyMode)
                    }
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel?.let { viewModel ->
            viewModel.getFamilySetting()
        }
    }

    fun updateApplyMode(applyMode: Int) {
        mDatabind?.let { binding ->
            // Only the check mark of the selected mode is shown
            binding.reviewIv.setInvisibleIf(applyMode != FamilyApplyMode.REVIEW.value)
            // Any value other than REVIEW, including unknown ones, shows the auto mark, so exactly
            // one mark is visible.
            binding.autoIv.setInvisibleIf(applyMode == FamilyApplyMode.REVIEW.value)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.family_activity_apply_setting
    }

    override fun isFullScreen(): Boolean {
        return true
    }
}
