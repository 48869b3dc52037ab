/*
 * Shows a list of families under a banner and lets the user refresh it, load one more page, create
 * or open their own family, and apply to join a family. initView sets the click and refresh
 * handlers and then calls createObserver. createObserver starts lifecycleScope coroutines that
 * collect the view model's list, banner and join-result flows, plus EventBus join-state events.
 * initData attaches the shared adapter to the RecyclerView and requests the first page and the
 * banner. A join request shows loadingDialog, and the join-result collector dismisses it on both
 * success and failure.
 */
package os.social.android.family.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.os.third_lib.adapter.listener.OnItemChildClickListener
import app.mine.MultiListener
import app.util5.EventBus
import app.family.chat.FamilyActionListener
import app.family.chat.FamilyEvent
import app.family.chat.FamilyJoinEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityFamilyHallBinding
import os.social.android.family.adapter.FamilyHallAdapter
import os.social.android.family.data.FamilyHallItem
import os.social.android.family.data.FamilyJoinStatus
import os.social.android.family.data.FamilyListenerWrapper
import os.social.android.family.domain.FamilyManager
import os.social.android.family.view.FamilyHallItemDecoration
import os.social.android.family.viewmodel.FamilyHallViewModel
import os.social.android.utils.DisplayUtils
import os.social.android.utils.StatusBarUtils
import ui.util2.setThrottledClickListener

class FamilyHallActivity : BaseActivity<FamilyHallViewModel, ActivityFamilyHallBinding>(){

    companion object {
        /**
         * Used as the page index for the first load and for pull-to-refresh. The list collector
         * treats index 0 as a full replacement of the adapter's data.
         */
        const val DEFAULT_TAB_INDEX = 0
    }

    override fun isFullScreen() = true

    override fun getLayoutId() = os.social.android.R.layout.activity_family_hall

    /**
     * A single adapter instance is shared by the click handlers, the RecyclerView set up in
     * initData, and the collectors that look up rows by familyId.
     */
    val adapter = FamilyHallAdapter()


    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The FamilyManager call runs inside lifecycleScope, so it is cancelled if the activity is
        // destroyed before the call completes.
        lifecycleScope.launch {
            FamilyManager.onRestoreInstanceState("FamilyHallActivity")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Same pattern as the restore path, with the same tag string passed to FamilyManager.
        lifecycleScope.launch {
            FamilyManager.onSaveInstanceState("FamilyHallActivity")
        }
    }


    override fun initView() {
        // Listeners are set only when both the view model and the binding are available.
        // createObserver below repeats the same null checks.
        getViewModelOrNull()?.let { viewModel ->
            bindingOrNull?.let { binding ->
                binding.backIv.setThrottledClickListener {
                    finish()
                }

                // In a family the button opens its chat, otherwise the create screen.
                binding.createTv.setThrottledClickListener {
                    if (FamilyManager.familyId.isNotEmpty()) {
                        FamilyChatActivity.Launcher.start(this, FamilyManager.familyId)
                    } else {
                        startActivity(Intent(this, FamilyCreateActivity::class.java))
                    }
                }

                binding.refreshLayout.apply {
                    // Load-more starts disabled. The list collector enables it only when a result
                    // reports hasNext.
                    setEnableLoadMore(false)
                    setOnLoadMoreListener {
                        // Load-more always requests page index 1, which the collector appends. No
                        // higher index is ever requested here.
                        viewModel.getFamilyList(1)
                    }
                    setOnRefreshListener{
                        // Refresh reloads both the list and the banner. The refresh indicator is
                        // stopped by the list collector, not here.
                        viewModel.getFamilyList(DEFAULT_TAB_INDEX)
                        viewModel.getBanner()
                    }
                }

                // Taps on a whole row go to MultiListener, while taps on child views start a join
                // below.
                adapter.onItemClickListener = MultiListener(this@FamilyHallActivity, 10)
                // The cast assumes every adapter item is a FamilyHallItem. If itemResponse or
                // familyId is null, nothing happens and no dialog is shown.
                adapter.onItemChildClickListener = OnItemChildClickListener { _, _, position ->
                    (adapter.data[position] as FamilyHallItem).itemResponse?.familyId?.let { familyId ->
                        // Shown while the request runs; the join result dismisses it.
                        loadingDialog = os.social.android.widget.xpop.LoadingDialog.show(this)
                        viewModel.joinFamily(familyId)
                    }
                }
            }
        }

        createObserver()
    }

