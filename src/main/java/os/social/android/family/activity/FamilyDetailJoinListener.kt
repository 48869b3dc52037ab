/*
 * Handles a tap on the family detail join button by reading the family's join status from the view
 * model and choosing one of three branches. When it equals the JOINED status, it opens
 * FamilyChatActivity with the family id, unless familyName is "from_audio_room", and then finishes
 * the detail activity. When it equals REVIEWING, it only shows a toast. Any other status,
 * including none, shows a loading dialog and calls viewModel.joinFamily.
 */
package os.social.android.family.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.logging.Logger
import os.social.android.R
import os.social.android.family.data.FamilyJoinStatus
import os.social.android.family.viewmodel.FamilyDetailViewModel
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils
import os.social.android.widget.xpop.LoadingDialog

/**
 * 点击加入家族按钮
 */
class FamilyDetailJoinListener(
    private val viewModel: FamilyDetailViewModel,
    private val activity: FamilyDetailActivity,
) : (View) -> Unit {
    override fun invoke(p0: View) {
        val currentFamilyJoinStatus = viewModel.getFamilyInfo()?.joinStatus
        when {
            currentFamilyJoinStatus == FamilyJoinStatus.JOINED.status -> {
                // 已经加入家族了 , 点击直接进入聊天界面
                // 已加入的情况下再从一个语音房来进入的，点击只需要关闭房间，不然需要再打开一个页面
                if (viewModel.familyName != "from_audio_room") {
                    Logger.log("from: ${viewModel.familyName}")
                    // If the family info is null, the chat is still opened, with an empty string
                    // as the "familyid" extra.
                    val  flgId = viewModel.getFamilyInfo()?.familyId ?: ""
                    val intent = Intent(activity, FamilyChatActivity::class.java)
                    intent.putExtra("familyid",flgId)
                    activity.startActivity(intent)
                }
                activity.lifecycleScope.launch { }
                // Finish runs in both joined cases, so the detail page never stays on the back
                // stack after a joined tap.
                activity.finish()
            }
            currentFamilyJoinStatus == FamilyJoinStatus.REVIEWING.status -> {
                // 审核中的，点击 toast 提示
                val text = ResourceUtils.getString2(R.string.applying)
                ToastUtils.show(text)
            }
            else -> {
                // The dialog is stored on the activity's loadingDialog field, which is the
                // activity's handle to it once the join call is made.
                activity.loadingDialog = LoadingDialog.show(activity)
                // 没加入，也没申请的，点击，直接加入或者申请加入
                val id = viewModel.getFamilyInfo()?.familyId ?: ""
                viewModel.joinFamily(id)
            }
        }
    }
}
