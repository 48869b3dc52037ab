/*
 * Lists one kind of moment notification, likes or comments, with pull-to-refresh and load-more
 * paging. The kind comes from saved state or arguments in initView. Both the initial load and the
 * refresh listeners ask the view model for pages of that kind. Results come back through the view
 * model's stream, and the collector turns them into adapter items: replacing the list on refresh,
 * appending on load-more. Tapping an item can open that moment's detail screen.
 */
package os.social.android.moments.notify

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.log.AppLog
import notifyitem.NotifyCommentItem
import notifyitem.NotifyItem
import notifyitem.NotifyLikeItem
import os.social.android.R
import os.social.android.common.fragment.BaseFragment
import os.social.android.common.view.EmptyListView
import os.social.android.databinding.MomentsNotifyFragmentBinding
import os.social.android.moments.bean.MomentsNotifyBean
import os.social.android.moments.detail.MomentsDetailActivity

class MomentsNotifyFragment : BaseFragment<MomentsNotifyViewModel, MomentsNotifyFragmentBinding>() {

    private var adapter: MomentsCommonNotifyAdapter? = null

    var notifyType = 1

    override fun getLayoutId(): Int {
        return R.layout.moments_notify_fragment
    }

    override fun initListeners() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collecting on the view lifecycle scope stops delivery when the view is destroyed.
            viewModel?.notifyListStream?.collect {
                // Indicators are stopped before the error check so that a failed request does not
                // leave a spinner running.
                if (it.localIsRefreshing)
                    dataBinding?.refreshLayout?.finishRefresh()
                if (it.localIsLoadingMore)
                    dataBinding?.refreshLayout?.finishLoadMore()
                if (it.localIsError) return@collect
                if (it.localIsRefreshing) {
                    // An empty refresh result clears the list and shows an empty placeholder. The
                    // placeholder is skipped if the fragment has no context.
                    if (it.list.isNullOrEmpty()) {
                        adapter?.setList(null)
                        val ctx = context
                        if (ctx != null) {
                            adapter?.setEmptyView(EmptyListView(ctx).apply {
                                setEmptyImage(R.drawable.empty_ic_home_list)
                                setEmptyText(getString(R.string.landing_non))
                            })
                        }
                    } else {
                        val data = it.list.toItems()
                        adapter?.setList(data)

                    }
                } else if (it.localIsLoadingMore) {
                    // An empty load-more result leaves the list as is.
                    if (it.list.isNullOrEmpty().not()) {
                        val data = it.list.toItems()
                        adapter?.addData(data)
                    }
                }
            }
        }
        // Load the first page of notifications
        runCatching {
            // Clears any earlier no-more-data state so paging can start again; true requests a
            // refresh rather than load-more.
            dataBinding?.refreshLayout?.resetNoMoreData()
            viewModel?.getNotifyList(notifyType, true)
        }.exceptionOrNull()?.let {
            // A failure starting the load is only logged; the list stays as it was.
            AppLog.errorWithThrowable("tag_moments", "video feeds childRefreshToTop error", it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Saved state is read first, since onSaveInstanceState stores the same key; arguments come
        // from the activity's adapter.
        notifyType = savedInstanceState?.getInt("type") ?: arguments?.getInt("type") ?: 1
        adapter = MomentsCommonNotifyAdapter().apply {
            // Gives the adapter a reference back to this fragment.
            notifyFragment = this@MomentsNotifyFragment
        }
        dataBinding?.adapter = adapter
    }

    override fun initData() {
        dataBinding?.refreshLayout?.setOnRefreshListener(MomentsNotifyPullRefreshListener(this))
        dataBinding?.refreshLayout?.setOnLoadMoreListener(MomentsNotifyRefreshListener(this))
    }


    fun openDetail(view: View, data: MomentsNotifyBean) {
        val context = view.context ?: return
        // A null moid becomes empty, and an empty moid opens nothing.
        val moid = data.moid ?: ""
        if (TextUtils.isEmpty(moid) || TextUtils.isEmpty(moid)) return
        val intent = Intent(context, MomentsDetailActivity::class.java)
        intent.putExtra("moid", moid)
        context.startActivity(intent)
    }


    override fun toPageName(fragmentName: String): String? {
        // Gives a page name for kinds 1 and 2, and null for any other kind.
        return when (notifyType) {
            1 -> "post_liked_inform"
            2 -> "post_comment_inform"
            else -> null
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isHidden
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("type", notifyType)
    }


    private fun List<MomentsNotifyBean>?.toItems(): List<NotifyItem> {
        // Kind 1 beans become like items and kind 2 beans become comment items; other kinds are
        // dropped, so the result can be shorter than the input.
        if (this.isNullOrEmpty()) return emptyList()
        return this.mapNotNull { item ->
            when (item.type) {
                1 -> NotifyLikeItem(item)
                2 -> NotifyCommentItem(item)
                else -> null
            }
        }
    }
}
