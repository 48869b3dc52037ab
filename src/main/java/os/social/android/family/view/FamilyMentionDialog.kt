/*
 * Shows a bottom sheet listing family members for an @-mention. onCreate wires the close button
 * and the adapter, starts collecting the member flow of a view model owned by the host context,
 * and then asks that view model to load members. Each result replaces the whole adapter list.
 */
package os.social.android.family.view

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.family4.MentionCallback
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.android.lib.pop.core.BottomPopupView
import os.social.android.R
import os.social.android.databinding.FamilyDialogMentionBinding
import app.nordara.ActionDispatcher
import os.social.android.family.adapter.FamilyMentionAdapter
import os.social.android.family.data.FamilyMentionItem
import os.social.android.family.viewmodel.FamilyMentionViewModel
import os.social.android.utils.StatusBarUtils
import ui.util2.setThrottledClickListener

class FamilyMentionDialog(context: Context) : BottomPopupView(context) {
    /**
     * Lazy because popupImplView exists only after the popup has inflated its layout; it is first
     * used in onCreate.
     */
    private val binding by lazy { FamilyDialogMentionBinding.bind(popupImplView) }
    private val viewModel by lazy {
        // The host context must be a ViewModelStoreOwner or this cast throws; the view model is
        // shared with anything else that uses the same owner.
        ViewModelProvider(context as ViewModelStoreOwner)[FamilyMentionViewModel::class.java]
    }

    val adapter = FamilyMentionAdapter()

    var callback: MentionCallback? = null

    override fun getImplLayoutId(): Int = R.layout.family_dialog_mention

    override fun onCreate() {
        binding.closeIv.setThrottledClickListener { dismiss() }
        binding.recyclerView.adapter = adapter
        // A pick closes the dialog and is forwarded to callback; with none set it is dropped.
        adapter.mentionListener = { ActionDispatcher(this, 26)(it) }

        lifecycleScope.launch {
            viewModel.membersFlow.collectLatest { result ->
                // An item of type 2 is shown when the list is empty or loading failed
                result.onSuccess {
                    if (it.isEmpty()) {
                        adapter.setList(listOf(FamilyMentionItem(2)))
                    } else {
                        adapter.setList(it)
                    }
                }
                result.onFailure {
                    adapter.setList(listOf(FamilyMentionItem(2)))
                }
            }
        }
        viewModel.getMembers()

        // Bottom padding equals the navigation bar height, so the last rows are not drawn beneath
        // it.
        binding.root.setPadding(0, 0, 0, StatusBarUtils.getActivityNavigationBarHeight(context))
    }
}
