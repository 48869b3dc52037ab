package os.social.android.family.fragment

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import os.social.android.R
import os.social.android.common.fragment.BaseFragment
import os.social.android.databinding.FragmentFamilyRelationsBinding
import os.social.android.family.adapter.FamilyRelationsMemberAdapter
import os.social.android.family.viewmodel.InviteRelationsViewModel

/**
 * Lists family relations of the given type and pages them with a server-returned cursor held in
 * requestCursor.
 */
class InviteRelationsFragment :
    BaseFragment<InviteRelationsViewModel, FragmentFamilyRelationsBinding>() {

    private val memberAdapter = FamilyRelationsMemberAdapter()
    private var type = 0
    private var from = ""
    /**
     * 0 means the first page. Otherwise it holds the cursor from the last non-empty response,
     * which load more sends back.
     */
    private var requestCursor: Long = 0L
    override fun getLayoutId(): Int {
        return R.layout.fragment_family_relations
    }

    override fun initView(savedInstanceState: android.os.Bundle?) {
        getViewModelOrNull()?.apply {
            getDataBindingOrNull()?.apply {
                arguments?.let {
                    type = it.getInt("type")
                    from = it.getString("from", "")
                    familyId = it.getString("familyOrRoomId", "")
                }

                adapter = memberAdapter
                val recyclerViewPool = RecyclerView.RecycledViewPool()
                // Caps pooled views of view type 0 at 20 in a pool private to this list.
                recyclerViewPool.setMaxRecycledViews(0, 20)
                recyclerView.setRecycledViewPool(recyclerViewPool)

                getViewModelOrNull()?.apply {
                    getDataBindingOrNull()?.apply {
                        // The first page is always requested with cursor 0 when the view is built.
                        getRelationData(type, 0L)
                        recyclerView.scrollToPosition(0)
                    }
                }
            }
        }
    }

    override fun initData() {
        getViewModelOrNull()?.apply {
            getDataBindingOrNull()?.let {
                memberAdapter.memberOperationCallback = { position, view, member, tag ->
                    if (view.id == R.id.tvFireRelation) {
                        fireFamilyRelationDialog(context, this, type, position, member)
                    } else if (view.id == R.id.memberLayout) {
                        FamilyUtils.jumpProfileOnChat(
                            activity,
                            member.uid.toString(),
                            ProfileOpenHelper.FROM_FAMILY_PROFILE
                        )
                    }
                }

                it.refreshLayout.setOnRefreshListener {
                    // Resetting to 0 requests the first page again.
                    requestCursor = 0
                    getRelationData(type, requestCursor)
                }.setOnLoadMoreListener {
                    getRelationData(type, requestCursor)
                }
            }
        }
    }

    override fun initListeners() {
        getViewModelOrNull()?.apply {
            getDataBindingOrNull()?.let {
                relations.observe(
                    this@InviteRelationsFragment,
                    Observer { result ->
                        with(result){
                            // Both finish calls run on every result because this one observer
                            // serves both refresh and load more.
                            it.refreshLayout.finishRefresh()
                            it.refreshLayout.finishLoadMore()
                            if (isSuccess) {
                                data as List<*>
                                if (data.isEmpty()) {
                                    // An empty page marks no more data only when the stored cursor
                                    // is above 0. An empty first page leaves the list and footer
                                    // untouched.
                                    if (requestCursor > 0) {
                                        it.refreshLayout.setNoMoreData(true)
                                    }
                                } else {
                                    // Any data other than relationInfoList gives cursor 0 and an
                                    // empty list.
                                    requestCursor = when (data) {
                                        is relationInfoList -> {
                                            data.cursor
                                        }
                                        else -> {
                                            0
                                        }
                                    }
                                    val mRelationList = when (data) {
                                        is relationInfoList -> {
                                            data.list as List<relationInfo>
                                        }
                                        else -> {
                                            arrayListOf()
                                        }
                                    }
                                    // Uses the cursor just received: 0 replaces the adapter
                                    // contents, any other value appends this page.
                                    if (requestCursor == 0L) {
                                        memberAdapter.setNewInstance(mRelationList as MutableList<relationInfo>?)
                                    } else {
                                        memberAdapter.addData(mRelationList as MutableList<relationInfo>)
                                    }
                                }
                            } else {
                                // The cursor is left unchanged on failure, so the next load more
                                // asks for the same page.
                                with(it.refreshLayout) {
                                    finishRefresh(false)
                                    finishLoadMore(false)
                                }
                            }
                        }
                    })
            }
        }
    }

}
