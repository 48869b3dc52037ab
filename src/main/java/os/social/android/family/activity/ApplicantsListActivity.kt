/*
 * Shows a paged list of family applicants with pull-to-refresh and load-more. initData reads the
 * family id, gives the view model to the adapter and requests the first page. createObserver
 * collects the view model's result flow, replaces or appends adapter rows, and ends the refresh
 * layout's pending refresh or load-more. An empty view replaces the list when nothing is loaded
 * and a result is empty or fails.
 */
package os.social.android.family.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.analytics.z_2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.mine.MultiListener
import os.social.android.R
import os.social.android.common.activity.BaseActivity
import os.social.android.common.view.EmptyListView
import os.social.android.databinding.ActivityApplicantsListBinding
import os.social.android.family.adapter.FamilyApplicantsAdapter
import os.social.android.family.data.FamilyApplicantsResponse
import os.social.android.family.viewmodel.FamilyApplicantsListViewModel
import os.social.android.utils.StatusBarUtils
import ui.util2.setVisibleIf

class ApplicantsListActivity : BaseActivity<FamilyApplicantsListViewModel, ActivityApplicantsListBinding>() {
    override fun initView() {
        createObserver()
    }

    companion object {
        private const val INITIAL_PAGE = 0

        /**
         * Hides the top toast view and sets an empty view with the empty-list image and text on
         * the adapter. Does nothing if the binding is gone.
         */
        fun showEmptyState(activity: ApplicantsListActivity) {
            val binding = activity.bindingOrNull ?: return

            binding.topToastView.setVisibleIf(false)

            val emptyView = EmptyListView(activity).apply {
                setEmptyImage(R.drawable.empty_ic_home_list)
                setEmptyText(activity.getString(R.string.landing_non))
            }
            activity.adapter.setEmptyView(emptyView)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_applicants_list

    val adapter = FamilyApplicantsAdapter()

    fun createObserver() {
        val viewModel = getViewModelOrNull() ?: return
        val binding = bindingOrNull ?: return

        lifecycleScope.launch {
            viewModel.resultFlow.collectLatest { result: Result<Pair<FamilyApplicantsResponse, Int>> ->
                val activity = this@ApplicantsListActivity
                // Read before this result is applied, so the checks below ask whether the list was
                // empty beforehand. For example, 0 rows plus an empty page shows the empty state,
                // but 5 rows plus an empty page does not.
                val itemCount = activity.adapter.itemCount

                result.onSuccess {
                    val entity = it.first
                    val page = it.second
                    if (itemCount == 0 && entity.list.isEmpty()) {
                        showEmptyState(activity)
                    }

                    val refreshLayout = binding.refreshLayout
                    // A page value of 1 replaces the whole list and ends the refresh. Any other
                    // value appends rows and ends the load-more. It also shows the top toast view
                    // only when that page brought rows.
                    if (page == 1) {
                        activity.adapter.setList(entity.list)
                        refreshLayout.finishRefresh()

                        var hasMoreData = entity.hasMoreData
                        refreshLayout.setEnableLoadMore(hasMoreData)
                    } else {
                        binding.topToastView.setVisibleIf(!entity.list.isEmpty())
                        refreshLayout.finishLoadMore()

                        activity.adapter.addData(entity.list)

                        var hasMoreData = entity.hasMoreData
                        refreshLayout.setEnableLoadMore(hasMoreData)
                    }
                }.onFailure {
                    // Rows already shown are kept on failure; only an empty list switches to the
                    // empty state.
                    if (itemCount == 0) {
                        showEmptyState(activity)
                    }

                    // Both are finished because a failed response may answer either a refresh or a
                    // load-more.
                    val refreshLayout = binding.refreshLayout
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                }
            }
        }
    }

    override fun initListener() {
        var viewModel = getViewModelOrNull() ?: return
        val binding = bindingOrNull ?: return

        val refreshLayout = binding.refreshLayout
        // Load-more stays off until a result turns it on through hasMoreData.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnLoadMoreListener(z_2(11, refreshLayout, viewModel))
        refreshLayout.setOnRefreshListener(MultiListener(viewModel, 8))
    }

    override fun initData(bundle: Bundle?) {
        val viewModel = getViewModelOrNull() ?: return
        val binding = bindingOrNull ?: return

        StatusBarUtils.applyStatusBarHeight(binding.statusBar)

        // The deep-link query parameter wins over the intent extra. With neither, the id is an
        // empty string.
        var familyId = intent.data?.getQueryParameter("familyid")
        familyId = familyId ?: intent.getStringExtra("familyid") ?: ""

        viewModel.familyId = familyId

        // The family id, the adapter's view model and the recycler adapter are all set before the
        // first request at INITIAL_PAGE.
        adapter.viewModel = viewModel
        binding.recyclerView.adapter = adapter
        viewModel.requestList(INITIAL_PAGE)
    }
}
