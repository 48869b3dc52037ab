/*
 * Implements nine listener interfaces in one class and routes each callback to target, cast to
 * whatever type that callback's kind expects. One instance can therefore serve refresh layouts,
 * adapters, dialogs, inset, crop and success callbacks. The caller must pair each kind with a
 * matching target, since a mismatch throws ClassCastException at the first callback. A kind not
 * listed in a method falls to that method's else branch, and onItemChildClick, onSelect,
 * onCropImageComplete and onSuccess ignore kind entirely.
 */
package app.mine

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.tasks.OnSuccessListener
import com.os.third_lib.adapter.base.CommonAdapterHelper
import family.chat.item.CallbackDispatcher as SuccessDispatcher
import os.social.android.R
import os.social.android.account.MineInfoRegisterActivity
import os.social.android.cylara.fragment.CylaRaApplyMembersFragment
import os.social.android.cylara.fragment.CylaRaMemberFragment
import os.social.android.cylara.fragment.CylaRaMicInviteFragment
import os.social.android.cylara.pk.ui.CylaRaPkStartConfigDialog
import os.social.android.cylara.pk.ui.CylaRaPkView
import os.social.android.cylara.redpacket.ui.BaseCylaRaRedPacketSendAdapter
import os.social.android.cylara.view.CylaRaChangeTypeDialog
import os.social.android.cylara.view.CylaRaFloatView
import os.social.android.cylara.view.CylaRaMemberMoreDialog
import os.social.android.family.activity.FamilyCreateActivity
import os.social.android.family.activity.FamilyDetailActivity
import os.social.android.family.activity.FamilyHallActivity
import os.social.android.family.data.FamilyHallItem
import os.social.android.request.data.cylara.CylaRaMember
import os.social.android.family.viewmodel.FamilyApplicantsListViewModel
import os.social.android.home.fragment.HomeNearbyFragment
import os.social.android.home.fragment.HomeRecommendFragment
import os.social.android.home.fragment.feeds.VideoFeedsFragment
import os.social.android.main.fragment.GameRoomFragment
import os.social.android.main.utils.AppLocationManager
import os.social.android.message.fragment.SessionFragment
import os.social.android.moments.detail.MomentsDetailActivity
import os.social.android.moments.list.MomentsListAdapterCallbackImpl
import os.social.android.moments.list.MomentsListActivity
import os.social.android.moments.on_main.MomentsCommonListFragment
import os.social.android.moments.publish.MomentsPublishActivity
import os.social.android.moments.utils.ImagePickerViewModel
import os.social.android.request.data.cylara.RoomBaseConfig
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.showCommonDialog
import androidx.media3.exoplayer.analytics.c_2
import androidx.media3.exoplayer.analytics.z_2
import com.canhub.cropper.CropImageView
import os.social.android.widget.xpop.LoadingDialog
import os.social.widget.refresh.SmartRefreshLayout
import os.social.widget.refresh.constant.RefreshState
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
 * target is held for as long as this listener stays registered, so the fragment, activity or
 * dialog it points to stays reachable through it.
 */
