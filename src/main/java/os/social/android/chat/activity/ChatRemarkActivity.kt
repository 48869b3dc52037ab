package os.social.android.chat.activity

import android.os.Bundle
import os.social.android.R
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.chat.viewmodel.ChatViewModel
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityChatRemarkBinding
import ui.util2.setThrottledClickListener

class ChatRemarkActivity : BaseActivity<ChatViewModel, ActivityChatRemarkBinding>() {

    lateinit var to: String
    lateinit var sessionId: String

    private val viewModel3 by lazy { AccountViewModel() }

    override fun onViewReady() {
        viewModel3.profileLiveData.observe(this) { result ->
            when (result) {
                is DataResult.Loading -> {}
                is DataResult.Success -> {
                    // An unexpected payload type leaves the remark field blank instead of
                    // throwing.
                    val response = result.data as? ResponseUserProfileVO
                    val data = response?.data
                    binding.remarkET.setText(data?.remark ?: "")
                }
                is DataResult.Error -> {}
            }
        }
    }

    override fun initView() {
        binding.saveBtn.setThrottledClickListener {
            // 处理备注保存逻辑
            val remark = binding.remarkET.text.toString()
            // The update relies on userId and sessionId set in initData.
            viewModel.updateRemark(remark)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // This screen reads the peer under "to", not "userid" as ChatActivity does, so callers
        // must use that key.
        to = savedInstanceState?.getString("to")
            ?: intent.data?.getQueryParameter("to")
            ?: intent.getStringExtra("to") ?: ""
        sessionId = savedInstanceState?.getString("session_id")
            ?: intent.data?.getQueryParameter("session_id")
            ?: intent.getStringExtra("session_id") ?: ""
        viewModel.userId = to
        viewModel.sessionId = sessionId
        // Loads the profile only to prefill the current remark.
        viewModel3.refreshProfile(to)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_remark
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("to", to)
        outState.putString("session_id", sessionId)
    }

    companion object {
        const val DEFAULT_MODE = 0

    }
}