    override fun initData(savedInstanceState: Bundle?) {
        getViewModelOrNull()?.let { viewModel ->
            bindingOrNull?.let { binding ->
                StatusBarUtils.applyStatusBarHeight(binding.statusBar)

                binding.recyclerView.apply {
                    adapter = this@FamilyHallActivity.adapter
                    addItemDecoration(FamilyHallItemDecoration(DisplayUtils.dpToPx(6f)))
                    // A vertical, non-reversed list, with 6dp item spacing added by the
                    // decoration.
                    layoutManager = LinearLayoutManager(
                        /* context = */ this@FamilyHallActivity,
                        /* orientation = */ LinearLayoutManager.VERTICAL,
                        /* reverseLayout = */ false
                    )
                }

                // Initial load of the first page. The result arrives through familyListFlow, which
                // createObserver is already collecting.
                viewModel.getFamilyList(DEFAULT_TAB_INDEX)

                viewModel.getBanner()
            }
        }
    }

    fun createObserver() {
        getViewModelOrNull()?.let { viewModel ->
            bindingOrNull?.let { binding ->
                lifecycleScope.launch {
                    viewModel.familyListFlow.collectLatest { result ->
                        binding.refreshLayout.apply {
                            // Each success carries the page items, the page index the request used
                            // (0 or 1) and whether more pages exist.
                            result.onSuccess { (newList, pageIndex, hasNext) ->

                                if (pageIndex == 0) {
                                    adapter.setList(newList)
                                    finishRefresh()

                                    // When the first page is empty, the list is replaced with a
                                    // single placeholder item of itemType 2. For example, zero
                                    // families shows one empty-state row instead of a blank list.
                                    if (newList.isEmpty()) {
                                        val emptyList =
                                            listOf(FamilyHallItem(itemType = 2))
                                        adapter.setList(emptyList)
                                    }
                                }

                                if (pageIndex == 1) {
                                    // Page 1 is appended after the existing rows rather than
                                    // replacing them.
                                    adapter.addData(newList)
                                    finishLoadMore()
                                }

                                // For example, if page 1 arrives with hasNext false, load-more is
                                // turned off until a later result reports more pages.
                                setEnableLoadMore(hasNext)
                            }

                            // A failure does not say which request failed, so both the refresh and
                            // load-more indicators are stopped.
                            result.onFailure {
                                finishRefresh()
                                finishLoadMore()
                            }
                        }
                    }
                }

                lifecycleScope.launch {
                    viewModel.bannerFlow.collectLatest { result ->
                        binding.banner.setData(result)
                    }
                }

                lifecycleScope.launch {
                    // The result is paired with the familyId that was requested, so the matching
                    // row can be found without relying on the tapped position.
                    viewModel.joinResultFlow.collectLatest { (familyId, result) ->
                        result.onSuccess { data ->
                            loadingDialog?.dismiss()

                            // A REVIEWING status updates the row in place by passing a payload to
                            // notifyItemChanged. Any other success status is treated as having
                            // joined, and the family chat is opened.
                            if (data.applyStatus == FamilyJoinStatus.REVIEWING.status) {
                                val position =
                                    adapter.data.indexOfFirst { (it as FamilyHallItem).itemResponse?.familyId == familyId }
                                // indexOfFirst returns -1 when the family is no longer in the
                                // list, for example after a refresh, and that case is skipped.
                                if (position >= 0) {
                                    adapter.notifyItemChanged(
                                        position,
                                        FamilyJoinEvent.JoinStatusChange(FamilyJoinStatus.REVIEWING)
                                    )
                                }
                            } else {
                                //success joined family to family chat
                                finish()
                                // finish() does not stop this block from running, so the chat is
                                // still started after the hall has been asked to close.
                                FamilyChatActivity.Launcher.start(this@FamilyHallActivity, familyId)
                            }
                        }
                        result.onFailure {
                            loadingDialog?.dismiss()
                        }
                    }
                }

                /**
                 * handle joined family event to family hall item .
                 */
                lifecycleScope.launch {
                    // Applies the same row update for join-state events raised elsewhere. Only
                    // REVIEWING events with a non-empty familyId change anything; all other events
                    // are ignored.
                    EventBus.eventFlow
                        .filter { it is FamilyEvent.RefreshJoinStateEvent }
                        .map { it as FamilyEvent.RefreshJoinStateEvent }
                        .collectLatest { joinEvent ->
                            if (joinEvent.response.applyStatus == FamilyJoinStatus.REVIEWING.status
                                && !joinEvent.response.familyId.isNullOrEmpty()
                            ) {
                                val position =
                                    adapter.data.indexOfFirst { (it as FamilyHallItem).itemResponse?.familyId == joinEvent.response.familyId }
                                if (position >= 0) {
                                    adapter.notifyItemChanged(
                                        position,
                                        FamilyJoinEvent.JoinStatusChange(FamilyJoinStatus.REVIEWING)
                                    )
                                }
                            }

                        }
                }

                // Constructed for its side effect; the instance is not kept here.
                FamilyListenerWrapper(
                    this,
                    object : FamilyActionListener {
                        override fun onError(errorMsg: String) {
                            super.onError(errorMsg)
                        }

                        // A cancel reported through FamilyManager's listeners closes the hall.
                        override fun onCancel() {
                            finish()
                        }
                    },
                    FamilyManager.familyListeners
                )
            }
        }
    }
}