class MultiListener(
    val target: Any,
    val kind: Int,
) : OnLoadMoreListener, OnApplyWindowInsetsListener, OnItemClickListener, OnRefreshListener,
    OnItemChildClickListener, OnConfirmListener, CropImageView.OnCropImageCompleteListener, OnSuccessListener<Any?>, OnSelectListener {

    // The pull-down refresh (the invented listener names had it as load-more).
    override fun onRefresh(layout: RefreshLayout) {
        // Kinds 0 and 2 reload a fragment's list, with kind 2 reloading the session list for its
        // current sessionCategory. Kind 8 expects the view model itself as target.
        when (kind) {
            0 -> (target as GameRoomFragment).viewModel.getGameRoomList()
            2 -> {
                val s = target as SessionFragment
                s.viewModelOrNull?.refreshSessionList(s.sessionCategory)
            }
            8 -> with(target as FamilyApplicantsListViewModel) { requestList(1) }
            else -> {
                // The old items and page are cleared before loadInvites, so it runs against an
                // empty list and page 0.
                val f = target as CylaRaMicInviteFragment
                f.items.clear()
                f.page = 0
                f.loadInvites()
            }
        }
    }

    /**
     * Kind 1 sends the insets to an EventHandler; every other kind sends them to the
     * CallbackDispatcher from the actions package. The same insets are returned, so nothing is
     * consumed here.
     */
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            1 -> (target as EventHandler).invoke(compat)
            else -> (target as CallbackDispatcher).invoke(compat)
        }
        return compat
    }

    override fun onItemClick(helper: CommonAdapterHelper<*, *>, view: View, i: Int) {
        // Kind 7 forwards the clicked view only when the rank listener is set. Kinds 6 and 17 just
        // record the clicked index as the selection.
        when (kind) {
            6 -> (target as CylaRaPkStartConfigDialog.PkStartTeamAdapter).selectedPosition = i
            7 -> (target as CylaRaPkView).onContributorsRankClickListener?.onClick(view)
            10 -> {
                // getOrNull means an index outside the adapter's data opens nothing.
                with(target as FamilyHallActivity) {
                    (adapter.data.getOrNull(i) as FamilyHallItem?)?.let { item ->
                        FamilyDetailActivity.start(
                            this@with, item.itemResponse?.familyId ?: ""
                        )
                    }

                }
            }
            17 -> (target as BaseCylaRaRedPacketSendAdapter<*, *>).setSelectedPosition(i)
            else -> {
                val type = (target as CylaRaChangeTypeDialog)
                // Unlike kind 10, the index is used directly, so i must lie inside the adapter's
                // data.
                val data = type.typeAdapter.data[i]
                val adapter = type.typeAdapter
                // item keeps the config that was selected before this tap, or RoomBaseConfig(1)
                // when none was. The cancel action receives item and the confirm action receives
                // data.
                val item = adapter.selectedConfig ?: RoomBaseConfig(1)
                // The tapped row is shown as selected and the list redrawn before the user answers
                // the dialog.
                adapter.selectedConfig = data
                adapter.notifyDataSetChanged()
                // Example: if the selected config has id 2 and the tapped row has id 3, the
                // confirmation dialog appears. Tapping the row that is already selected shows no
                // dialog.
                if (data.id != item.id) {
                    showCommonDialog(
                        type.context,
                        type.context.getString(R.string.switch_rooms),
                        type.context.getString(
                            R.string.confirm_switching_room_type_to,
                            data.name
                        ),
                        action = c_2(24, type, data),
                        cancel = z_2(0, type, item),
                    )
                }
            }
        }
    }

    // The pull-up load-more at the list's end.
    override fun onLoadMore(layout: RefreshLayout) {
        // Each kind asks its own screen for the next page; kind 4 calls loadMembers on the member
        // fragment.
        when (kind) {
            4 -> (target as CylaRaMemberFragment).loadMembers()
            11 -> {
                // layout must be a SmartRefreshLayout. A load-more arriving while a refresh is
                // running requests no comments.
                if ((layout as SmartRefreshLayout).state != RefreshState.Refreshing) {
                    with(target as MomentsDetailActivity) {
                        this@with.commentViewModel.getMomentsCommentList(
                            this@with.momentId, false, false
                        )
                    }
                }
            }
            14 -> (target as MomentsListActivity).apply {
                // No moments are requested until the activity's adapter exists.
                if (adapter != null) {
                    this.getViewModelOrNull()?.getMomentsList(this.userId, false)
                }
            }
            18 -> {
                val type = AppLocationManager.hasLocationPermission()
                val c = target as HomeNearbyFragment
                // Without location permission, no request is made; the footer is finished at once
                // with success and no-more-data both false.
                if (type) {
                    c.viewModelOrNull?.loadMoreNearbyHomeUserList()
                } else {
                    c.dataBindingOrNull?.refreshLayout?.finishLoadMore(c.pageSize, false, false)
                }
            }
            19 -> (target as HomeRecommendFragment).viewModelOrNull?.loadMoreRecommendHomeUserList()
            21 -> (target as VideoFeedsFragment).viewModelOrNull?.loadMore()
            else -> (target as MomentsCommonListFragment).apply {
                if (adapter != null) {
                    this.viewModelOrNull?.getMomentsList("", false)
                }
            }
        }
    }

    override fun onConfirm() {
        // Each kind runs the action confirmed in its own dialog; kind 15 unfollows the callback's
        // userId.
        when (kind) {
            9 -> (target as FamilyCreateActivity).apply {
                // The loading dialog is stored on the activity before createFamily starts, so it
                // is already set while creation runs.
                this.loadingDialog =
                    LoadingDialog.show(this)
                this.createFamily()
            }

            15 -> (target as MomentsListAdapterCallbackImpl).apply {
                this.accountViewModel?.cancelFollow(this.userId)
            }
            26 -> {
                with(target as CylaRaFloatView) {
                    // close and recordingEnabled are set before release2, so both are already in
                    // place when it runs.
                    close = true
                    CylaRaCenter.recordingEnabled = true
                    release2()
                }
            }
            // Starts the publish screen's picker in video mode.
            28 -> {
                (target as MomentsPublishActivity).imagePickerViewModel
                    .startPicking(1, ImagePickerViewModel.MediaType.VIDEO)
            }
            else -> (target as MineInfoRegisterActivity).apply {
                // View selection and the gender and defaultAge fields are all set before
                // updateSubmitState, so the submit check sees the new values.
                this.binding.apply {
                    maleBg.isSelected = true
                    tvMale.isSelected = true
                    femaleContainer.isSelected = false
                }
                this.gender = 1
                this.defaultAge = 24
                this.updateSubmitState()
            }
        }
    }

    override fun onItemChildClick(helper: CommonAdapterHelper<*, *>, view: View, i: Int) {
        (target as CylaRaApplyMembersFragment).apply {
            // Ignores kind; target must be a CylaRaApplyMembersFragment, and row i must be a
            // CylaRaMember inside the adapter's data.
            val data = getAdapter().data[i] as CylaRaMember
            // Clicks on child views other than ivReject and ivAgree do nothing. Either answer,
            // once the server has it (or has refused it), drops the applicant's row.
            when (view.id) {
                // FamilyDialogAction(0, this, data) fills the first callback slot of rejectMic,
                // wrapped in a lambda, and the second slot of approveMic. The other slot takes a
                // ViewActionHandler of kind 21 or an ActionDispatcher of kind 25.
                R.id.ivReject -> viewModel.rejectMic(
                    data.member.userId, this.sessionId, this.roomId,
                    { FamilyDialogAction(0, this, data)() }, ViewActionHandler(21, this, data)
                )
                R.id.ivAgree -> viewModel.approveMic(
                    data.member.userId, this.sessionId, this.roomId,
                    ActionDispatcher(25, this, data), FamilyDialogAction(0, this, data)
                )
            }
        }
    }

    override fun onSelect(i: Int, s: String) {
        (target as CylaRaMemberMoreDialog).apply {
            // Picks the first punish time whose name equals the chosen text, so a repeated name
            // always maps to its earliest entry. With no match, no callback runs, and the dialog
            // is dismissed either way.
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

    /**
     * target must be the CallbackDispatcher from family.chat.item, imported here as
     * SuccessDispatcher, not the one from actions used for insets.
     */
    override fun onSuccess(o: Any?) {
        (target as SuccessDispatcher).invoke(o)
    }

}
