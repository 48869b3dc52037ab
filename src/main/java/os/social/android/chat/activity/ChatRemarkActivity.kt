/*
 * Lets the user edit the remark shown for a chat peer. initData reads the peer and session ids,
 * gives them to the chat view model and requests the profile. The observer fills in the real name
 * and the current remark once the profile arrives. The save button forwards its click to a
 * dispatcher.
 */
package os.social.android.chat.activity

import android.os.Bundle
import app.nordara.ActionDispatcher
import os.social.android.R
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.chat.viewmodel.ChatViewModel
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityChatRemarkBinding
import os.social.android.ext.ApiState
import ui.util2.setThrottledClickListener

class ChatRemarkActivity : BaseActivity<ChatViewModel, ActivityChatRemarkBinding>() {

    lateinit var to: String
    lateinit var sessionId: String

    private val viewModel3 by lazy { AccountViewModel() }

    override fun onViewReady() {
        viewModel3.profileLiveData.observe(this) { result ->
            // The remark is the shown nickname when it differs from the real one; the real one is
            // shown above the field.
            val info = (result as? ApiState.Success)?.data?.profile ?: return@observe
            binding.nicknameText.text = info.realNickname.ifEmpty { info.nickname }
            // With nickname X and realNickname Y, Y is shown above the field and X inside it.
            // Equal names leave the field empty.
            binding.remarkEdit.setText(if (info.nickname == info.realNickname) "" else info.nickname)
        }
    }

    override fun initView() {
        binding.saveButton.setThrottledClickListener {
            // 处理备注保存逻辑
            // The update relies on userId and sessionId set in initData.
            ActionDispatcher(this, 18)(it)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Saved state comes first, then the query, then the extra, else empty. The key here is
        // "to", not "userid".
        to = savedInstanceState?.getString("to")
            ?: intent.data?.getQueryParameter("to")
            ?: intent.getStringExtra("to") ?: ""
        sessionId = savedInstanceState?.getString("session_id")
            ?: intent.data?.getQueryParameter("session_id")
            ?: intent.getStringExtra("session_id") ?: ""
        viewModel.peerId = to
        viewModel.sessionId = sessionId
        viewModel3.refreshProfile(to)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_remark
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the ids that initData prefers when the activity is recreated.
        outState.putString("to", to)
        outState.putString("session_id", sessionId)
    }

    companion object {
        const val DEFAULT_MODE = 0

    }
}
