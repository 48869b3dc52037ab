/*
 * Shows one user's moments in a pull-to-refresh list, in an owner mode when the intent's userId
 * matches the signed-in account and a visitor mode otherwise. initData reads userId and an
 * AccountProfile from the intent and finishes if the profile is absent. It then sets up the header
 * and, for visitors, the follow and greet controls, and builds the adapter with a callback object
 * that shares the ViewModels and profile. initView starts lifecycleScope observers and configures
 * refresh and load-more, and it reads isSelf, which only initData sets. removeByBean drops a
 * single entry in place, and onResume reloads a visitor's list.
 */
package os.social.android.moments.list

import actions.CallbackDispatcher
import app.ui.listeners.ClickDispatcher
import app.mine.MultiListener
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.log.AppLog
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.MomentsListActivityBinding
import os.social.android.home.fragment.feeds.VideoFeedsPlayManager
import os.social.android.moments.bean.MomentsBean
import moments.event.MomentsEvent
import app.moments.click.FollowCallback
import os.social.android.profile.weight.ProfileGreetChatView
import os.social.android.request.data.user.AccountProfile
import os.social.android.utils.DisplayUtils
import os.social.android.utils.StatusBarUtils
import ui.util2.setThrottledClickListener

/**
 * 用户的动态列表
 */
class MomentsListActivity : BaseActivity<MomentsListViewModel, MomentsListActivityBinding>(){

    // 【✅】动态的用户id
    var userId: String = ""
    // 【✅】是否是自己，当前登录用户id 是否跟 userId 相同
    private var isSelf: Boolean = false
    // 【✅】动态列表
    var adapter: MomentsListAdapter? = null
    // 【✅】延迟初始化的账户信息
    lateinit var accountProfile: AccountProfile
    // 【✅】监听器实现类
    var presenter: MomentsListAdapterCallbackImpl? = null

