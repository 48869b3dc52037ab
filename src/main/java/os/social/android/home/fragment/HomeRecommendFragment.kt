/*
 * Shows the recommended user list in a pull-to-refresh RecyclerView fed by HomeViewModel. initView
 * installs the adapter and a view pool, then starts the first load through refreshToTop.
 * initListeners sends pull-to-refresh to the view model and sends card clicks to chat, profile or
 * greeting plus stats events. initData observes userListLiveData, closes the refresh indicators
 * and replaces the adapter contents on each success. Greeting hands the view model a
 * RecommendGreetCallback, which mutates the same UserInfo that the chat click later reads its
 * session id from.
 */
package os.social.android.home.fragment

import app.mine.MultiListener
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.log.AppLog
import family.chat.item.CallbackDispatcher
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
import os.social.android.ext.ApiState
import user.item.UserInfoItem

class HomeRecommendFragment : BaseFragment<HomeViewModel, FragmentHomeRecommendNearbyBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_recommend_nearby
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The adapter lives on the binding, so initListeners reads it back from there; if the
        // binding is null here, no listener gets attached later.
        dataBindingOrNull?.adapter = HomeAdapter()
        val pool = RecyclerView.RecycledViewPool()
        // Only view type 0 gets room for 20 scrapped holders; any other view type keeps
        // RecyclerView's default cap of 5.
        pool.setMaxRecycledViews(0, 20)
        dataBindingOrNull?.recyclerView?.setRecycledViewPool(pool)

        refreshToTop()
    }

    override fun initListeners() {
        dataBindingOrNull?.refreshLayout?.apply {
            setOnRefreshListener {
                // A pull only asks the view model to reload; the indicator is closed by the
                // userListLiveData observer, not here.
                viewModelOrNull?.refreshRecommendHomeUserList()
            }
            setOnLoadMoreListener(MultiListener(this@HomeRecommendFragment, 19))
        }
        dataBindingOrNull?.adapter?.listener = object : HomeAdapter.ItemListener {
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

            // On success RecommendGreetCallback marks this card as greeted; the lambda passes
            // every value it gets to a CallbackDispatcher built for this fragment and user.
            override fun onGreetClick(userInfo: UserInfo, dataBinding: HomeItemRecommendNearbyBinding) {
                viewModelOrNull?.greetUser(
                    userInfo.userId,
                    RecommendGreetCallback(userInfo, dataBinding, this@HomeRecommendFragment),
                    { CallbackDispatcher(7, this@HomeRecommendFragment, userInfo)(it) }
                )

                // The map is typed Any? so page_name can be added afterwards; when pageNameFor
                // returns null, the event is sent without it.
                val realButtons = mutableMapOf<String, Any?>("button_name" to "sayhi_click")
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
                // With no context (fragment detached) navigation is skipped, but the stats events
                // below are still reported.
                context?.let {
                    val intent = Intent(it, ChatActivity::class.java)
                    intent.putExtra("userid", userInfo.userId)
                    // sessionId is whatever RecommendGreetCallback stored after a greet, or the
                    // value the user list arrived with.
                    intent.putExtra("session_id", userInfo.sessionId)
                    intent.putExtra("from", "4")
                    it.startActivity(intent)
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
                    // The fragment name is passed as the launch source, the same string used for
                    // the page-name lookups.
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
        // The view model posts every page accumulated; an error ends the refresh or load-more
        // indicator and keeps the list.
        viewModelOrNull?.userListLiveData?.observe(this) { userListInfo ->
            dataBindingOrNull?.refreshLayout?.finishRefresh()
            // Both indicators are closed because the observer cannot tell whether a refresh or a
            // load-more produced the value.
            dataBindingOrNull?.refreshLayout?.finishLoadMore()
            (userListInfo as? ApiState.Success)?.data?.let { users ->
                dataBindingOrNull?.adapter?.setList(users.map { UserInfoItem(it) })
            }
        }
    }

    /**
     * Starts the refresh animation, reloads the recommend list and scrolls back to the top;
     * failures are only logged.
     */
    fun refreshToTop() {
        // The three steps run in order; if one throws, the ones after it are skipped and the error
        // is logged.
        runCatching {
            dataBindingOrNull?.refreshLayout?.autoRefresh()
            viewModelOrNull?.refreshRecommendHomeUserList()
            // The scroll happens straight away, before the reloaded list arrives, so the old items
            // are what get scrolled.
            dataBindingOrNull?.recyclerView?.scrollToPosition(0)
        }.onFailure {
            AppLog.errorWithThrowable("home", "home recommend childRefreshToTop error", it)
        }
    }
}
