/*
 * Shows settings for one chat peer: avatar, pinning, remark, block, report, clearing history and
 * follow. Three live-data streams from the chat and account view models feed handler objects. Each
 * clickable row forwards its click to a handler built from this activity and an index. The ids are
 * read in initData, and each onResume fetches the session and profile again.
 */
package os.social.android.chat.activity

import android.os.Bundle
import os.social.android.R
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.chat.viewmodel.ChatViewModel
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityChatSettingBinding
import os.social.android.utils.StatusBarUtils
import app.host.ChatSettingActionHandler
import app.host.ChatSettingStateHandler
import app.host.ChatSettingToggleHandler
import ui.util2.setThrottledClickListener

class ChatSettingActivity : BaseActivity<ChatViewModel, ActivityChatSettingBinding>() {

    lateinit var to: String
    lateinit var sessionId: String

    val accountViewModel by lazy { AccountViewModel() }

    override fun onViewReady() {
        // The pin state comes from the session, the names and block state from the profile, and
        // the block result from the account view model.
        viewModel.sessionLiveData.observe(this) { ChatSettingActionHandler(this, 0).invoke(it) }
        accountViewModel.profileLiveData.observe(this) { ChatSettingActionHandler(this, 3).invoke(it) }
        accountViewModel.actionResultLiveData.observe(this) { ChatSettingStateHandler(this, 5).invoke(it) }
    }

    override fun initView() {
        // Each click builds a new handler; clicks are throttled, so quick repeated taps are not
        // all forwarded.
        binding.avatarIV.setThrottledClickListener { ChatSettingStateHandler(this, 0)(it) }
        binding.toppingIV.setThrottledClickListener { ChatSettingToggleHandler(this, 1)(it) }
        binding.remarkCL.setThrottledClickListener { ChatSettingActionHandler(this, 1)(it) }
        binding.blockCL.setThrottledClickListener { ChatSettingStateHandler(this, 3)(it) }
        binding.reportCL.setThrottledClickListener { ChatSettingToggleHandler(this, 2)(it) }
        binding.clearHistoryCL.setThrottledClickListener { ChatSettingActionHandler(this, 2)(it) }
        binding.followBtn.setThrottledClickListener { ChatSettingStateHandler(this, 4)(it) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Sizes the statusBar view from the system status bar, since isFullScreen returns true.
        StatusBarUtils.applyStatusBarHeight(binding.statusBar)

        // to and sessionId are lateinit, so reading them before these assignments throws. Saved
        // state wins over the query, which wins over the extra; when all are missing the id is
        // empty.
        to = savedInstanceState?.getString("to")
            ?: intent.data?.getQueryParameter("to")
            ?: intent.getStringExtra("to") ?: ""
        sessionId = savedInstanceState?.getString("session_id")
            ?: intent.data?.getQueryParameter("session_id")
            ?: intent.getStringExtra("session_id") ?: ""
        viewModel.peerId = to
        viewModel.sessionId = sessionId

    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_setting
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the pin state, names and block state are
        // fetched again each time the screen returns to the front.
        viewModel.getSessionInfo()
        accountViewModel.refreshProfile(to)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These values come back through savedInstanceState in initData, ahead of the intent.
        outState.putString("to", to)
        outState.putString("session_id", sessionId)
    }

    companion object {
        const val DEFAULT_MODE = 0

    }
}
