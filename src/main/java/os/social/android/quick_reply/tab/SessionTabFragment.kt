/*
 * Hosts a tab strip above a ViewPager2 of session lists, plus a banner that guides the user to
 * enable push notifications. initView restores the saved page index, then collects the view
 * model's tab list; each non-empty list builds a new pager adapter, binds the tab strip, registers
 * PageChangeCallback and restores the page. currentPosition is shared with PageChangeCallback,
 * which writes it, and with onSaveInstanceState, which saves it. onResume and onHiddenChanged
 * refresh the permission state and the banner; onResume also may queue a daily permission popup
 * and report the notification state. onDestroyView unregisters the callback and detaches the
 * adapter.
 */
package os.social.android.quick_reply.tab

import android.os.Bundle
import android.view.View
import androidx.collection.arraySetOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.chat.QuickReplyTabItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.AppLog
import os.android.im.v1.SessionCategory
import os.social.android.R
import os.social.android.common.fragment.BaseFragment
import os.social.android.databinding.FragmentTabSessionBinding
import os.social.android.home.view.GuideTipsView
import os.social.android.main.activity.MainActivity
import os.social.android.main.utils.AppPushPermissionManager
import os.social.android.message.fragment.SessionFragment
import os.social.android.queue.event.QueueEventManager
import os.social.android.utils.DateUtils
import os.social.android.utils.ResourceUtils
import app.queue.QueueEventBean
import app.stats.StatsReporter
import app.background.MMKVHolder
import os.social.android.utils.StringUtils

class SessionTabFragment : BaseFragment<SessionTabViewModel, FragmentTabSessionBinding>() {

    /**
     * Replaced on every non-empty tab list emission and cleared in onDestroyView.
     */
    var pagerAdapter: TabPagerAdapter? = null

    /**
     * Kept so the same instance can be unregistered from the pager in onDestroyView.
     */
    private var pageChangeCallback: PageChangeCallback? = null

    /**
     * Index of the selected page, written by PageChangeCallback and restored from saved state; it
     * is applied only when it is above 0 and below the tab count.
     */
    internal var currentPosition: Int = 0

    override fun getLayoutId(): Int = R.layout.fragment_tab_session

    /**
     * Unregisters the callback and detaches the adapter before super runs, so neither stays
     * attached to the pager past the view's lifetime.
     */
    override fun onDestroyView() {
        pageChangeCallback?.let { callback ->
            dataBindingOrNull?.viewPager?.unregisterOnPageChangeCallback(callback)
        }

        dataBindingOrNull?.viewPager?.adapter = null

        pagerAdapter = null
        pageChangeCallback = null

        super.onDestroyView()
        AppLog.info(TAG, "onDestroyView")
    }

    /**
     * Showing a hidden fragment does not call onResume, so the permission state and banner are
     * refreshed here when the fragment becomes visible; isDataBindingReady skips the work before
     * the view exists.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        try {
            if (isDataBindingReady && !hidden) {
                AppPushPermissionManager.refresh()
                updateGuideTips()
            }
        } catch (e: Throwable) {
            AppLog.errorWithThrowable(TAG_PUSH, "onHiddenChanged error", e)
        }
    }

    /**
     * refresh runs first so the checks that follow read current permission state; a throw at any
     * step skips the remaining steps and is only logged.
     */
    override fun onResume() {
        super.onResume()
        try {
            AppPushPermissionManager.refresh()
            updateGuideTips()
            showPushPermissionPopup()
            reportNotificationEvent()
        } catch (e: Throwable) {
            AppLog.errorWithThrowable(TAG_PUSH, "onResume error", e)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CURRENT_POSITION, currentPosition)
    }

