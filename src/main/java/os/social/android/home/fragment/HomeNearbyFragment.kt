/*
 * Shows a list of nearby users, and only while location permission is held; without the permission
 * an empty view takes the list's place. The data path runs from the view model's userListLiveData
 * through the observer set up in initListeners into the adapter created in initView. initData
 * connects pull-to-refresh, load-more and the item click callbacks. Permission is checked again on
 * resume, when the fragment is un-hidden and when a permission event arrives on the event bus; on
 * resume and on that event, a held permission also reloads the list and scrolls to the top. Every
 * use of the binding and view model goes through nullable accessors, so each step does nothing
 * when they are missing.
 */
package os.social.android.home.fragment

import app.mine.MultiListener
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.family.callbacks.ActionHandler
import app.event.EventBus
import app.event.UiEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import app.log.AppLog
import os.social.android.R
import os.social.android.chat.activity.ChatActivity
import os.social.android.common.fragment.BaseFragment
import os.social.android.databinding.FragmentHomeRecommendNearbyBinding
import os.social.android.databinding.HomeItemRecommendNearbyBinding
import os.social.android.home.adapter.HomeAdapter
import os.social.android.home.viewmodel.HomeViewModel
import os.social.android.main.utils.AppLocationManager
import os.social.android.profile.activity.ProfileActivity
import os.social.android.request.data.user.UserInfo
import app.stats.StatsReporter
import os.social.android.ext.ApiState
import user.item.UserInfoItem
import ui.util2.hideSafely
import actions.DispatchingCallback

class HomeNearbyFragment : BaseFragment<HomeViewModel, FragmentHomeRecommendNearbyBinding>() {
    val pageSize = 100

    override fun initListeners() {
        // The observer is bound to the fragment's lifecycle. isLoading is read before the list is
        // dispatched, because the dispatch ends the loading state, so the scroll decision uses the
        // state that held when the page arrived.
        viewModelOrNull?.userListLiveData?.observe(this) {
            dataBindingOrNull?.let { binding ->
                val loadingMore = binding.refreshLayout?.isLoading == true
                DispatchingCallback(this@HomeNearbyFragment, 21)(it)
                // Every new list is shown from its first item, except pages added by loading
                // more.
                if (!loadingMore) {
                    dataBindingOrNull?.recyclerView?.scrollToPosition(0)
                }
            }
        }

        // The collector runs only while the fragment's view exists. collectLatest cancels the
        // handling of one permission event if another arrives first.
        viewLifecycleOwner.lifecycleScope.launch {
            EventBus.eventFlow
                .filterIsInstance<UiEvent.AcquireLocationPermission>()
                .collectLatest {
                    dataBindingOrNull?.locationEmptyView?.hideSafely()
                    // With the permission now held the list shows and loads, as on a resume.
                    updateEmptyState()
                    refreshAndScrollToTop()
                }
        }
    }

