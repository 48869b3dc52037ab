package app.mine

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.tasks.OnSuccessListener
import com.os.third_lib.adapter.base.CommonAdapterHelper
import family.chat.item.SuccessDispatcher
import os.social.android.R
import os.social.android.account.MineInfoRegisterActivity
import os.social.android.cylara.fragment.CylaRaApplyMembersFragment
import os.social.android.cylara.fragment.CylaRaMemberFragment
import os.social.android.cylara.fragment.CylaRaMicInviteFragment
import os.social.android.cylara.pk.ui.CylaRaPkStartConfigDialog
import os.social.android.cylara.pk.ui.CylaRaPkView
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketAmountAdapter
import os.social.android.cylara.view.CylaRaChangeTypeDialog
import os.social.android.cylara.view.CylaRaFloatView
import os.social.android.cylara.view.CylaRaMemberMoreDialog
import os.social.android.family.activity.FamilyCreateActivity
import os.social.android.family.activity.FamilyDetailActivity
import os.social.android.family.activity.FamilyHallActivity
import os.social.android.family.viewmodel.FamilyApplicantsListViewModel
import os.social.android.home.fragment.HomeNearbyFragment
import os.social.android.home.fragment.HomeRecommendFragment
import os.social.android.home.fragment.feeds.VideoFeedsFragment
import os.social.android.main.fragment.GameRoomFragment
import os.social.android.main.utils.AppLocationManager
import os.social.android.message.fragment.SessionFragment
import os.social.android.moments.detail.MomentsDetailActivity
import os.social.android.moments.list.MomentsFollowHelper
import os.social.android.moments.list.MomentsListActivity
import os.social.android.moments.on_main.MomentsCommonListFragment
import os.social.android.moments.publish.MomentsPublishActivity
import os.social.android.moments.utils.ImagePickerViewModel
import os.social.android.request.data.cylara.RoomBaseConfig
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.ResourceUtils
import os.social.android.utils.DialogUtils
import com.canhub.cropper.CropImageView
import os.social.android.widget.xpop.LoadingDialog
import os.social.widget.refresh.SmartRefreshLayout
import os.social.widget.refresh.constant.RefreshState
import app.chat.ui.ActionCallback
import app.callbacks.ActionDispatcher
import actions.FamilyDialogAction
import actions.CallbackDispatcher
import app.queue.EventHandler
import unnamed.ViewActionHandler
import os.social.widget.refresh.api.RefreshLayout
import os.social.widget.refresh.listener.OnRefreshListener
import os.social.widget.refresh.listener.OnLoadMoreListener
import com.os.third_lib.adapter.listener.OnItemClickListener
import com.os.third_lib.adapter.listener.OnItemChildClickListener
import os.android.lib.pop.interfaces.OnConfirmListener
import os.android.lib.pop.interfaces.OnSelectListener

/**
 * One class serves many screens. kind picks the branch, and target must be the type that branch
 * casts to, or the call throws ClassCastException. Any kind without its own branch falls into
 * else.
 */
