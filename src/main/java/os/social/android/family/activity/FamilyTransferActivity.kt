/*
 * Shows the family members that can receive a family transfer and handles the transfer outcome.
 * initData wires the adapter and starts collectors for the member list and the transfer result,
 * then asks the view model for the members. An empty or failed member load shows a single
 * FamilyTransferItem(2) row. A successful transfer dismisses the loading dialog, shows a success
 * toast and closes the screen. A refresh or submit from the family listeners also closes it.
 */
package os.social.android.family.activity

import actions.CallbackDispatcher
import android.os.Bundle
import androidx.media3.exoplayer.analytics.c_2
import com.os.third_lib.adapter.listener.OnItemClickListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.family.chat.FamilyActionListener
import os.social.android.R
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.FamilyActivityTransferBinding
import os.social.android.family.adapter.FamilyTransferAdapter
import os.social.android.family.data.FamilyListenerWrapper
import os.social.android.family.data.FamilyTransferItem
import os.social.android.family.domain.FamilyManager
import os.social.android.family.viewmodel.FamilyTransferViewModel
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

class FamilyTransferActivity : BaseActivity<FamilyTransferViewModel, FamilyActivityTransferBinding>() {
    override fun initView() {
    }

    val adapter = FamilyTransferAdapter()

    override fun isFullScreen(): Boolean = true

    override fun getLayoutId(): Int = R.layout.family_activity_transfer

    override fun initListener() {
        FamilyListenerWrapper(this, object : FamilyActionListener {
            override fun onRefresh() {
                finish()
            }

            override fun onSubmit() {
                finish()
            }
        }, FamilyManager.familyListeners)
    }

    override fun initData(bundle: Bundle?) {
        val viewModel = getViewModelOrNull() ?: return
        val binding = bindingOrNull ?: return
        // A row tap asks for confirmation; the outcome arrives through transferResultFlow. An
        // avatar tap opens the member's profile.
        adapter.setOnItemClickListener(OnItemClickListener { helper, view, position -> c_2(21, this, viewModel).onItemChildClick(helper, view, position) })
        // Each transferListener call is forwarded, with its argument, to a CallbackDispatcher
        // built from this activity.
        adapter.transferListener = { CallbackDispatcher(this, 6)(it) }
        binding.recyclerView.adapter = adapter
        // Both collectors are launched before getMembers() is called at the end of initData.
        lifecycleScope.launch {
            viewModel.membersFlow.collectLatest {
                it.onSuccess { list ->
                    if (list.isEmpty()) {
                        adapter.setList(listOf(FamilyTransferItem(2)))
                    } else {
                        adapter.setList(list)
                    }
                }
                it.onFailure {
                    adapter.setList(listOf(FamilyTransferItem(2)))
                }
            }
        }
        lifecycleScope.launch {
            viewModel.transferResultFlow.collectLatest {
                it.onSuccess {
                    loadingDialog?.dismiss()
                    ToastUtils.show(ResourceUtils.getString2(R.string.setting_successful_new))
                    finish()
                }
                // On failure only the dialog is dismissed; the screen stays open with no message.
                it.onFailure {
                    loadingDialog?.dismiss()
                }
            }
        }
        viewModel.getMembers()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
