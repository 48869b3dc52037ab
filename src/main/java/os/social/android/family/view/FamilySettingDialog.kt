/*
 * Bottom sheet with settings, applicants and cancel entries; each entry runs its lambda, if one is
 * set, and then dismisses the sheet. showApplicants is fixed at construction and decides in
 * onCreate whether the applicants row appears.
 */
package os.social.android.family.view

import android.content.Context
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf
import os.android.lib.pop.core.BottomPopupView
import os.social.android.R
import os.social.android.databinding.FamilyDialogSettingBinding
import os.social.android.utils.StatusBarUtils

class FamilySettingDialog(context: Context, val showApplicants: Boolean) : BottomPopupView(context) {

    /** The applicants entry. */
    var config: (() -> Any?)? = null
    /** The settings entry. */
    var callback: (() -> Any?)? = null

    override fun getImplLayoutId(): Int = R.layout.family_dialog_setting

    override fun onCreate() {

        // When showApplicants is false the row is hidden, so config cannot be reached by tapping.
        val binding = FamilyDialogSettingBinding.bind(popupImplView).apply {
            applicantsListTv.setVisibleIf(showApplicants)
        }

        binding.settingTv.setThrottledClickListener {
            callback?.invoke()
            dismiss()
        }

        binding.applicantsListTv.setThrottledClickListener {
            config?.invoke()
            dismiss()
        }

        binding.cancelTv.setThrottledClickListener { dismiss() }

        // Bottom padding matches the navigation bar height so the entries sit above the system
        // navigation bar.
        binding.root.setPadding(
            0,
            0,
            0,
            StatusBarUtils.getActivityNavigationBarHeight(context)
        )
    }


}