    // 【✅】ViewModel
    val accountViewModel: AccountViewModel by lazy {
        // Scoped to this activity and created on first access. Visitors touch it in initData when
        // the follow observer is registered.
        ViewModelProvider(this)[AccountViewModel::class.java]
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initView() {
        // [observe] 列表请求
        lifecycleScope.launch { initRequestListListener1(this) }
        // [observe event] 删除动态
        lifecycleScope.launch { DeleteWatchBlock(this@MomentsListActivity)() }
        lifecycleScope.launch { observeDeleteResults() }

        // 配置刷新组件
        binding?.refreshLayout?.apply {
            // The header height is given as 48 dp and converted to pixels for the refresh layout.
            setHeaderHeightPx(DisplayUtils.dpToPx(48f))
            dragRate = 0.3f
            enableAutoLoadMore = true
            // Pulling up loads the next page (not a refresh); one's own list loads silently on
            // entry.
            setOnLoadMoreListener(MultiListener(this@MomentsListActivity, 14))
            // A pull-down reloads userId's list through the ViewModel and replaces the current
            // items.
            setOnRefreshListener { viewModel?.getMomentsList(userId, true) }
        }

        // 视图模型最大每页大小
        viewModel?.pageSize = 100

        // 如果是自己的话
        if (isSelf) {
            // 自己在进入时静默拉接口
            viewModel?.getMomentsList(userId, true)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding?.let { StatusBarUtils.applyStatusBarHeight(it.statusBar) }
        userId = intent?.getStringExtra("userId") ?: ""
        // API 33 and later use the typed overload, and older releases use the generic one. A null
        // from either branch finishes the activity.
        accountProfile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra("account_profile", AccountProfile::class.java)
        } else {
            intent?.getParcelableExtra<AccountProfile>("account_profile")
        } ?: run {
            // The return leaves initData early, so no adapter or presenter is created and adapter
            // stays null.
            finish()
            return
        }
        // :note userId相同代表看自己的动态
        isSelf = AccountCenter.userId.equals(userId)

        binding?.appBar?.setTitle(getString(R.string.dynamic_list_text))
        binding?.appBar?.setTipsTextTextSize(16)
        binding?.appBar?.setEndIconVisibility(View.GONE)

        if (isSelf) {
            binding?.topImage?.setVisibility(View.VISIBLE)
            // The owner's top image forwards its click to ClickDispatcher.
            binding?.topImage?.setOnClickListener { v ->
                ClickDispatcher(this, 14).onClick(v)
            }

            // [observe] 自己主页的用户信息
            lifecycleScope.launch { initWatchSelfUI2() }
            // [observe] 自己主页的动态列表
            // [observe event]
            observeEvents()
        } else {
            // 更新下关注状态
            updateFollowButton(accountProfile.isFollow)
            binding?.topImage?.setVisibility(View.GONE)
            binding?.bottomDivider?.setVisibility(View.VISIBLE)
            binding?.iconTextView?.setVisibility(View.VISIBLE)


            // [event] 打招呼
            binding?.greetChatView?.setVisibility(View.VISIBLE)
            // The throttled listener drops rapid repeat taps before they reach CallbackDispatcher.
            binding?.greetChatView?.let { view ->
                view.setThrottledClickListener { CallbackDispatcher(this, 12)(it) }
            }

            // [event] 关注/取消关注
            binding?.iconTextView?.let { view ->
                view.setThrottledClickListener {
                    // Both flags are set before the request, and isCancelFollow keeps the state
                    // from before the toggle.
                    // isFollow is not changed here; the button changes only when
                    // uploadResultLiveData reports back.
                    accountProfile.isFollow.let {
                        // 如果用户已经关注了，则取消关注
                        if (it) {
                            // The choice is made from the cached isFollow flag, not from a fresh
                            // server state.
                            accountViewModel.cancelFollow(accountProfile.profile.userId)
                        }
                        // 否则，关注
                        else {
                            // Following passes a lambda that hands true to FollowCallback.
                            // Unfollowing passes none, so its UI update comes only through the
                            // observer below.
                            accountViewModel.follow(accountProfile.profile.userId) { FollowCallback(this, 0)(true) }
                        }
                    }
                }
            }

            // 当已经打过招呼的时候，显示已打招呼
            if (accountProfile.profile.greeted) {
                // A profile already greeted switches the view straight to the chat state instead
                // of the greet state.
                binding?.greetChatView?.state = ProfileGreetChatView.State.CHAT
            }

            // [observer] 关注/取消关注
            accountViewModel.uploadResultLiveData.observe(this) {
                // A finished unfollow reports false; a null leaves the button unchanged.
                if (it == true) {
                    // A true result only switches the button to its followed look.
                    updateFollowButton(true)
                }
                else if (it == false) {
                    FollowCallback(this, 0)(false)
                }
            }

            // [observe] 他人主页的用户信息
            lifecycleScope.launch { initWatchOtherUI4() }

            // [observe event]
            observeEvents()
        }

        // 初始化适配器
        adapter = MomentsListAdapter()
        // [`初始化`] - 列表的交互回调实现
        presenter = MomentsListAdapterCallbackImpl(this, lifecycleScope, userId, viewModel, accountViewModel, accountProfile)
        // [`setDriver`] 列表绑定回调
        adapter?.listener = presenter
        // [`setAdapter`]
        binding?.setAdapter(adapter)
        // The log records which mode was chosen for this userId.
        AppLog.debug("tag_moments", "Moments list userId = $userId, isSelf = $isSelf")
    }

    /**
     * 订阅事件
     */
    private fun observeEvents() {
        // [observe] 动态被点赞/取消点赞
        lifecycleScope.launch { observeStarResults() }
        // [observe event] 点赞事件
        lifecycleScope.launch { observeStarChangedEvents() }
        // [observe event] 评论数变化
        lifecycleScope.launch { observeCommentChangedEvents() }
        // [observe] 打招呼状态变化
        lifecycleScope.launch { ObserverGreetedChangedEvent(this@MomentsListActivity)(this) }
    }

    override fun getLayoutId(): Int {
        return R.layout.moments_list_activity
    }

    /**
     * The label and start icon are switched together, so the button's text and icon always agree
     * on the follow state.
     */
    fun updateFollowButton(isFollow: Boolean) {
        binding?.iconTextView?.apply {
            text = getString(if (isFollow) R.string.friends_cancel_follow_btn else R.string.follow)

            if (isFollow) {
                // 已关注时去掉前置图标
                setStartIconVisible(false)
                // Hiding the icon changes the button's width, so the view is laid out and redrawn
                // again.
                requestLayout()
                invalidate()
            } else {
                // The icon size and padding are set again each time, because the followed branch
                // hides the icon rather than resetting it.
                setStartIconSize(20)
                setStartIconPadding(4)
                setStartIcon(R.drawable.moments_ic_follow_added)
                setStartIconVisible(true)
            }

        }
    }


    companion object {
        // 从列表中移除对应的动态
        @JvmStatic
        fun removeByBean(activity: MomentsListActivity, bean: MomentsBean) {
            // Calls made after onDestroy find a null adapter and do nothing.
            activity.adapter ?: return
            try {
                // The match is by id, so a different bean instance with the same id is still
                // found.
                val index = activity.adapter?.items?.indexOfFirst {
                    it.id == bean.id
                } ?: -1
                if (index != -1) {
                    (activity.adapter?.items as ArrayList<MomentsBean>).run {
                        removeAt(index)
                        activity.adapter?.notifyItemRemoved(index)
                        // The range covers every item after the removed one. For example, with 5
                        // items, removing index 2 leaves 4, so items 2 and 3 are rebound.
                        activity.adapter?.notifyItemRangeChanged(index, (activity.adapter?.items?.size ?: 0) - index)
                    }
                }
            } catch (e: Exception) {
                AppLog.error("tag_moments", "removeByBean error: " + e.message)
            }
            if (activity.adapter?.itemCount == 0) {
                // An emptied list triggers a refresh, so the user sees a reload or an empty state
                // instead of a blank list.
                activity.binding?.refreshLayout?.autoRefresh()
            }
        }

        const val DEFAULT_STATE_VALUE = 0
    }
    override fun onDestroy() {
        super.onDestroy()
        // runCatching swallows any error from cancelling the adapter's scope, so destruction
        // continues.
        adapter.let { it ->
            // 销毁列表
            runCatching { it?.scope?.cancel() }
        }
        adapter = null
    }

    override fun onPause() {
        super.onPause()
        // All feed video playback stops whenever the screen leaves the foreground.
        VideoFeedsPlayManager.getInstance().stopAll()
    }
    override fun onResume() {
        super.onResume()
        // Only a visitor's list is reloaded on resume. Owners rely on their event observers.
        if (!isSelf) {
            val adapterSize = adapter?.itemCount ?: 0
            // The request asks for as many items as are already shown, so the refresh keeps the
            // visible count. For example, 23 loaded items request a page of 23, and an empty list
            // requests 10.
            viewModel?.getMomentsList(
                userId,
                true,
                pageSize = if (adapterSize <= 0) 10 else adapterSize
            )
        }
    }

}
