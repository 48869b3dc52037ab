package os.social.android.profile.fragment

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView

import app.nordara.CylaRaActionListener
import app.nordara.DispatchListener
import os.social.android.R
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.common.fragment.BaseFragment
import os.social.android.databinding.FragmentRelationsBinding
import os.social.android.profile.adapter.RelationsMemberAdapter
import os.social.android.request.data.user.AccountInfo

/**
 * Paged list of one relation type, taken from the "type" argument. offset is the number of items
 * already loaded.
 */
class RelationsFragment : BaseFragment<AccountViewModel?, FragmentRelationsBinding?>() {
    private val memberAdapter = RelationsMemberAdapter()
    private var relationType = 0
    private var offset = 0L

    override fun initListeners() {
        // A null result is ignored. Offset 0 replaces the list, and any other offset appends a
        // page.
        viewModel!!.relationsLiveData.observe(this) { data: ArrayList<AccountInfo?>? ->
            if (data == null) {
                return@observe
            }
            if (offset == 0L) {
                memberAdapter.setNewData(data)
            } else {
                memberAdapter.addData(data)
            }
        }
    }

    override fun initData() {
        dataBinding!!.refreshLayout.setOnRefreshListener(CylaRaActionListener {
            // Resetting to 0 makes the next result replace the list instead of appending to it.
            offset = 0L
            viewModel!!.loadRelationData(relationType, offset)
        })
        dataBinding!!.refreshLayout.setOnLoadMoreListener(DispatchListener {
            // The next page starts after the items already shown; e.g. 20 items loaded gives
            // offset 20.
            offset = memberAdapter.itemCount.toLong()
            viewModel!!.loadRelationData(relationType, offset)
        })
        memberAdapter.relationsListener = object : OnRelationsListener {
            override fun onClick(memberVo: AccountInfo?) {
                MyProfileSetActivity.Launcher.go(
                    mActivity, memberVo, accept(), MyProfileSetActivity.TAG_PERSON
                )
            }

            override fun onMessage(memberVo: AccountInfo?) {
                OtherServiceActivity.Launcher.go(
                    mActivity, ChatParameter().apply {
                        chatType = CommonChatTypeEnum.ONE
                        botUserId = memberVo!!.getUserId()
                        source = Const.ChatSource.BOT_OR_USER
                    }
                )
            }

            override fun onButtonClick(memberVo: AccountInfo?) {
                // Fans who are already friends have no button action.
                if (relationType == Const.RelationType.FAN.type) {
                    if (memberVo!!.relation == Const.RelationType.FRIENDSHIP.type) {
                        return
                    }
                    viewModel!!.followUser(memberVo.getUserId(), !memberVo.isFollow())
                } else if (relationType == Const.RelationType.FOLLOW.type) {
                    viewModel!!.followUser(memberVo!!.getUserId(), !memberVo.isFollow())
                } else if (relationType == Const.RelationType.FRIENDSHIP.type) {
                    // On the friendship tab the button can only unfollow; a friend who is not
                    // followed is left unchanged.
                    if (memberVo!!.isFollow()) {
                        viewModel!!.followUser(memberVo.getUserId(), !memberVo.isFollow())
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val arguments = getArguments()
        if (arguments != null) {
            // Without arguments, relationType stays 0.
            relationType = arguments.getInt("type")
        }
        dataBinding!!.setAdapter(memberAdapter)
        val recycledViewPool = RecyclerView.RecycledViewPool()
        // View type 0 keeps up to 20 recycled holders.
        recycledViewPool.setMaxRecycledViews(
            0,
            20
        )
        dataBinding!!.recyclerView.setRecycledViewPool(recycledViewPool)
        dataBinding!!.refreshLayout.autoRefresh()

        // Reset so the first response replaces, rather than appends to, any earlier data.
        offset = 0
        viewModel!!.loadRelationData(relationType, offset)
        dataBinding!!.recyclerView.scrollToPosition(0)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_relations
    }
}