    override fun initData() {
        dataBindingOrNull?.refreshLayout?.apply {
            // The next page on load-more, the first again on refresh; the list observer ends both
            // states when the answer arrives.
            setOnLoadMoreListener(MultiListener(this@HomeNearbyFragment, 18))
            // A pull reloads the first page through the view model; refreshAndScrollToTop also
            // lands here when autoRefresh starts a refresh.
            setOnRefreshListener {
                viewModelOrNull?.refreshNearbyHomeUserList()
            }
        }
        dataBindingOrNull?.adapter?.listener = object : HomeAdapter.ItemListener {
            override fun onGreetClick(userInfo: UserInfo, dataBinding: HomeItemRecommendNearbyBinding) {
                // Sends the greet using the clicked user's id. NearbyGreetCallback receives that
                // user's row binding and the fragment. The third argument wraps an ActionHandler
                // built with code 10 for the same user.
                viewModelOrNull?.greetUser(
                    userInfo.userId,
                    NearbyGreetCallback(userInfo, dataBinding, this@HomeNearbyFragment),
                    { ActionHandler(10, this@HomeNearbyFragment, userInfo)(it) },
                )
                // page_name is added only when pageNameFor returns a non-null name for this
                // screen; otherwise only button_name is sent.
                StatsReporter.reportEvent(
                    "app_buttonclick",
                    mutableMapOf("button_name" to "sayhi_click").apply {
                        StatsReporter.pageNameFor("HomeNearbyFragment")?.let {
                            put("page_name", it)
                        }
                    }
                )
                // A second event records the same click with the module, the target user and the
                // list type.
                StatsReporter.reportEvent(
                    "front_page_user_list_click",
                    mutableMapOf(
                        "click_module_name" to "say hi",
                        "clicked_uuid" to userInfo.userId,
                        "user_list_type" to "people nraeby",
                    )
                )
            }

            // A card tap only reports statistics; this callback opens nothing.
            override fun onCardClick(userInfo: UserInfo) {
                StatsReporter.reportEvent(
                    "front_page_user_list_click",
                    mutableMapOf(
                        "click_module_name" to "photo",
                        "clicked_uuid" to userInfo.userId,
                        "user_list_type" to "people nraeby",
                    )
                )
            }

            override fun onChatClick(userInfo: UserInfo) {
                // When the fragment has no context, no chat opens, but the statistics below are
                // still reported.
                context?.let {
                    val intent = Intent(it, ChatActivity::class.java)
                    intent.putExtra("userid", userInfo.userId)
                    intent.putExtra("session_id", userInfo.sessionId)
                    // The constant tells ChatActivity that this list is where the chat was opened
                    // from.
                    intent.putExtra("from", INCOMING_FROM_NEARBY_FRAGMENT)
                    it.startActivity(intent)
                }

                StatsReporter.reportEvent(
                    "app_buttonclick",
                    mutableMapOf("button_name" to "chat_click").apply {
                        StatsReporter.pageNameFor("HomeNearbyFragment")?.let {
                            put("page_name", it)
                        }
                    }
                )
                StatsReporter.reportEvent(
                    "front_page_user_list_click",
                    mutableMapOf(
                        "click_module_name" to "chat",
                        "clicked_uuid" to userInfo.userId,
                        "user_list_type" to "people nraeby",
                    )
                )
            }

            override fun onProfileClick(userInfo: UserInfo) {
                context?.let {
                    // A missing context skips the launch; the click is still reported.
                    ProfileActivity.ProfileLauncher.launchWithSource(it, userInfo.userId, "HomeNearbyFragment")
                }
                StatsReporter.reportEvent(
                    "front_page_user_list_click",
                    mutableMapOf(
                        "click_module_name" to "other areas",
                        "clicked_uuid" to userInfo.userId,
                        "user_list_type" to "people nraeby",
                    )
                )
            }
        }
        // Permission granted from the empty view triggers a location refresh.
        dataBindingOrNull?.locationEmptyView?.onPermissionGranted = {
            viewLifecycleOwner.lifecycleScope.launch {
                // Runs in the view's lifecycle scope, so destroying the view cancels a location
                // request that is still pending.
                AppLocationManager.getCurrentLocation()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        dataBindingOrNull?.adapter = HomeAdapter()
        // A pool owned by this fragment keeps up to 20 spare views of view type 0 instead of
        // RecyclerView's default of 5. Scrolling through long pages then needs fewer new
        // inflations.
        val pool = RecyclerView.RecycledViewPool()
        pool.setMaxRecycledViews(0, 20)
        dataBindingOrNull?.recyclerView?.setRecycledViewPool(pool)
    }

    fun refreshAndScrollToTop() {
        runCatching {
            // If autoRefresh returns true, the layout's refresh starts the load. If it returns
            // false, or the layout is null, the view model is called directly, so a reload happens
            // in every case.
            if (dataBindingOrNull?.refreshLayout?.autoRefresh() != true) viewModelOrNull?.refreshNearbyHomeUserList()
            dataBindingOrNull?.recyclerView?.scrollToPosition(0)
        }.onFailure {
            AppLog.errorWithThrowable("home", "near by childRefreshToTop error", it)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged can arrive before the view is bound; the guard skips the visibility
        // update until the binding exists.
        if (isDataBindingReady && !hidden) {
            updateEmptyState()
        }
    }

    /**
     * Exactly one of the empty view and the list is visible: permission held shows the list, no
     * permission shows the empty view.
     */
    fun updateEmptyState() {
        val hasLocalPermission = AppLocationManager.hasLocationPermission()
        //空页面
        dataBindingOrNull?.locationEmptyView?.visibility = if (!hasLocalPermission) View.VISIBLE else View.GONE
        dataBindingOrNull?.recyclerView?.visibility = if (hasLocalPermission) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        // The reload runs only when permission is held, but the visibility update below runs on
        // every resume, so revoking permission elsewhere brings the empty view back.
        if (AppLocationManager.hasLocationPermission()) {
            refreshAndScrollToTop()
        }

        updateEmptyState()
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_recommend_nearby

    companion object {
        const val INCOMING_FROM_NEARBY_FRAGMENT = "5"
    }
}
