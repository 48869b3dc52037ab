/*
 * A single listener object serves many screens: confirm and cancel dialogs, list item and
 * item-child clicks, pull-to-refresh, load-more and an identity verification result. onConfirm,
 * onItemClick, onItemChildClick and onCancel choose a branch by kind, and every callback casts
 * owner and payload to the types its branch expects. The creator must therefore pair kind with
 * objects of matching types, or the unchecked casts throw ClassCastException. onRefresh,
 * onLoadMore and response ignore kind. The only state is the three constructor values, which the
 * callbacks only read.
 */
package androidx.media3.exoplayer.analytics

import os.android.lib.pop.core.PopupInfo
import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat

import com.os.third_lib.adapter.listener.OnItemChildClickListener
import com.os.third_lib.adapter.listener.OnItemClickListener

import app.callbacks.ActionDispatcher

import com.aliyun.identity.platform.api.IdentityCallback
import com.aliyun.identity.platform.api.IdentityResponse
import com.os.third_lib.adapter.base.CommonAdapterHelper

import app.cylara.callback.PunishApplyAction as MemberActionCallback


import callback.TransferCallback



import app.log.AppLog

import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.activity.CylaRaSettingActivity
import os.social.android.cylara.activity.PlaylistManagerActivity
import os.social.android.cylara.adapter.CylaRaBackgroundAdapter
import os.social.android.cylara.db.PlaylistEntity
import os.social.android.cylara.pk.data.CylaRaPkContributor
import os.social.android.cylara.pk.ui.CylaRaPkContributorsRankDialog
import os.social.android.cylara.view.CylaRaChangeMicModeDialog
import os.social.android.cylara.view.CylaRaChangeTypeDialog
import os.social.android.cylara.viewmodel.CylaRaPlayListViewModel
import os.social.android.family.activity.FamilyChatActivity
import os.social.android.family.activity.FamilyHallActivity
import os.social.android.family.activity.FamilyTransferActivity
import os.social.android.family.data.FamilyHallItem
import os.social.android.family.data.FamilyJoinStatus
import os.social.android.family.data.FamilyMuteConfigResponse
import os.social.android.family.data.FamilyTransferItem
import os.social.android.family.fragment.InviteRelationsFragment
import os.social.android.family.view.FamilyProfileMuteDialog
import os.social.android.family.view.FamilyProfileOperationDialog
import os.social.android.family.view.FamilyTransferDialog
import os.social.android.family.viewmodel.FamilyHallViewModel
import os.social.android.family.viewmodel.FamilyProfileOperationViewModel
import os.social.android.family.viewmodel.FamilyTransferViewModel
import os.social.android.family.viewmodel.InviteRelationsViewModel
import os.social.android.request.data.cylara.CylaRaMember
import os.social.android.request.data.cylara.PunishType
import os.social.android.request.data.cylara.RoomBaseConfig
import os.social.android.request.data.cylara.RoomMicModeInfo
import os.social.android.request.data.user.CertificationInfo
import os.social.android.setting.activity.SettingIdentityActivity
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils
import os.social.android.widget.xpop.LoadingDialog
import os.social.widget.refresh.SmartRefreshLayout



import os.android.lib.pop.interfaces.OnCancelListener
import os.android.lib.pop.interfaces.OnConfirmListener


import os.social.widget.refresh.api.RefreshLayout
import os.social.widget.refresh.listener.OnLoadMoreListener
import os.social.widget.refresh.listener.OnRefreshListener






import app.stats.StatsReporter

/**
 * kind selects the branch, and owner and payload carry whatever objects that branch casts them to.
 * The roles vary by callback: in onLoadMore the view model comes from owner and the fragment from
 * payload.
 */
