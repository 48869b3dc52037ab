package app.cylara.callback

import os.social.android.utils.hideKeyboardFromView
import android.content.Intent
import android.view.View
import app.call.line.CallRechargeWaitHandler
import os.social.android.R
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.fragment.CylaRaCustomEventPageFragment
import os.social.android.cylara.viewmodel.CylaRaCustomEventViewModel
import os.social.android.chat.deep_chat.DeepChatRewardItemView
import os.social.android.databinding.ActivityAudioLineBinding
import os.social.android.databinding.ActivityVideoLineBinding
import os.social.android.family.activity.ApplicantsListActivity
import os.social.android.family.activity.FamilyDetailActivity
import os.social.android.family.data.FamilyRole
import os.social.android.family.view.FamilyChatRecyclerView
import os.social.android.family.view.FamilyChatView
import os.social.android.family.view.FamilyProfileOperationDialog
import os.social.android.family.viewmodel.FamilyDetailViewModel
import os.social.android.family.viewmodel.FamilyProfileOperationViewModel
import os.social.android.request.data.cylara.CylaRaMember
import os.social.android.utils.ToastUtils
import app.threads.ThreadPools
import ui.util2.hideSafely

/**
 * Runs one of several actions chosen by [kind].
 *
 * @param kind 0 = remove member permissions, 1 = reload custom event rooms, 2 = open applicants list,
 * 3 = post a task for a topic, 4 = hide keyboard and float notify view, 5 = set deputy role,
 * 6 = reward item binding, 7 = audio line recharge wait, other = video line recharge wait
 */
class CylaRaAction(
    val kind: Int,
    val target: Any,
    val arg: Any,
) : () -> Any? {

    /**
     * The target must be an CylaRaMember. Its role is set to 0 locally before the toast shows.
     */
    fun Any.handleAtBlock(activity: CylaRaActivity) {
        val roomMember = this as CylaRaMember
        roomMember.member.role = 0
        ToastUtils.show(activity.getString(R.string.room_remove_permissions_2))
    }

    /**
     * The first argument is always 0. When tabData is null, the event type and room id are passed
     * as null.
     */
    fun Any.onApiCallback(pageFragment: CylaRaCustomEventPageFragment) {
        val viewModel = this as CylaRaCustomEventViewModel
        viewModel.getCustomEventRooms(0, pageFragment.tabData?.eventType, pageFragment.tabData?.roomId)
    }

    /**
     * The target must be a FamilyDetailActivity. The family id goes in the extra under the key
     * "familyid".
     */
    fun Any.onCallback(model: FamilyDetailViewModel) {
        val activity = this as FamilyDetailActivity
        val id = model.familyId
        val intent = Intent(activity, ApplicantsListActivity::class.java)
        intent.putExtra("familyid", id)
        activity.startActivity(intent)
    }

    /**
     * The target is the topic. The publish runnable (task 3) runs on the connect pool with no delay.
     */
    fun Any.onClickClickDelay(msg: String) {
        val topic = this as String
        val message = msg
        ThreadPools.executeOnConnectPool(app.line.ui.DispatchRunnable(3, topic, message), 0L)
    }

    /**
     * The keyboard is hidden first. The float notify view is hidden only if it is currently
     * visible.
     */
    fun Any.onUpdate(view: FamilyChatView) {
        val recyclerView = this as FamilyChatRecyclerView
        recyclerView.hideKeyboardFromView()
        if (view.mDatabind.floatNotifyView.visibility == View.VISIBLE) {
            view.mDatabind.floatNotifyView.hideSafely()
        }
    }

    /**
     * Loading is shown before the DEPUTY role request goes out.
     */
    fun Any.onViewClick(model: FamilyProfileOperationViewModel) {
        val dialog = this as FamilyProfileOperationDialog
        dialog.showLoading()
        model.setUserRole(FamilyRole.DEPUTY)
    }

    /**
     * The binding is not touched here. Binding the item is posted through postWithSafeBinding.
     */
    fun Any.initView(view: DeepChatRewardItemView) {
        val item = this as DeepChatRewardItemView.RewardItem
        view.postWithSafeBinding { view.bindData(item) }
    }

    /**
     * The view is hidden only when this user is the payer and is waiting. Otherwise nothing
     * changes.
     */
    fun Any.updateView(binding: ActivityAudioLineBinding) {
        val handler = this as CallRechargeWaitHandler
        if (handler.isPayer && handler.isWaiting) {
            binding.switchFloatWindowIV.hideSafely()
        }
    }

    /**
     * This is the video-line form of the check: it hides the name and the small card.
     */
    fun Any.updateView2(binding: ActivityVideoLineBinding) {
        val handler = this as CallRechargeWaitHandler
        if (handler.isPayer && handler.isWaiting) {
            binding.nicknameTV.hideSafely()
            binding.localCV.hideSafely()
        }
    }

    /**
     * Each kind casts arg to one fixed type, and a mismatch throws ClassCastException. Any kind
     * outside 0–7 is treated as the video line.
     */
    override fun invoke(): Any = when (kind) {
        0 -> target.handleAtBlock(arg as CylaRaActivity)
        1 -> target.onApiCallback(arg as CylaRaCustomEventPageFragment)
        2 -> target.onCallback(arg as FamilyDetailViewModel)
        3 -> target.onClickClickDelay(arg as String)
        4 -> target.onUpdate(arg as FamilyChatView)
        5 -> target.onViewClick(arg as FamilyProfileOperationViewModel)
        6 -> target.initView(arg as DeepChatRewardItemView)
        7 -> target.updateView(arg as ActivityAudioLineBinding)
        else -> target.updateView2(arg as ActivityVideoLineBinding)
    }
}
