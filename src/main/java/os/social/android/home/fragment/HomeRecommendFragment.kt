package os.social.android.home.fragment

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils
import app.log.AppLog
import os.social.android.R
import os.social.android.chat.activity.ChatActivity
import os.social.android.common.fragment.BaseFragment
import os.social.android.databinding.FragmentHomeRecommendNearbyBinding
import os.social.android.databinding.HomeItemRecommendNearbyBinding
import os.social.android.home.adapter.HomeAdapter
import os.social.android.home.viewmodel.HomeViewModel
import os.social.android.profile.activity.ProfileActivity
import os.social.android.request.data.user.UserInfo
import app.stats.StatsReporter
import support.ActivityStarter

class HomeRecommendFragment : BaseFragment<HomeViewModel, FragmentHomeRecommendNearbyBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_recommend_nearby
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewDataBinding?.adapter = HomeAdapter()
        val pool = RecyclerView.RecycledViewPool()
        // View type 0 is the default single type; keeping up to 20 spare item views (instead of
        // RecyclerView's default of 5) lets fast flings reuse views rather than inflate new ones.
        pool.setMaxRecycledViews(0, 20)
        mViewDataBinding?.recyclerView?.setRecycledViewPool(pool)

        // First load of the recommend list happens here, with the refresh animation already
        // running.
        refreshToTop()
    }

    override fun initListener() {
        mViewDataBinding?.refreshLayout?.apply {
            setOnRefreshListener {
                mViewModel?.refreshRecommendHomeUserList()
            }
            setOnLoadMoreListener {
                mViewModel?.loadMoreRecommendHomeUserList()
            }
        }
        // Every click reports "front_page_user_list_click" with "user_list_type" = "recommend";
        // only "click_module_name" differs per target.
        mViewDataBinding?.adapter?.listener = object : HomeAdapter.ItemListener {
            override fun onCardClick(userInfo: UserInfo) {
                StatsReporter.reportEvent(
                    "front_page_user_list_click",
                    mutableMapOf(
                        "click_module_name" to "photo",
                        "clicked_uuid" to userInfo.userId,
                        "user_list_type" to "recommend"
                    )
                )
            }

            override fun onGreetClick(userInfo: UserInfo, dataBinding: HomeItemRecommendNearbyBinding) {
                mViewModel?.greetUser(
                    userInfo.userId,
                    RecommendGreetCallback(userInfo, dataBinding, this@HomeRecommendFragment),
                    {
                        CommonUtils.control(requireContext(), userInfo.userId)
                    }
                )

                val realButtons = mutableMapOf<String, Any?>("button_name" to "sayhi_click")
                // "page_name" is added only when a name is found, so the event may be sent without
                // that key.
                StatsReporter.pageNameFor("HomeRecommendFragment")?.let {
                    realButtons["page_name"] = it
                }
                StatsReporter.reportEvent("app_buttonclick", realButtons)

                StatsReporter.reportEvent(
                    "front_page_user_list_click",
                    mutableMapOf(
                        "click_module_name" to "say hi",
                        "clicked_uuid" to userInfo.userId,
                        "user_list_type" to "recommend"
                    )
                )
            }

            override fun onChatClick(userInfo: UserInfo) {
                // Navigation needs an attached context, but the stats below are reported either
                // way.
                context?.let {
                    val intent = Intent(it, ChatActivity::class.java)
                    intent.putExtra("userid", userInfo.userId)
                    intent.putExtra("session_id", userInfo.sessionId)
                    intent.putExtra("from", "4")
                    ActivityStarter.startActivity(mActivity, intent)
                }

                val realButtons = mutableMapOf<String, Any?>("button_name" to "chat_click")
                StatsReporter.pageNameFor("HomeRecommendFragment")?.let {
                    realButtons["page_name"] = it
                }
                StatsReporter.reportEvent("app_buttonclick", realButtons)

                StatsReporter.reportEvent(
                    "front_page_user_list_click",
                    mutableMapOf(
                        "click_module_name" to "chat",
                        "clicked_uuid" to userInfo.userId,
                        "user_list_type" to "recommend"
                    )
                )
            }

            override fun onProfileClick(userInfo: UserInfo) {
                context?.let {
                    ProfileActivity.launchWithSource(it, userInfo.userId, "HomeRecommendFragment")
                }

                StatsReporter.reportEvent(
                    "front_page_user_list_click",
                    mutableMapOf(
                        "click_module_name" to "other areas",
                        "clicked_uuid" to userInfo.userId,
                        "user_list_type" to "recommend"
                    )
                )
            }
        }
    }

    override fun initData() {
        // A null result or null users does nothing: the refresh or load-more indicator is then
        // left running.
        mViewModel?.userListLiveData?.observe(this) { userListInfo ->
            userListInfo?.let {
                it.users?.let { users ->
                    if (it.page == 1) {
                        mViewDataBinding?.refreshLayout?.finishRefresh()
                        mViewDataBinding?.recyclerView?.scrollToPosition(0)
                    } else {
                        mViewDataBinding?.refreshLayout?.finishLoadMore()
                    }
                    if (it.page == 1) {
                        // Page 1 replaces the whole list.
                        mViewDataBinding?.adapter?.submitList(users)
                    } else {
                        // ListAdapter skips a submit of the very list it already holds, so a new
                        // list is built: 20 shown plus a 20-item page gives 40.
                        val list = mutableListOf<UserInfo>()
                        list.addAll(mViewDataBinding?.adapter?.currentList.orEmpty())
                        list.addAll(users)
                        mViewDataBinding?.adapter?.submitList(list)
                    }
                }
            }
        }
    }

    /**
     * Starts the refresh animation, reloads the recommend list and scrolls back to the top;
     * failures are only logged.
     */
    fun refreshToTop() {
        runCatching {
            mViewDataBinding?.refreshLayout?.autoRefresh()
            mViewModel?.refreshRecommendHomeUserList()
            mViewDataBinding?.recyclerView?.scrollToPosition(0)
        }.onFailure {
            AppLog.error("home recommend childRefreshToTop error", it)
        }
    }
}
