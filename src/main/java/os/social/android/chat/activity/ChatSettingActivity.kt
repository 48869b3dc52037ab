package os.social.android.chat.activity

import android.content.Intent
import android.os.Bundle
import os.social.android.R
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.chat.viewmodel.ChatViewModel
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityChatSettingBinding
import os.social.android.utils.StatusBarUtils
import ui.util2.setThrottledClickListener

class ChatSettingActivity : BaseActivity<ChatViewModel, ActivityChatSettingBinding>() {

    lateinit var to: String
    lateinit var sessionId: String

    private val accountViewModel by lazy { AccountViewModel() }

    override fun onViewReady() {
        accountViewModel.profileLiveData.observe(this) { result ->
            when (result) {
                is DataResult.Success -> {
                    // A success with any payload other than a profile is shown as a load failure.
                    when (val d = result.data) {
                        is ResponseUserProfileVO -> {
                            val data = d.data
                            binding.namePage.text = data?.name ?: ""
                            binding.userid.text = data?.userid ?: ""

                            binding.userAv.loadUrl(data?.avatar)

                            // Missing flags default to 0, and the toggles below treat anything but
                            // 1 as off.
                            viewModel.chatSettingVO = ChatSettingVO(
                                to = data?.userid,
                                toTopping = data?.istop ?: 0,
                                toBlock = data?.isblock ?: 0,
                                islove = data?.islove ?: 0,
                                isfollow = data?.isfollow ?: 0,
                                name = data?.name ?: "",
                            )
                        }
                        else -> {
                            Toasty.show(chatSettingText("获取用户资料失败"))
                        }
                    }
                }
                is DataResult.Error -> {
                    Toasty.show(chatSettingText("获取用户资料失败"))
                }
                DataResult.Loading -> {
                    // Loading state, do nothing
                }
            }
        }
        accountViewModel.actionResultLiveData.observe(this) { result ->
            val isFollowing = viewModel.chatSettingVO?.isfollow == 1
            when (result) {
                is DataResult.Success -> {
                    if (result.data is ResponseVO<*>) {
                        val vo = result.data as ResponseVO<*>
                        // Only code 0 counts as success. Any other code shows the server message
                        // and leaves the profile as loaded.
                        if (vo.code == 0) {
                            Toasty.show(chatSettingText("关注成功"))
                            // 关注成功后重新查询用户资料以更新UI
                            accountViewModel.refreshProfile(to)
                        } else {
                            Toasty.show(chatSettingText("关注失败: ${vo.msg}"))
                        }
                    }
                }
                is DataResult.Error -> {
                    if (isFollowing) {
                        Toasty.show(chatSettingText("关注失败: ${result.error.message}"))
                    } else {
                        Toasty.show(chatSettingText("取消关注失败: ${result.error.message}"))
                    }
                }
                DataResult.Loading -> {
                    // Loading state, do nothing
                }
            }
        }
        accountViewModel.uploadResultLiveData.observe(this) { result ->
            when (result) {
                is DataResult.Success -> {
                }
                is DataResult.Error -> {
                    Toasty.show(chatSettingText("加载用户数据失败"))
                }
                DataResult.Loading -> {
                    // Loading state, do nothing
                }
            }
        }
        viewModel.actionLiveData.observe(this) { result ->
            when (result) {
                is DataResult.Success -> {
                    // Results are string tags. Any tag not listed here is reported as a settings
                    // update.
                    when (result.data) {
                        "clearChat" -> {
                            // 清空聊天记录成功
                            Toasty.show(chatSettingText("聊天记录已清空"))
                        }
                        "deleteSuccess" -> {
                            // 删除成功
                            Toasty.show(chatSettingText("删除成功"))
                            // A successful delete also closes this screen.
                            finish()
                        }
                        "userNotFound" -> {
                            // 用户不存在
                            Toasty.show(chatSettingText("用户不存在"))
                        }
                        else -> {
                            // 设置更新成功
                            Toasty.show(chatSettingText("设置已更新"))
                        }
                    }
                }
                is DataResult.Error -> {
                    val message = result.message ?: "操作失败"
                    Toasty.show(chatSettingText("操作失败: $message"))
                }
                DataResult.Loading -> {
                    // Loading state, do nothing
                }
            }
        }
    }

    override fun initView() {
        binding.userCL.setThrottledClickListener {
            // 跳转到用户资料页面
            UserDetailActivity.goIn(this, to)
        }

        binding.toppingIV.setThrottledClickListener {
            // 处理置顶/取消置顶
            val isTop = if (viewModel.chatSettingVO?.toTopping == 1) 0 else 1
            viewModel.ConnectTop(isTop)
        }
        binding.remarkCL.setThrottledClickListener {
            // 打开备注设置
            startActivity(Intent(this, ChatRemarkActivity::class.java).apply {
                putExtra("to", to)
                putExtra("session_id", sessionId)
            })
        }
        binding.blockCL.setThrottledClickListener {
            // This entry opens privacy settings; it sends no block request itself.
            PrivacyPolicySettingActivity.start(this)
        }
        binding.reportCL.setThrottledClickListener {
            // 处理举报
            ChatReportBottomDialogFragment.show(supportFragmentManager, ChatReportVO(
                to = to,
                sessionId = sessionId
            ))
        }
        val clearHistoryView = binding.clearHistoryCL
        clearHistoryView.setThrottledClickListener {
            // 清空聊天记录
            viewModel.EmptyChat()
        }

        // 初始化关注按钮点击事件
        binding.followBtn.setThrottledClickListener {
            // 切换关注状态
            val isFollowing = viewModel.chatSettingVO?.isfollow != 1
            if (isFollowing) {
                // 关注用户
                accountViewModel.follow(to)
            } else {
                // 取消关注用户
                accountViewModel.unfollow(to)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtils.applyStatusBarHeight(binding.statusBar)

        // Uses the same "to" key that this screen passes to ChatRemarkActivity.
        to = savedInstanceState?.getString("to")
            ?: intent.data?.getQueryParameter("to")
            ?: intent.getStringExtra("to") ?: ""
        sessionId = savedInstanceState?.getString("session_id")
            ?: intent.data?.getQueryParameter("session_id")
            ?: intent.getStringExtra("session_id") ?: ""
        viewModel.userId = to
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
        // Both are reloaded on every resume, so changes made in the remark or privacy screens show
        // on return.
        viewModel.refreshSetting()
        accountViewModel.refreshProfile(to)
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
