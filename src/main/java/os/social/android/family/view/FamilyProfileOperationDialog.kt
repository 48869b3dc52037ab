/*
 * Shows a bottom sheet of moderation actions on one family member, with labels and visibility
 * worked out from both the target member's and the viewer's family roles. DialogLauncher fills
 * familyId, userId, an optional userInfo and source before show(), and onCreate copies the ids
 * into an activity-scoped FamilyProfileOperationViewModel. The ViewModel's userInfoFlow drives the
 * row labels and stores each row's current state in its view tag, which click handlers read to
 * choose between granting and revoking. Actions run through the ViewModel, and resultFlow closes
 * the loading dialog and, on success, calls onSuccess and dismisses the sheet.
 */
package os.social.android.family.view

import app.family4.ViewClickAction
import app.family4.ProfileOperationClickAction
import app.chat.ui.ClickActionLambda
import app.family.callbacks.ActionHandler
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.android.lib.pop.core.BottomPopupView
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.databinding.FamilyDialogProfileOperationBinding
import os.social.android.ext.withMainContext
import os.social.android.family.data.FamilyRole
import os.social.android.family.data.FamilyUserInfo
import os.social.android.family.domain.cache.FamilyUserManager
import os.social.android.family.viewmodel.FamilyProfileOperationViewModel
import os.social.android.utils.ResourceUtils
import os.social.android.utils.StatusBarUtils
import os.social.android.widget.xpop.LoadingDialog
import os.android.lib.pop.core.PopupInfo
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf

/**
 * 家族用户操作弹窗
 *
 * 根据操作条件动态显示操作
 */