class c_2(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?
) : IdentityCallback,
    OnItemClickListener,
    OnItemChildClickListener,
    OnConfirmListener,
    OnRefreshListener,
    OnCancelListener,
    OnLoadMoreListener {

    /**
     * Any kind other than 15, 17 and 24 falls through to the family profile kick-out, so that
     * branch also receives unexpected kind values.
     */
    override fun onConfirm() {
        when (kind) {
            15 -> {
                val activity = owner as CylaRaActivity
                val member = payload as CylaRaMember
                // The kick uses the activity's current session and room ids, and its result goes
                // to a PunishApplyAction built with the member and 0.
                activity.viewModel.punish(
                    activity.sessionId,
                    activity.roomId,
                    member.member.userId,
                    PunishType.KickOut,
                    "",
                    MemberActionCallback(member, 0)
                )
            }
            17 -> {
                val activity = owner as PlaylistManagerActivity
                val entity = payload as PlaylistEntity
                // Completion of the delete is routed to an ActionDispatcher with kind 13, which
                // receives both the activity and the deleted entity.
                activity.viewModel.deletePlayList(entity, ActionDispatcher(13, activity, entity))
            }
            24 -> {
                val dialog = owner as CylaRaChangeTypeDialog
                // The callback runs before dismiss, so it receives the chosen config while the
                // dialog is still showing.
                dialog.callback.invoke(payload as RoomBaseConfig)
                dialog.dismiss()
            }
            else -> {
                (owner as FamilyProfileOperationDialog).showLoading()
                (payload as FamilyProfileOperationViewModel).kickOutUser()
            }
        }
    }

    /**
     * Kind 18 handles the PK contributors rank list, and every other kind is treated as a family
     * hall list click.
     */
    override fun onItemClick(helper: CommonAdapterHelper<*, *>, view: View, position: Int) {
        when (kind) {
            18 -> {
                // getOrNull returns null for a position outside the list, so a stale click after
                // the data shrinks is ignored instead of throwing.
                val contributor = (owner as CylaRaPkContributorsRankDialog.PkResultRankAdapter).data
                    .getOrNull(position) as CylaRaPkContributor?
                if (contributor != null) {
                    // A contributor whose user id is the string "0" triggers no mic change. A null
                    // member gives a null id, which passes this check and is handed on as null.
                    if (contributor.member?.userId != "0") {
                        // The safe cast does nothing when the dialog's activity is not an
                        // CylaRaActivity.
                        val activity = (payload as CylaRaPkContributorsRankDialog).activity as? CylaRaActivity
                        activity?.requestMicChange(contributor.member?.userId)
                    }
                }
            }
            else -> {
                val activity = owner as FamilyHallActivity
                val item = activity.adapter.data.getOrNull(position) as FamilyHallItem?
                if (item != null) {
                    AppLog.debug("FamilyHallActivity", "join family -> position: $position, data: $item")
                    // The join status chooses among three outcomes. Already joined opens the
                    // family chat, reviewing only shows a toast, and any other status, including
                    // null, sends a join request.
                    val joinStatus = item.itemResponse?.joinStatus
                    if (joinStatus != FamilyJoinStatus.JOINED.status) {
                        if (joinStatus != FamilyJoinStatus.REVIEWING.status) {
                            // The loading dialog is kept in the activity's loadingDialog field,
                            // and the following join request sends an empty id when the family id
                            // is null.
                            activity.loadingDialog = LoadingDialog.show(activity.activity)
                            (payload as FamilyHallViewModel).joinFamily(item.itemResponse?.familyId ?: "")
                        } else {
                            ToastUtils.show(ResourceUtils.getString2(R.string.applying))
                        }
                    } else {
                        val familyId = item.itemResponse?.familyId
                        val intent = Intent(activity, FamilyChatActivity::class.java)
                        intent.putExtra("familyid", familyId)
                        activity.startActivity(intent)
                        // The hall activity finishes after starting the chat, so it is removed
                        // from the back stack.
                        activity.finish()
                    }

                    // The click is reported for every non-null item, whichever outcome ran.
                    // page_name is added only when StatsReporter returns a page name for this
                    // screen.
                    val params = mutableMapOf("button_name" to "join_family_button")
                    val pageName = StatsReporter.pageNameFor("FamilyHallActivity")
                    if (pageName != null) {
                        params["page_name"] = pageName
                    }
                    StatsReporter.reportEvent("app_buttonclick", params)
                }
            }
        }
    }

    /**
     * Refreshing re-enables load-more before requesting the family list with argument 0.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        (owner as SmartRefreshLayout).setEnableLoadMore(true)
        (payload as FamilyHallViewModel).getFamilyList(0)
    }

    /**
     * Kind 21 opens the transfer confirmation for a member, and every other kind is treated as a
     * pick in the family profile mute dialog.
     */
    override fun onItemChildClick(helper: CommonAdapterHelper<*, *>, view: View, position: Int) {
        when (kind) {
            21 -> {
                val activity = owner as FamilyTransferActivity
                val item = activity.adapter.data.getOrNull(position) as FamilyTransferItem?
                if (item != null) {
                    val nickname = item.member?.nickname ?: ""
                    // Default popup options with a dimmed background
                    val popupInfo = PopupInfo()
                    popupInfo.dismissOnBackPressed = true
                    popupInfo.dismissOnTouchOutside = true
                    popupInfo.autoDismiss = true
                    popupInfo.hasShadowBg = true
                    popupInfo.atView = null
                    popupInfo.moveUpToKeyboard = true
                    popupInfo.popupPosition = null
                    popupInfo.hasStatusBar = true
                    popupInfo.hasStatusBarShadow = false
                    popupInfo.hasNavigationBar = true
                    popupInfo.enableDrag = true
                    popupInfo.isClickThrough = false
                    popupInfo.isTouchThrough = false
                    popupInfo.isDestroyOnDismiss = false
                    // shadowBgColor is set to 0 here and overwritten below, so only
                    // R.color.Black_60 takes effect.
                    popupInfo.shadowBgColor = 0
                    popupInfo.animationDuration = -1
                    popupInfo.requestFocus = true
                    popupInfo.shadowBgColor = ContextCompat.getColor(activity, R.color.Black_60)
                    val dialog = FamilyTransferDialog(activity)
                    // The transfer starts only when the dialog invokes this callback. The lambda
                    // reads the user id at that moment and sends an empty string when it is null.
                    dialog.callback = TransferCallback {
                        activity.loadingDialog = LoadingDialog.show(activity)
                        (payload as FamilyTransferViewModel).transferFamily(item.member?.userId ?: "")
                    }
                    // targetName falls back to an empty string when the member or the nickname is
                    // null.
                    dialog.targetName = nickname
                    dialog.popupInfo = popupInfo
                    dialog.show()
                }
            }
            else -> {
                // Here owner is the adapter helper itself, and a position outside its data is
                // ignored.
                val response = (owner as CommonAdapterHelper<*, *>).data.getOrNull(position) as FamilyMuteConfigResponse?
                if (response != null) {
                    val dialog = payload as FamilyProfileMuteDialog
                    // With no click handler set, the pick is dropped but the dialog still
                    // dismisses.
                    dialog.click?.invoke(response)
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Loading more continues from the fragment's cursor, for the same relation type.
     */
    override fun onLoadMore(it: RefreshLayout) {
        // Here payload is the fragment supplying the cursor and relation type, and owner is the
        // view model that loads.
        val fragment = payload as InviteRelationsFragment
        val lastId = fragment.requestCursor
        val relationType = fragment.type
        (owner as InviteRelationsViewModel).getRelationData(relationType, lastId)
    }

    /**
     * Cancelling sets the adapter's selection back to a value held outside it. Kind 16 uses the
     * activity's roomBackground, and every other kind uses the mic mode passed as payload.
     */
    override fun onCancel() {
        when (kind) {
            16 -> {
                val config = (payload as CylaRaSettingActivity).roomBackground
                val adapter = owner as CylaRaBackgroundAdapter
                adapter.selectedConfig = config
                // notifyDataSetChanged rebinds every row, so both the previously and the newly
                // highlighted items redraw.
                adapter.notifyDataSetChanged()
            }
            else -> {
                val adapter = (owner as CylaRaChangeMicModeDialog).adapter
                adapter.selectedMode = payload as RoomMicModeInfo
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Codes 1000 and 1001 both lead to certifyFinish, and any other code only shows the failure
     * toast. The method returns true in every case.
     */
    override fun response(response: IdentityResponse): Boolean {
        val code = response.code
        val activity = owner as SettingIdentityActivity
        if (code != 1000 && code != 1001) {
            ToastUtils.show(activity.getString(R.string.real_person_sdk_fail))
        } else {
            val viewModel = activity.viewModel
            val info = payload as CertificationInfo
            val orderId = info.orderId
            val certifyId = info.certifyId
            val accountInfo = AccountCenter.getAccountInfo()
            // A missing account or avatar sends a null avatar url rather than skipping the call.
            viewModel.certifyFinish(orderId, certifyId, accountInfo?.avatar?.url)
        }
        return true
    }

}
