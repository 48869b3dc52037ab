/*
 * Lists one relation type's members, chosen by the "type" argument, with pull-to-refresh and
 * paging by offset. initView reads the type, installs the adapter and a recycled-view pool, and
 * loads the first page at offset 0. initListeners routes each relationsLiveData result through
 * ViewClickAction. initData wires refresh, load-more and the row callbacks of the adapter.
 */
package os.social.android.profile.fragment

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView

import app.nordara.DispatchListener
import app.family.callbacks.ClickAction
import app.family4.ViewClickAction
import app.profile.relations.FriendFlagUpdater
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.common.fragment.BaseFragment
import os.social.android.databinding.FragmentRelationsBinding
import os.social.android.profile.adapter.FansViewHolder
import os.social.android.profile.adapter.RelationsMemberAdapter
import os.social.android.request.data.user.UserInfo

class RelationsFragment : BaseFragment<AccountViewModel, FragmentRelationsBinding>() {
    val memberAdapter = RelationsMemberAdapter()
    /**
     * Stays 0 when the fragment has no arguments or no "type" entry.
     */
    var relationType = 0
    /**
     * The paging position passed to loadRelationData; refresh and initView reset it to 0.
     */
    var offset = 0L

    /**
     * What a row hands back to the fragment: a tap on the row and a tap on a fan's follow button.
     */
    interface RelationsFragmentRef {
        fun onItemClick(holder: BaseViewHolder, item: Any)

        fun onFocusClick(holder: FansViewHolder, user: UserInfo)
    }

    override fun initListeners() {
        // Each result replaces the list at offset 0 and appends a page otherwise (UiActionHandler 14); the refresh
        // layout finishes either way.
        viewModel.relationsLiveData.observe(this) { ViewClickAction(this, 12)(it) }
    }

    override fun initData() {
        dataBinding.refreshLayout.setOnRefreshListener {
            // Resetting to 0 makes the result replace the list instead of appending to it.
            offset = 0L
            viewModel.loadRelationData(relationType, offset)
        }
        // The next page starts at the offset the last page reported (UiActionHandler 14 keeps it).
        dataBinding.refreshLayout.setOnLoadMoreListener(DispatchListener(this, 1))
        memberAdapter.relationsListener = object : RelationsFragmentRef {
            override fun onItemClick(holder: BaseViewHolder, item: Any) {
                ClickAction(22, holder, item)(null)
            }

            override fun onFocusClick(holder: FansViewHolder, user: UserInfo) {
                // Rows for users who are already friends ignore the follow tap and send no
                // request.
                if (user.isFriend) {
                    return
                }
                // FriendFlagUpdater gets the row's current adapter position and the user it was
                // bound to.
                viewModel.follow(user.userId, FriendFlagUpdater(this@RelationsFragment, holder.bindingAdapterPosition, user))
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val arguments = getArguments()
        if (arguments != null) {
            relationType = arguments.getInt("type")
        }
        dataBinding.setAdapter(memberAdapter)
        val recycledViewPool = RecyclerView.RecycledViewPool()
        // Keeps up to 20 recycled holders of view type 0.
        recycledViewPool.setMaxRecycledViews(
            0,
            20
        )
        dataBinding.recyclerView.setRecycledViewPool(recycledViewPool)
        // Clears any no-more-data state so load-more is enabled again for the first page.
        dataBinding.refreshLayout.resetNoMoreData()

        offset = 0
        viewModel.loadRelationData(relationType, offset)
        dataBinding.recyclerView.scrollToPosition(0)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_relations
    }
}