class FamilyProfileOperationDialog(
    context: Context
) : BottomPopupView(context) {
    /**
     * Must be set before the sheet is shown, because onCreate copies both ids into the ViewModel
     * once.
     */
    var familyId: String = ""
    var userId: String = ""
    /**
     * Optional preloaded target info; when non-null it is emitted into the ViewModel instead of
     * being fetched.
     */
    private var userInfo: FamilyUserInfo? = null
    /**
     * Called after a successful ViewModel result, and also when the report row is tapped.
     */
    var onSuccess: (() -> Unit)? = null
    /**
     * Only the value "from_profile_dialog" changes behaviour: it shows the report row, allows the
     * mute row and labels the kick row as kick out rather than remove.
     */
    private var source: String = ""

    private var loadingDialog: LoadingDialog? = null

    override fun getImplLayoutId(): Int = R.layout.family_dialog_profile_operation

    override fun onCreate() {
        val binding = FamilyDialogProfileOperationBinding.bind(popupImplView)
        binding.root.setPadding(0, 0, 0, StatusBarUtils.getActivityNavigationBarHeight(context))

        // The context must be an AppCompatActivity. The ViewModel is scoped to that activity, so
        // it outlives this sheet and is pointed at the current ids just below.
        val activity = context as androidx.appcompat.app.AppCompatActivity
        val viewModel = ViewModelProvider(activity)[FamilyProfileOperationViewModel::class.java]

        viewModel.familyId = familyId
        viewModel.userId = userId

        binding.reportTv.setVisibleIf(source == "from_profile_dialog")
        binding.kickOutTv.text = ResourceUtils.getString2(
            if (source == "from_profile_dialog")
                R.string.kick_out
            else
                R.string.remove
        )

        // 监听标签信息的变化
        lifecycleScope.launch {
            viewModel.userInfoFlow.collectLatest { user ->
                val it = user ?: return@collectLatest
                val isDeputy = it.role == FamilyRole.DEPUTY

                // The tag holds the current state as a Boolean for the click handlers. Before the
                // first emission the deputy tag is not true, so a tap on the deputy row takes the
                // promotion branch.
                binding.deputyTv.tag = isDeputy
                binding.deputyTv.text = ResourceUtils.getString2(
                    if (isDeputy)
                        R.string.cancel_deputy_chief
                    else
                        R.string.set_as_deputy_chief
                )

                // 是否为长老
                val isElder = it.role == FamilyRole.ELDER
                binding.elderTv.tag = isElder
                binding.elderTv.text = ResourceUtils.getString2(
                    if (isElder)
                        R.string.cancel_elder
                    else
                        R.string.set_as_elder
                )

                // 是否为禁言
                val isSpeaking = (it.mutePunishInfo?.isPunishing() == true)
                binding.muteTv.tag = isSpeaking
                binding.muteTv.text = ResourceUtils.getString2(
                    if (isSpeaking)
                        R.string.cancel_the_ban
                    else
                        R.string.speak_out
                )

                // 是否踢出
                val isKickout = (it.kickOutPunishInfo?.isPunishing() == true)
                binding.kickOutTv.tag = isKickout
                // Outside the profile-dialog source the label stays remove whatever the kick-out
                // state, matching the label set before collection started.
                binding.kickOutTv.text = if (source == "from_profile_dialog") {
                    if (isKickout) {
                        ResourceUtils.getString2(R.string.cancel_kicking_out_the_family)
                    } else {
                        ResourceUtils.getString2(R.string.kick_out)
                    }
                } else {
                    ResourceUtils.getString2(R.string.remove)
                }
            }
        }

        // 加载用户标签数据
        if (userInfo != null) {
            // A caller-supplied userInfo is pushed straight into the flow, so no fetch happens;
            // otherwise the ViewModel loads the info itself.
            lifecycleScope.launch {
                userInfo?.let {
                    viewModel.userInfoFlow.emit(it)
                }
            }
        } else {
            viewModel.getFamilyUserInfo()
        }

        // 依据条件判断是否显示
        lifecycleScope.launch(Dispatchers.IO) {
            // Looks up the signed-in account's own family info off the main thread. If none is
            // found, the deputy, elder, mute and kick rows keep their layout visibility.
            val currentUserInfo = FamilyUserManager.getUserInfo(AccountCenter.userId)
            currentUserInfo?.let {
                withMainContext {
                    // 是否为族长
                    val isChief = currentUserInfo.role == FamilyRole.CHIEF
                    // 是否至少为副族长
                    val isDeputy = currentUserInfo.role.isAtLeastRole(FamilyRole.DEPUTY)
                    // 是否拥有进一步处理用户的权限
                    val isHigherRole = currentUserInfo.role.isHigherRole(
                        viewModel.getCachedUserInfo()?.role ?: FamilyRole.MEMBER
                    )

                    // The target's role falls back to MEMBER when the ViewModel has no cached
                    // info. Example: a CHIEF viewer sees the deputy and elder rows whatever the
                    // target. The mute row also needs isAtLeastRole(DEPUTY), isHigherRole over the
                    // target and the profile-dialog source, and the kick row needs isManager plus
                    // isHigherRole.
                    val isAtLeastDeputy = currentUserInfo.role.isManager()

                    binding.deputyTv.setVisibleIf(isChief)
                    binding.elderTv.setVisibleIf(isChief)
                    binding.muteTv.setVisibleIf(isDeputy && isHigherRole && source == "from_profile_dialog")
                    binding.kickOutTv.setVisibleIf(isAtLeastDeputy && isHigherRole)
                }
            }
        }

        // 监听结果
        lifecycleScope.launch {
            viewModel.resultFlow.collectLatest {
                // Success closes the loading dialog, notifies the caller and closes the sheet.
                // Failure only closes the loading dialog, so the sheet stays open for another
                // attempt.
                if (it.isSuccess) {
                    loadingDialog?.dismiss()
                    onSuccess?.invoke()
                    dismiss()
                }
                if (it.isFailure) {
                    // 关闭 loading
                    loadingDialog?.dismiss()
                }
            }
        }

        // 设置副族长
        binding.deputyTv.setThrottledClickListener {
            // A true tag means the target is already deputy, so the tap demotes them straight to
            // MEMBER behind a loading dialog.
            if (binding.deputyTv.tag == true) {
                // 显示 loading
                showLoading()
                viewModel.setUserRole(FamilyRole.MEMBER)
            } else
                // Promotion first shows the deputy's role sheet; its Confirm sets the role.
                FamilyRoleDescDialog.show(activity, FamilyRole.DEPUTY, ActionHandler(24, this, viewModel)::invoke)
        }

        // 设置长老
        binding.elderTv.setThrottledClickListener { ProfileOperationClickAction(viewModel, this, binding)(it) }

        // 禁言
        binding.muteTv.setThrottledClickListener(ClickActionLambda(viewModel, this, 12, binding))

        // 举报
        binding.reportTv.setThrottledClickListener {
            // Reporting makes no ViewModel call. It triggers the caller's onSuccess, opens the
            // family's report page and closes.
            onSuccess?.invoke()
            ViewClickAction(this, 3)(it)
        }

        // 移除家族成员
        binding.kickOutTv.setThrottledClickListener { ProfileOperationClickAction(binding, this, viewModel)(it) }

        // 取消
        binding.cancelTv.setThrottledClickListener {
            this.dismiss()
        }
    }

    /**
     * Dismisses any earlier loading dialog first, so only one is tracked and later dismissed by
     * the result collector.
     */
    fun showLoading() {
        loadingDialog?.dismiss()
        loadingDialog = LoadingDialog.show(context, "", true)
    }

    /**
     * Configures and shows the sheet. The fields are assigned before show() because onCreate reads
     * them, and block runs after them so it can set onSuccess or override any of them.
     */
    object DialogLauncher {
        fun show(
            activity: androidx.appcompat.app.AppCompatActivity,
            familyId: String,
            userId: String,
            userInfo: FamilyUserInfo?,
            source: String,
            block: FamilyProfileOperationDialog.() -> Unit
        ) {
            val dialog = FamilyProfileOperationDialog(activity)
            dialog.familyId = familyId
            dialog.userId = userId
            dialog.userInfo = userInfo
            dialog.source = source
            dialog.block()

            // 创建 PopupInfo 对象
            val config = PopupInfo()
            config.dismissOnTouchOutside = true       // 设置点击弹窗外部时是否让弹窗消失
            config.dismissOnBackPressed = true       // 设置按下返回键时是否让弹窗消失
            config.hasShadowBg = true             // 设置弹窗背景是否有阴影效果
            config.autoDismiss = true                  // 操作完毕后是否自动关闭弹窗
            config.popupCallback = null                // 设置弹窗回调
            config.popupPosition = null                // 弹窗出现的位置
            config.hasStatusBar = true                 // 设置是否有状态栏
            config.hasStatusBarShadow = false          // 设置是否有状态栏阴影
            config.hasNavigationBar = true             // 设置是否有导航栏
            config.isClickThrough = false              // 设置点击穿透
            config.isDestroyOnDismiss = false          // 设置弹窗关闭时是否销毁弹窗
            config.isViewMode = false                  // 设置是否为ViewMode形式
            config.popupWidth = 0                      // 设置弹窗宽度
            config.animationDuration = -1             // 设置动画时长
            config.moveUpToKeyboard = false           // 是否移动到软键盘上面
            config.enableDrag = false                 // 设置是否允许拖拽
            config.requestFocus = true// 设置弹窗是否获取焦点

            // Assigned before show() so these settings govern how the popup is displayed and
            // dismissed.
            dialog.popupInfo = config

            dialog.show()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
