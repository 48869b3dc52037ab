/*
 * Shows the family member management list and closes itself when a family action reports refresh
 * or submit. initView registers a FamilyActionListener through FamilyListenerWrapper with
 * FamilyManager.familyListeners. initData connects the adapter callbacks, starts collecting
 * memberFlow and then requests the members. Each emitted result replaces the adapter contents, and
 * a single FamilyMemberManageItem(2) stands in for an empty or failed load.
 */
package os.social.android.family.activity

import listeners.CallbackAction
import unnamed.ViewActionHandler
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.family.chat.FamilyActionListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.social.android.R
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.FamilyActivityMemberManageBinding
import os.social.android.family.adapter.FamilyMemberManageAdapter
import os.social.android.family.data.FamilyListenerWrapper
import os.social.android.family.data.FamilyMemberManageItem
import os.social.android.family.domain.FamilyManager
import os.social.android.family.viewmodel.FamilyMemberManageViewModel

class FamilyMemberManageActivity :
    BaseActivity<FamilyMemberManageViewModel, FamilyActivityMemberManageBinding>() {

    /**
     * Created together with the activity, so initData can attach its callbacks before the adapter
     * is set on the RecyclerView.
     */
    val adapter = FamilyMemberManageAdapter()

    override fun getLayoutId(): Int {
        return R.layout.family_activity_member_manage
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initView() {
        // onRefresh and onSubmit close the screen, onError falls back to the interface default,
        // and the other callbacks do nothing.
        val listener = object : FamilyActionListener {
            override fun onRefresh() {
                finish()
            }

            override fun onClose() {
            }

            override fun onSubmit() {
                finish()
            }

            override fun onCancel() {
            }

            override fun setLoading(loading: Boolean) {
            }

            override fun onError(errorMessage: String) {
                super.onError(errorMessage)
            }

        }
        // No reference to the wrapper is kept. It receives this activity, the listener and the
        // shared FamilyManager.familyListeners.
        FamilyListenerWrapper(
            this,
            listener,
            FamilyManager.familyListeners
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel?.let { viewModel ->
            mDatabind?.let { binding ->
                adapter.memberListener = { CallbackAction(this, 13)(it) }
                // Every member operation sets result code 13, the same code FamilyChatActivity
                // sets on dismiss, and the screen stays open; a finished operation reloads the list.
                adapter.operateListener = {
                    ViewActionHandler(28, adapter, viewModel)(it)
                    setResult(13)
                }
                binding.memberRecyclerView.adapter = adapter

                lifecycleScope.launch {
                    viewModel.memberFlow.collectLatest {
                        if (it.isSuccess) {
                            // A success that holds null is treated the same as an empty list.
                            val result = it.getOrNull() ?: emptyList()
                            if (result.isEmpty()) {
                                adapter.setList(listOf(
                                    FamilyMemberManageItem(2)
                                ))
                            } else {
                                adapter.setList(result)
                            }
                        }
                        // Success and failure exclude each other, so only one branch runs for each
                        // emission.
                        if (it.isFailure) {
                            adapter.setList(listOf(
                                FamilyMemberManageItem(2)
                            ))
                        }
                    }
                }
                // Loading is requested only after the collector has been launched.
                viewModel.getMembers()
            }
        }
    }
}
