/*
 * Shows the IM session list for one category, read from the arguments, and loads it through
 * SessionViewModel into a SessionAdapter. Load results arrive through SessionLoadedObserver.
 * handleDataProcessingDiffSync takes them one at a time under a mutex. It prepares items on the IO
 * dispatcher with QuickReplySessionPageHelper and falls back to basic entities when that fails.
 * The final list is cached in sessionsRef and then diffed into the adapter on the main thread.
 * Separately, IMClient connection-state changes drive a no-network hint in statusLayout, which is
 * shown after a one-second countdown sees more than 20 disconnected ticks and hidden as soon as
 * the client is connected.
 */
package os.social.android.message.fragment

import app.mine.MultiListener
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.util5.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.log.AppLog
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.android.im.bean.OSIMSession
import os.android.im.v1.SessionCategory
import os.social.android.R
import os.social.android.common.fragment.BaseFragment
import os.social.android.common.view.EmptyListView
import os.social.android.databinding.FragmentSessionBinding
import app.family.chat.FamilyEvent
import os.social.android.main.adapter.SessionAdapter
import os.social.android.message.viewmodel.SessionViewModel
import os.social.android.quick_reply.tab.QuickReplySessionPageHelper
import app.queue.EventHandler
import listeners.CallbackAction
import app.sessionui.SessionItem
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the category and half-mode flag taken from its arguments, and the cached list that the
 * processing path builds and the adapter displays.
 */
class SessionFragment : BaseFragment<SessionViewModel, FragmentSessionBinding>() {

    // 会话分类，(全部,未读,热聊)
    var sessionCategory: SessionCategory = SessionCategory.ALL

    // 控制是否展示半弹窗的样式
    private var halfMode = false

    // 会话列表适配器
    private var adapter: SessionAdapter? = null

    /**
     * IM事件监听器，监听IM相关事件
     */
    private val imListener = ImEventListener()

    /**
     * 会话列表缓存，用于quickReply功能
     */
    private val sessionsRef = AtomicReference<List<SessionItem<OSIMSession>>>(emptyList())
    /**
     * Serializes handleDataProcessingDiffSync, so two results arriving close together cannot
     * interleave their preparation, the sessionsRef write and the adapter update.
     */
    private val mutex = Mutex()

    /**
     * Non-null only while a countdown is running; the null checks in refreshHintVisibility rely on
     * this so that a second timer is never started on top of a running one.
     */
    private var hintTimer: HintCountdownTimer? = null
    var halfDialogCallback: HalfDialogCallback? = null
    /**
     * Read-only views of halfMode and halfDialogCallback for code in the same module.
     */
    internal val isHalfScreenFragment get() = halfMode
    internal val onHalfDialogCallback get() = halfDialogCallback

    override fun getLayoutId(): Int {
        return R.layout.fragment_session
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // From API 33 the typed getParcelable overload is used, and below that the deprecated
            // untyped one.
            val category = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("key_session_category", SessionCategory::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("key_session_category")
            }

            // A missing or unreadable category falls back to ALL, as does a fragment with no
            // arguments at all.
            sessionCategory = category ?: SessionCategory.ALL
            halfMode = it.getBoolean("key_session_half_mode", false)
        }
        // The view model's hideFamily flag follows half mode.
        viewModel?.hideFamily = halfMode

        adapter = SessionAdapter().also {
            it.category = sessionCategory
        }
        dataBinding?.adapter = adapter
        // Every branch makes the same resetPageSize call, so the page size is reset whichever
        // category is set.
        when (sessionCategory) {
            SessionCategory.ALL -> {
                viewModel?.resetPageSize()
            }
            SessionCategory.UNREAD -> {
                viewModel?.resetPageSize()
            }
            SessionCategory.HOT_CHAT -> {
                viewModel?.resetPageSize()
            }
        }

        // 刷新无网络提示是否显示
        refreshHintVisibility()