    /**
     * The click ids match the banner types from updateGuideTips: -2 opens the message.chat channel
     * settings, -1 opens the app settings, and any other id does nothing.
     */
    override fun initData() {
        dataBindingOrNull?.let { binding ->
            binding.guideTipsView.onItemClickListener = { data ->
                when (data.id) {
                    -2 -> {
                        AppPushPermissionManager.openChannelSettings(requireActivity(), "message.chat")
                    }
                    -1 -> {
                        AppPushPermissionManager.openAppSettings(requireActivity())
                    }
                    else -> {
                    }
                }
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // Overrides the default 0 with the index saved by onSaveInstanceState, if any.
            currentPosition = it.getInt(KEY_CURRENT_POSITION, 0)
        }

        AppLog.info(TAG, "initView currentPosition = $currentPosition")

        viewLifecycleOwner.lifecycleScope.launch {
            // The collector restarts whenever the view lifecycle reaches CREATED again, and each
            // emitted list is handled in its own launched coroutine.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModelOrNull?.tabFlow?.collect { tabList ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        try {
                            // The view or attachment may be gone by the time this coroutine runs,
                            // so the binding is not touched then.
                            if (!isAdded || view == null) {
                                AppLog.warn(TAG, "Fragment not ready for initialization")
                                return@launch
                            }

                            // An empty list returns early, so the pager and tabs keep whatever was
                            // bound before.
                            if (tabList.isEmpty()) {
                                AppLog.warn(TAG, "Empty tab list")
                                return@launch
                            }

                            AppLog.info(TAG, "initTabAndViewPager")
                            // Main.immediate runs the block inline when already on the main thread
                            // and otherwise switches to it, because these view and adapter changes
                            // need the main thread.
                            withContext(Dispatchers.Main.immediate) {
                                pagerAdapter = TabPagerAdapter(this@SessionTabFragment, tabList)
                                dataBindingOrNull?.viewPager?.adapter = pagerAdapter
                                dataBindingOrNull?.tabView?.listener = SessionTabFragmentHolder(this@SessionTabFragment)
                                dataBindingOrNull?.tabView?.setData(tabList)

                                val callback = PageChangeCallback(this@SessionTabFragment)
                                dataBindingOrNull?.viewPager?.registerOnPageChangeCallback(callback)
                                pageChangeCallback = callback

                                // A single tab whose id is 0 maps to the ALL category, so the
                                // strip is hidden; any other list shows it.
                                dataBindingOrNull?.tabView?.visibility = if (tabList.size == 1 &&
                                    tabList[0].id == 0) View.GONE else View.VISIBLE

                                dataBindingOrNull?.let { binding ->
                                    if (currentPosition > 0 && currentPosition < tabList.size) {
                                        AppLog.info(TAG, "restorePosition position = $currentPosition")
                                        binding.viewPager.setCurrentItem(currentPosition, false)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            AppLog.error(TAG, "Failed to initialize tab and viewpager ${e.message}")
                        }
                    }
                }
            }
        }

        // Requests the tab configuration after the tabFlow collector has been launched.
        viewModelOrNull?.getTabConfig()

    }

    /**
     * When notifications are off, queues event -2 for MainActivity at most once per formatted day.
     * For example, a stored "D_1" with today being D skips the popup, while a missing value or one
     * from another day is overwritten with today's "<day>_1" and the event is queued.
     */
    private fun showPushPermissionPopup() {
        context?.let { ctx ->
            if (!AppPushPermissionManager.isNotificationEnabled()) {
                val local = DateUtils.formatDay(System.currentTimeMillis())
                val config = MMKVHolder.defaultStore.getString(CONFIG_PUSH_PERMISSION_POP, "")

                // stored as "<day>_<shown flag>"
                var date = ""
                var count = 0

                config?.let {
                    val result = StringUtils.split(it, "_")
                    result?.let {
                        date = result.getOrElse(0) { "" }
                        // A missing or non-numeric flag becomes 0, which forces the popup to be
                        // queued again.
                        count = try {
                            result.getOrElse(1) { "0" }.toInt() }
                        catch (e: Throwable) {
                            e.printStackTrace()
                            0
                        }
                    }
                }

                // The popup is skipped only when both the stored day matches today and the flag
                // equals 1.
                if (local != date || count != 1) {
                    MMKVHolder.defaultStore.putString(CONFIG_PUSH_PERMISSION_POP, "${local}_1")
                    QueueEventManager.addEvent(
                        QueueEventBean(
                            -2,
                            "",
                            0,
                            arraySetOf(MainActivity::class.java.name)
                        )
                    )
                }
            }
        }
    }