class MultiListener(
    val target: Any,
    val kind: Int,
) : OnLoadMoreListener, OnApplyWindowInsetsListener, OnItemClickListener, OnRefreshListener,
    OnItemChildClickListener, OnConfirmListener, CropImageView.OnCropImageCompleteListener, OnSuccessListener<Any?>, t2.a_2.a_3, OnSelectListener {

    override fun onLoadMore(layout: RefreshLayout) {
        when (kind) {
            0 -> (target as GameRoomFragment).viewModel.getGameRoomList()
            2 -> {
                val s = target as SessionFragment
                s.getViewModel()?.refreshSessionList(s.sessionType)
            }
            else -> {
                // Drops the loaded invites and resets page to 0 before loading, so loading starts
                // again from the first page.
                val f = target as CylaRaMicInviteFragment
                f.inviteList.clear()
                f.page = 0
                f.loadInviteList()
            }
        }
    }

    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            1 -> (target as EventHandler).invoke(compat)
            else -> (target as CallbackDispatcher).invoke(compat)
        }
        // The insets are handed back unchanged; the target only observes them.
        return compat
    }

    override fun onItemClick(helper: CommonAdapterHelper<*, *>, view: View, i: Int) {
        when (kind) {
            6 -> (target as CylaRaPkStartConfigDialog.PkStartTeamAdapter).setSelectedPosition(i)
            7 -> (target as CylaRaPkView).onContributorsRankClickListener?.onClick(view)
            10 -> {
                with(target as FamilyHallActivity) {
                    // getOrNull ignores a position outside the data. A null familyId opens the
                    // detail screen with an empty id.
                    adapter.data.getOrNull(i)?.let { item ->
                        FamilyDetailActivity.start(
                            this@with, item.itemResponse?.familyId ?: ""
                        )
                    }

                }
            }
            17 -> (target as CylaRaRedPacketAmountAdapter).setSelectedPosition(i)
            else -> {
                val type = (target as CylaRaChangeTypeDialog)
                val data = type.adapter.data[i]
                val adapter = type.adapter
                // With no prior selection, RoomBaseConfig(1) is taken as the previous choice.
                val item = adapter.selectedConfig ?: RoomBaseConfig(1)
                // The tapped row is highlighted before the user confirms. Cancel passes the
                // previous config back through onChangeListener.
                adapter.selectedConfig = data
                adapter.notifyDataSetChanged()
                // Tapping the type that is already selected shows no dialog and calls no listener.
                if (data.id != item.id) {
                    DialogUtils.showCommonDialog(
                        type.context,
                        type.context.getString(R.string.switch_rooms),
                        type.context.getString(
                            R.string.confirm_switching_room_type_to,
                            data.name
                        ),
                        confirmCallback = { type.onChangeListener?.invoke(data) },
                        cancelCallback = { type.onChangeListener?.invoke(item) },
                        confirmBg = ResourceUtils.getDrawable(R.drawable.btn_primary_bg_12),
                    )
                }
            }
        }
    }

    override fun onRefresh(layout: RefreshLayout) {
        when (kind) {
            4 -> (target as CylaRaMemberFragment).loadMembers()
            8 -> with(target as FamilyApplicantsListViewModel) { loadApplicants(1) }
            11 -> {
                // Comments are requested only when the layout is not in the Refreshing state.
                if ((layout as SmartRefreshLayout).state != RefreshState.Refreshing) {
                    with(target as MomentsDetailActivity) {
                        this@with.commentViewModel.getMomentsCommentList(
                            this@with.momentId, false
                        )
                    }
                }
            }
            14 -> (target as MomentsListActivity).apply {
                // Nothing loads until the adapter exists.
                if (adapter != null) {
                    this.getViewModel()?.loadMomentsList(this.userId, false)
                }
            }
            18 -> {
                val type = AppLocationManager.hasLocationPermission()
                val c = target as HomeNearbyFragment
                // Without location permission, no nearby page is requested. Load-more is ended at
                // once with false passed to finishLoadMore.
                if (type) {
                    c.getViewModel()?.loadMoreNearbyHomeUserList()
                } else {
                    c.getBinding()?.refreshLayout?.finishLoadMore(c.pageSize, false)
                }
            }
            19 -> (target as HomeRecommendFragment).getViewModel()?.loadMoreRecommendHomeUserList()
            21 -> (target as VideoFeedsFragment).getViewModel()?.loadMore()
            else -> (target as MomentsCommonListFragment).apply {
                if (adapter != null) {
                    // An empty user id is passed here, unlike the per-user list in kind 14.
                    this.getViewModel()?.loadMomentsList("", false)
                }
            }
        }
    }

    override fun onConfirm() {
        when (kind) {
            9 -> (target as FamilyCreateActivity).apply {
                // The loading dialog is shown and stored on the activity before the create request
                // starts.
                this.loadingDialog =
                    LoadingDialog.Launcher.showDefault(this)
                this.createFamily()
            }

            15 -> (target as MomentsFollowHelper).apply {
                this.accountViewModel?.cancelFollow(this.userId)
            }
            // Order kept: the view is closed, recording is re-enabled, then release2 runs.
            26 -> {
                with(target as CylaRaFloatView) {
                    setClose(true)
                    CylaRaCenter.recordingEnabled = true
                    release2()
                }
            }
            28 -> {
                (target as MomentsPublishActivity).getImagePickerViewModel()
                    .startPicking(1, ImagePickerViewModel.MediaType.VIDEO)
            }
            else -> (target as MineInfoRegisterActivity).apply {
                // Marks the first gender option as selected and the second as not selected. The
                // values gender 1 and age 24 are set before the submit state is recomputed.
                this.getBinding().apply {
                    firstGenderView.isSelected = true
                    firstGenderText.isSelected = true
                    secondGenderView.isSelected = false
                }
                this.gender = 1
                this.age = 24
                this.updateSubmitState()
            }
        }
    }

    override fun onItemChildClick(helper: CommonAdapterHelper<*, *>, view: View, i: Int) {
        (target as CylaRaApplyMembersFragment).apply {
            val data = getAdapter().data[i]
            // Clicks on child views other than ivReject and ivAgree do nothing.
            when (view.id) {
                R.id.ivReject -> viewModel.rejectApply(
                    data.member.userId, this.hostId, this.roomId,
                    FamilyDialogAction(0, this, data), ViewActionHandler(21, this, data)
                )
                R.id.ivAgree -> viewModel.agreeApply(
                    data.member.userId, this.hostId, this.roomId,
                    ActionCallback(3, this, data), ActionDispatcher(25, this, data)
                )
            }
        }
    }

    override fun onSelect(i: Int, s: String) {
        (target as CylaRaMemberMoreDialog).apply {
            // The punish option is matched by name; with no match no callback runs. The dialog is
            // dismissed either way.
            punishTimes.firstOrNull { it.name == s }?.let {
                this.punishCallback.invoke(it)
            }
            dismiss()
        }
    }

    /**
     * Passed on unchanged, so target must itself implement OnCropImageCompleteListener.
     */
    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        (target as CropImageView.OnCropImageCompleteListener).onCropImageComplete(view, result)
    }

    override fun onSuccess(o: Any?) {
        (target as SuccessDispatcher).invoke(o)
    }

    override fun execute(): Any? {
        // kind 23 returns the target's result; every other kind returns null.
        return when (kind) {
            23 -> (target as s2.d_2).e()
            else -> {
                val t = (target as r2.f_2)
                t.b.j().forEach { item ->
                    t.c.b(item, 1)
                }
                null
            }
        }
    }

}