        // The first load starts here; a failure is only logged and the list stays as it was.
        lifecycleScope.launch {
            try {
                viewModel?.refreshSessionList(sessionCategory)
            } catch (e: Exception) {
                logError("Error in lifecycle scope ", e)
            }
        }
    }

    override fun createObserver() {
        viewModel?.resultLiveData?.observe(this@SessionFragment, SessionLoadedObserver(this@SessionFragment))
        lifecycleScope.launch {
            // Collects for the life of lifecycleScope and reacts only to InsertFamilySessionEvent,
            // scrolling to the top only when the user has not scrolled, so their position is kept
            // otherwise.
            EventBus.eventFlow.collect {
                when (it) {
                    is FamilyEvent.InsertFamilySessionEvent -> {
                        dataBinding?.let { binding ->
                            if (!binding.recyclerView.hasUserScrolled) {
                                binding.recyclerView.smoothScrollToPosition(0)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addObserver in initData so the IM client stops calling into a destroyed
        // fragment; the hint timer is cancelled for the same reason.
        IMClient.removeObserver(imListener)
        hintTimer?.cancel()
        hintTimer = null
        halfDialogCallback = null
    }

    override fun initData() {

        // With load-more disabled in half mode, only the first page is ever requested; in full
        // mode each load-more asks the view model for the next page of the same category.
        if (halfMode) { // 半弹窗状态的不用加载更多
            dataBinding?.refreshLayout?.setEnableLoadMore(false)
        } else {
            dataBinding?.refreshLayout?.setEnableLoadMore(true)
            dataBinding?.refreshLayout?.setOnLoadMoreListener {
                viewModel?.loadMoreSessionList(sessionCategory)
            }
        }
        dataBinding?.refreshLayout?.setOnRefreshListener(MultiListener(this, 2))

        // A tap opens the chat, a long press offers topping and deletion.
        dataBinding?.adapter?.clickListener = EventHandler(this, 25)

        dataBinding?.adapter?.itemListener = CallbackAction(this, 0)

        // Registered after the listeners are wired; removed again in onDestroy.
        IMClient.addObserver(imListener)
    }

    /**
     * 同步处理数据流图：
     *
     * 1. 数据准备阶段：
     *    - 使用 SessionTabHelper 处理原始数据
     *    - 如果处理失败，使用 buildFallbackList 创建基本条目
     *    - 如果遇到异常，直接使用 buildFallbackList
     *
     * 2. UI更新阶段：
     *    - 更新 sessionsRef
     *    - 通知适配器数据变化
     *    - 处理空状态显示
     */
    internal suspend fun handleDataProcessingDiffSync(result: SessionViewModel.SessionResult) {
        // If anything inside the locked block throws, including the UI step, this outer catch
        // builds a fallback list from the raw sessions and applies it outside the lock.
        try {
            mutex.withLock {
                // 数据准备阶段
                val tabLoadResult = withContext(Dispatchers.IO) {
                    try {
                        initQuickReply()
                        // Receives the new raw list, the currently cached list in sessionsRef and
                        // the category, and returns either LoadSuccess or LoadError.
                        QuickReplySessionPageHelper.prepareDataIfNeedCopy(
                            result.sessionList,
                            sessionsRef,
                            sessionCategory
                        )
                    } catch (e: Throwable) {
                        logError("Data preparation cancelled", e)
                        QuickReplySessionPageHelper.TabLoadResult.LoadError(
                            e,
                            result.sessionList
                        )
                    }
                }

                // 处理加载结果
                val finalData = when (tabLoadResult) {
                    is QuickReplySessionPageHelper.TabLoadResult.LoadSuccess -> {
                        tabLoadResult.data
                    }

                    is QuickReplySessionPageHelper.TabLoadResult.LoadError -> {
                        AppLog.error(
                            "tag_session_bi",
                            "Using fallback data due to error"
                        )
                        // On LoadError the original sessions are rebuilt as minimal items instead
                        // of showing nothing.
                        buildFallbackList(tabLoadResult.originalData).toMutableList()
                    }
                }

                // 更新会话引用
                sessionsRef.set(finalData)

                // UI更新阶段
                updateUIWithData(finalData, result)
            }
        } catch (e: Exception) {
            logError("Error in data processing", e)
            // 使用fallback数据继续处理
            val fallbackData = buildFallbackList(result.sessionList)
            sessionsRef.set(fallbackData)
            updateUIWithData(fallbackData, result)
        }
    }

    /**
     * 构建基本的UI条目数据，只包含必要的基本字段
     */
    private fun buildFallbackList(list: ArrayList<OSIMSession>): List<SessionItem<OSIMSession>> {
        return try {
            // A session whose conversion throws is dropped on its own: 10 sessions with one
            // failure give 9 items. Only a failure outside the per-item catch yields an empty
            // list.
            list.mapNotNull { raw ->
                try {
                    QuickReplySessionPageHelper.toEntity(raw)
                } catch (e: Exception) {
                    AppLog.error("tag_session_bi", "Error creating fallback entity for session: ${raw.sessionId} ${e.message}")
                    null
                }
            }
        } catch (e: Exception) {
            AppLog.error("tag_session_bi", "Error creating fallback data ${e.message}")
            emptyList()
        }
    }

    private suspend fun updateUIWithData(
        sessions: List<SessionItem<OSIMSession>>,
        result: SessionViewModel.SessionResult
    ) {
        withContext(Dispatchers.Main) {
            // Skips the update if the fragment was detached while work moved to the main thread.
            if (!isAdded) return@withContext

            try {
                // The diff callback scrolls to the top only for a REFRESH result with data, so
                // load-more keeps the reader's position.
                dataBinding?.adapter?.setDiffNewData(sessions.toMutableList()) {
                    lifecycleScope.launch {
                        if (result.loadMode == SessionViewModel.LoadMode.REFRESH && sessions.isNotEmpty()) {
                            dataBinding?.recyclerView?.scrollToPosition(0)
                        }
                    }
                }

                val isEmpty = sessions.isEmpty()
                initQuickReply()
                // The empty view is enabled only for an empty list, and a new EmptyListView with
                // the session image and text is attached each time that happens.
                dataBinding?.adapter?.isUseEmpty = isEmpty

                if (isEmpty) context?.let {
                    val emptyView = EmptyListView(it)
                    emptyView.setEmptyImage(R.drawable.empty_ic_session_list)
                    emptyView.setEmptyText(getString(R.string.im_non))
                    dataBinding?.adapter?.setEmptyView(emptyView)
                }

            } catch (e: Exception) {
                logError("Error updating UI", e)
            }
        }
    }

    /**
     * Ends both the refresh and the load-more animation, whichever one was running, and logs any
     * error instead of rethrowing it.
     */
    internal suspend fun finishRefreshAndLoadMore() {
        withContext(Dispatchers.Main) {
            try {
                initQuickReply()
                dataBinding?.refreshLayout?.finishRefresh()
                dataBinding?.refreshLayout?.finishLoadMore()

            } catch (e: Exception) {
                e.printStackTrace()
                logError("Error finishing refresh/load more", e)
            }
        }
    }

    internal fun initQuickReply() {
    }

    /**
     * 刷新无网络提示语的显示
     * 只负责调度/启动倒计时，真正计时逻辑和隐藏逻辑在 HintCountdownTimer 里处理
     */
    private fun refreshHintVisibility() {
        // 连接状态 2 表示已连接
        if (IMClient.connectionState != 2 && hintTimer == null) {
            // The null check is repeated on the UI thread because another call may have created
            // the timer between the outer check and this block running.
            activity?.runOnUiThread { // 延迟 20s 显示
                if (hintTimer == null) {
                    hintTimer = HintCountdownTimer(this)
                    hintTimer?.start()
                }
            }
        } else if (IMClient.connectionState == 2) {
            // When connected, any pending countdown is dropped and the hint hidden at once. When
            // disconnected with a timer already running, neither branch does anything.
            activity?.runOnUiThread { // 立刻隐藏无网络提示，并取消 hintTimer
                hintTimer?.cancel()
                hintTimer = null
                dataBinding?.statusLayout?.isVisible = false
            }
        }
    }

    // region 辅助

    private fun logError(message: String, e: Throwable) {
        AppLog.error("tag_session_bi", "$message ${e.message}")
        e.printStackTrace()
    }

    // endregion

    private inner class ImEventListener : IMClient.IMObserver {
        override fun onUnreadChanged(unread: Long) {}
        override fun onMessageArrived(message: OSIMMessage) {}
        override fun onMessageSent(message: OSIMMessage?) {}

        override fun onUpdateMessage(message: OSIMMessage) {}

        /**
         * The only IM event this fragment acts on; UI work inside refreshHintVisibility is posted
         * with runOnUiThread, so the calling thread does not matter.
         */
        override fun onClientStateChanged(state: Int) {
            this@SessionFragment.refreshHintVisibility()
        }
    }



    /**
     * 无网络提示倒计时：每秒检查一次连接状态，已连接则隐藏提示并停止计时，
     * 未连接超过 20 次计时后显示无网络提示
     * @param fragment 所属的 SessionFragment
     */
    private class HintCountdownTimer(
        fragment: SessionFragment
    ) : CountDownTimer(Long.MAX_VALUE, 1000L) {
        /**
         * A strong reference back to the owning fragment, used to clear its hintTimer and toggle
         * statusLayout.
         */
        private val fragment: SessionFragment = fragment
        /**
         * Counts ticks seen while disconnected and is never reset; a timer instance ends only when
         * it sees a connection or is cancelled.
         */
        private var elapsedTicks: Long = 0

        /**
         * Runs once per second, since Long.MAX_VALUE as the total means the countdown in practice
         * only stops when cancelled.
         */
        override fun onTick(millisUntilFinished: Long) {
            if (IMClient.connectionState == 2) {
                cancel()
                fragment.hintTimer = null
                this.fragment.dataBinding?.statusLayout?.isVisible = false
                return
            }
            // Incremented before the check, so the hint first appears on the 21st disconnected
            // tick, about 21 seconds in, and stays set on later ticks.
            elapsedTicks++
            if (elapsedTicks > 20) {
                fragment.dataBinding?.statusLayout?.isVisible = true
            }
        }

        /**
         * Clears the fragment's reference and sets the hint from the current connection state.
         */
        override fun onFinish() {
            // 只在非连接状态下显示
            fragment.hintTimer = null
            fragment.dataBinding?.statusLayout?.isVisible =
                IMClient.connectionState != 2
        }
    }

    /**
     * The only shown way to build the fragment with its argument keys filled in.
     */
    companion object Factory {
        fun newInstance(
            keySessionCategory: SessionCategory
        ): SessionFragment {
            AppLog.info("tag_session_bi", "create session fragment = $keySessionCategory")
            return SessionFragment().also {
                it.halfDialogCallback = null
                // The keys match those read in initView, and half mode is always false here, so
                // fragments made by newInstance always run in full mode with load-more enabled.
                it.arguments = Bundle().apply {
                    putParcelable("key_session_category", keySessionCategory)
                    putBoolean("key_session_half_mode", false)
                }
            }
        }
    }
}