    private fun updateGuideTips() {
        // -1: notifications disabled, -2: chat messages muted, 0: no tips
        val type = if (!AppPushPermissionManager.isNotificationEnabled()) {
            -1
        } else {
            val config = AppPushPermissionManager.config
            if (config?.pushList.isNullOrEmpty()) {
                0
            } else {
                // Stays false when the group, its children or item 1 is absent, so any of those
                // cases leads to -2.
                var isOpen = false
                if (config != null) {
                    val group = AppPushPermissionManager.groupMap["message.chat"]
                    val child = group?.child
                    if (group != null && !child.isNullOrEmpty()) {
                        for (item in child) {
                            if (item.itemId == 1L) {
                                isOpen = item.open
                                break
                            }
                        }
                    }
                }

                if (!AppPushPermissionManager.isChannelEnabled("message.chat") || !isOpen) {
                    -2
                } else {
                    0
                }
            }
        }

        AppLog.debug(TAG, "guide tips type = $type")

        // Both non-zero types share the same button text and differ only in the message; type 0
        // gets empty texts and hides the banner.
        dataBindingOrNull?.guideTipsView?.let {
            when (type) {
                -2 -> {
                    val data = GuideTipsView.Data(
                        type,
                        ResourceUtils.getString2(R.string.open_message_push_purview_text),
                        ResourceUtils.getString2(R.string.open_location_push_purview_button)
                    )
                    it.updateData(data)
                }
                -1 -> {
                    val data = GuideTipsView.Data(
                        type,
                        ResourceUtils.getString2(R.string.please_enable_push_notifications_so_you_dont_miss_any_messages),
                        ResourceUtils.getString2(R.string.open_location_push_purview_button)
                    )
                    it.updateData(data)
                }
                else -> {
                    val data = GuideTipsView.Data(type, "", "")
                    it.updateData(data)
                }
            }

            it.visibility = if(type == 0) View.GONE else View.VISIBLE
        }
    }

    /**
     * Holds a fixed tab list, so a new tab list needs a new adapter, which is what each emission
     * in initView creates.
     */
    class TabPagerAdapter(
        fragment: Fragment,
        val items: List<QuickReplyTabItem>
    ) : FragmentStateAdapter(fragment) {

        override fun createFragment(position: Int): Fragment {
            // Maps tab ids to categories: 0 is ALL, 1 is UNREAD, 2 is HOT_CHAT, and any other id
            // falls back to ALL.
            return when (items[position].id) {
                0 -> SessionFragment.Factory.newInstance(SessionCategory.ALL)
                1 -> SessionFragment.Factory.newInstance(SessionCategory.UNREAD)
                2 -> SessionFragment.Factory.newInstance(SessionCategory.HOT_CHAT)
                else -> SessionFragment.Factory.newInstance(SessionCategory.ALL)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    companion object {
        private const val TAG = "tag_session_tab"
        private const val TAG_PUSH = "tag_push_channel"
        private const val KEY_CURRENT_POSITION = "current_position"
        private const val CONFIG_PUSH_PERMISSION_POP = "config_push_permission_pop"

        /**
         * Sends open_state "2" when notifications are enabled and "1" when they are not; a failure
         * is logged and not rethrown.
         */
        fun reportNotificationEvent() {
            try {
                val map = mutableMapOf<String, String>().apply {
                    put(
                        "open_state", if (AppPushPermissionManager.isNotificationEnabled()) "2" else "1"
                    )
                }
                StatsReporter.reportEvent("open_notification", map)
            } catch (e: Throwable) {
                AppLog.errorWithThrowable(TAG_PUSH, "reportNotificationEvent error", e)
            }
        }
    }

}
