/*
 * Shows a pageable list of the user's relations and sends an invite for whichever row is tapped.
 * initView reads the arguments, initData attaches click, refresh and load more handlers and
 * requests the first page with cursor 0, and initListeners observes the view model's relations
 * state. Refresh and load more share requestCursor: the observer replaces the list when the cursor
 * is still 0, appends otherwise, and then stores the page's index as the next cursor.
 */
package os.social.android.family.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.os.third_lib.adapter.listener.OnItemClickListener
import os.social.android.R
import os.social.android.common.fragment.BaseFragment
import os.social.android.databinding.FragmentFamilyRelationsBinding
import os.social.android.ext.ApiState
import os.social.android.family.adapter.FamilyRelationsMemberAdapter
import os.social.android.family.viewmodel.InviteRelationsViewModel
import os.social.android.request.data.user.UserInfo
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

/**
 * Lists the user's relations of one type (argument "type": 0 friends, 1 following, 2 fans, 3 the
 * first tab) and pages them with the server's cursor held in requestCursor. Tapping a person
 * invites them: into the room when "from" is "1", otherwise into the family "familyOrRoomId".
 */
class InviteRelationsFragment :
    BaseFragment<InviteRelationsViewModel, FragmentFamilyRelationsBinding>() {

    val memberAdapter = FamilyRelationsMemberAdapter()
    val activityResultLauncher get() = mActivityResultLauncher
    var type = 0
    private var from = ""
    /**
     * A value of 0 makes the next successful reply count as a first page; after each non-empty
     * page it holds that page's index.
     */
    var requestCursor: Long = 0L

    /** The paging cursor and relation type under the names the refresh callback uses. */
    var lastId: Long
        get() = requestCursor
        set(value) { requestCursor = value }

    /**
     * The type as decimal text, so type 2 gives "2".
     */
    val relationType: String get() = type.toString()

    override fun getLayoutId(): Int {
        return R.layout.fragment_family_relations
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Setup is skipped entirely when the view model or binding is not available.
        val viewModel = viewModelOrNull ?: return
        val binding = dataBindingOrNull ?: return
        arguments?.let {
            // Bundle.getInt gives 0 when "type" is absent.
            type = it.getInt("type")
            from = it.getString("from", "") ?: ""
            viewModel.familyId = it.getString("familyOrRoomId", "") ?: ""
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.setAdapter(memberAdapter)
        // Keeps up to 20 recycled rows of view type 0 in a pool that belongs to this list only.
        binding.recyclerView.setRecycledViewPool(RecyclerView.RecycledViewPool().apply { setMaxRecycledViews(0, 20) })
    }

    override fun initData() {
        val viewModel = viewModelOrNull ?: return
        val binding = dataBindingOrNull ?: return
        // getOrNull ignores positions past the end, and rows that are not a UserInfo are not
        // invited.
        memberAdapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            (memberAdapter.data.getOrNull(position) as? UserInfo)?.let { invite(viewModel, it) }
        })
        binding.refreshLayout.setOnRefreshListener {
            // Resetting the cursor makes the observer treat the reply as a first page and replace
            // the list, and setNoMoreData(false) turns load more back on after an earlier end.
            requestCursor = 0
            binding.refreshLayout.setNoMoreData(false)
            viewModel.getRelationData(type, requestCursor)
        }
        // Load more sends the cursor stored from the last non-empty page.
        binding.refreshLayout.setOnLoadMoreListener { viewModel.getRelationData(type, requestCursor) }
        viewModel.getRelationData(type, 0L)
    }

    override fun initListeners() {
        val viewModel = viewModelOrNull ?: return
        val binding = dataBindingOrNull ?: return
        viewModel.relations.observe(this) { state ->
            when (state) {
                is ApiState.Loading -> Unit
                is ApiState.Success -> {
                    // One observer serves both refresh and load more.
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    val page = state.data
                    // Read before requestCursor is updated below.
                    val firstPage = requestCursor == 0L
                    if (page.list.isEmpty()) {
                        // An empty later page means there is nothing more.
                        if (!firstPage) binding.refreshLayout.setNoMoreData(true)
                        // An empty first page clears rows left from earlier loads but does not
                        // mark the end of data.
                        if (firstPage) memberAdapter.setList(emptyList())
                    } else {
                        if (firstPage) memberAdapter.setList(page.list) else memberAdapter.addData(page.list)
                        // The cursor advances only on non-empty pages. For example, if a first
                        // page arrives with index 40, requestCursor becomes 40 and the next load
                        // more sends 40.
                        requestCursor = page.index
                    }
                }
                is ApiState.Error -> {
                    // Reports failure to the refresh layout and leaves the cursor and list
                    // untouched, so a retry sends the same cursor.
                    binding.refreshLayout.finishRefresh(false)
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }
    }

    private fun invite(viewModel: InviteRelationsViewModel, user: UserInfo) {
        val done: (Boolean) -> Unit = { ok ->
            ToastUtils.show(ResourceUtils.getString2(if (ok) R.string.family_invite_sent else R.string.family_invite_failed))
        }
        // A "from" of "1" sends a room invite with only the user id. Any other value, including
        // the empty default, invites the user to viewModel.familyId and also passes their gender;
        // both paths show the result as a toast.
        if (from == "1") viewModel.inviteEnterRoom(user.userId, done) else viewModel.inviteFamily(user.userId, user.gender, done)
    }
}
