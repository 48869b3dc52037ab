/*
 * Bottom sheet that shows a room's name, notice, ID, cover, member count and member avatars, and
 * connects each control to an action object or to a listener property set by the caller. Room data
 * comes in through currentRoomInfo and memberList; setData replaces the room info and redraws
 * through updateRoomViews, which onShow also calls each time the sheet appears. Only the owner
 * role can change the cover, through a three-way image dialog. Follow state is written back into
 * currentRoomInfo.followType, so later redraws keep the same button text.
 */
package os.social.android.cylara.view

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import ui.util2.setThrottledClickListener
import app.guide.GuideController
import os.android.lib.pop.core.BottomPopupView
import os.android.lib.pop.util.KeyboardUtils
import os.social.android.R
import app.nordara.CylaRaDetailClickListener
import app.nordara.DetailEditAction
import app.nordara.PunishListAction
import os.social.android.cylara.activity.CylaRaPunishListActivity
import os.social.android.databinding.WeightDialogCylaRaMemberItemBinding
import os.social.android.databinding.WeightDialogCylaRaSettingBinding
import os.social.android.request.data.cylara.CylaRaInfo
import os.social.android.request.data.cylara.CylaRaMember
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils
import os.social.android.utils.loadCenterCropImage
import os.social.layer.guide.GuideLayer

/**
 * Bottom popup with the room's details; its buttons open the punish list and the edit screens.
 */
class CylaRaDetailDialog : BottomPopupView {
    /**
     * Parent for the cover image dialog and source of the member count string.
     */
    val activity: AppCompatActivity
    val launcher: ActivityResultLauncher<Intent>

    constructor(
        activity: AppCompatActivity,
        launcher: ActivityResultLauncher<Intent>
    ) : super(activity) {
        this.activity = activity
        this.launcher = launcher
    }

    /**
     * Set to true in onShow.
     */
    private var initialized = false

    /**
     * Bound from popupImplView on first access, so the layout from getImplLayoutId must already be
     * inflated by then; updateRoomViews, setData and setFollowBtSelected all depend on it.
     */
    val binding: WeightDialogCylaRaSettingBinding by lazy {
        WeightDialogCylaRaSettingBinding.bind(
            popupImplView
        )
    }
    /**
     * The member "more" button calls callback; followBt is passed to onFollowClickListener;
     * ivRoomCover is passed to onChangeCoverClickListener on a camera or gallery choice. The
     * defaults do nothing, so unset listeners have no effect.
     */
    var callback: ()->Unit = {}
    var onFollowClickListener: (view:View)->Unit = {}
    var onChangeCoverClickListener: (view:View)->Unit = {}
    var currentRoomInfo: CylaRaInfo = CylaRaInfo()
    /**
     * Read only when updateRoomViews builds a new adapter, so a change to this list shows only
     * after the next updateRoomViews or setData.
     */
    var memberList: List<CylaRaMember> = ArrayList()

    override fun getImplLayoutId() = R.layout.weight_dialog_audio_room_setting
    override fun onCreate() {
        super.onCreate()
        // The cast throws ClassCastException if the lazy value is not a GuideController.
        val guide = CylaRaCenter.appIdLazy.value as GuideController
        val anchor = binding.tvRoomSetting
        // The room settings guide is shown only once
        if (guide.shouldShowGuide("ROOM_GUIDE_PART_2")) {
            return
        }
        // Posts the guide 300 ms later, anchored to the settings text and closed by tvClose; the
        // flag on the next line is stored right away, before the guide appears.
        guide.handler.postDelayed({ guide.showGuide(anchor, R.layout.audio_room_guide_part_2, R.id.tvClose, GuideLayer.Align.Horizontal.ALIGN_RIGHT) }, 300L)
        guide.store.putBoolean("ROOM_GUIDE_PART_2", true)
    }
    override fun onShow() {
        initialized = true
        updateRoomViews()
        // Each action receives this dialog and a mode number, then is invoked with the clicked
        // view; the listeners are attached again every time the sheet is shown.
        binding.ivRoomEdit.setThrottledClickListener { DetailEditAction(this, 1)(it) }
        binding.ivRoomNameEdit.setThrottledClickListener { DetailEditAction(this, 0)(it) }
        binding.tvPunishList.setThrottledClickListener { PunishListAction(this, 0)(it) }
        binding.tvRoomSetting.setThrottledClickListener { CylaRaDetailClickListener(this, 0)(it) }
        binding.ivRoomCover.setThrottledClickListener {
            // Only the owner (role 1) may change the cover.
            if (currentRoomInfo.role != 1){
                ToastUtils.show(ResourceUtils.getString2(R.string.audio_room_cover_change_when_owner))
                return@setThrottledClickListener
            }
            // Camera and gallery choices both go to the same caller listener, while delete clears
            // the cover directly through CylaRaUtils.updateRoom.
            ImageSelectThreeWayDialog(activity).apply {
                onImageCamera = {onChangeCoverClickListener.invoke(binding.ivRoomCover)}
                onImageSelect = {onChangeCoverClickListener.invoke(binding.ivRoomCover)
                }
                onImageDelete = {
                    CylaRaUtils.updateRoom(isClearCover = true)
                }
            }.show()
        }
        binding.ivMemberMore.setThrottledClickListener { callback() }
        binding.followBt.setThrottledClickListener {
            onFollowClickListener.invoke(binding.followBt)
        }
        // The count is set only here and not in updateRoomViews, so a setData call after showing
        // leaves it unchanged.
        binding.tvMemberCount.text = activity.getString(R.string.room_member,
            currentRoomInfo.profile.userCount.toString())
    }

    /**
     * Hides the soft keyboard every time the sheet closes.
     */
    override fun onDismiss() = KeyboardUtils.hideSoftInput(this)

    // Follow type: 1 followed, 2 not followed
    fun setFollowBtSelected(isSelected: Boolean) {
        // Updates the button and the model together, so a later updateRoomViews keeps the state;
        // for example, true shows the unfollow text and stores followType 1.
        binding.followBt.isSelected = isSelected
        if (isSelected) {
            binding.followBt.setText(R.string.unfollow)
            currentRoomInfo.followType = 1
        } else {
            binding.followBt.setText(R.string.follow)
            currentRoomInfo.followType = 2
        }
    }

    /** A fresh detail of the room, shown in the sheet. */
    fun setData(detail: CylaRaInfo) {
        currentRoomInfo = detail
        updateRoomViews()
    }

    /**
     * Role values other than 0, 1 and 2 match no branch and leave the earlier visibilities in
     * place; role 0 does not touch tvRoomSetting.
     */
    fun updateRoomViews() {
        binding.tvRoomName.text = currentRoomInfo.profile.name
        binding.tvRoomNotice.text = currentRoomInfo.profile.notice
        // Role: 0 member, 1 creator, 2 manager
        when (currentRoomInfo.role) {
            0 -> {
                binding.ivRoomEdit.isVisible = false
                binding.tvCoverChange.isVisible = false
                binding.followBt.isVisible = true
            }

            1 -> {
                binding.ivRoomEdit.isVisible = true
                binding.tvRoomSetting.isVisible = true
                binding.tvCoverChange.isVisible = true
                binding.followBt.isVisible = false
            }

            2 -> {
                binding.ivRoomEdit.isVisible = true
                binding.tvRoomSetting.isVisible = false
                binding.tvCoverChange.isVisible = true
                binding.followBt.isVisible = true
            }
        }
        // Only followType 1 counts as followed; any other value, such as 0 or 2, shows the follow
        // text and clears the selection.
        binding.followBt.isSelected = if (currentRoomInfo.followType == 1) {
            binding.followBt.setText(R.string.unfollow)
            true
        }else {
            binding.followBt.setText(R.string.follow)
            false
        }
        // The punish list is hidden only for plain members (role 0).
        binding.tvPunishList.isVisible = currentRoomInfo.role != 0
        binding.tvRoomId.text = "ID: ${currentRoomInfo.profile.roomId}"
        // Builds a new adapter on every redraw instead of updating the existing one.
        binding.rvMembers.adapter = CylaRaMemberAdapter(R.layout.weight_dialog_audio_room_member_item, memberList)
        binding.ivRoomCover.loadCenterCropImage(currentRoomInfo.profile.cover)
    }

    class CylaRaMemberAdapter(layoutResId: Int, data: List<CylaRaMember>) :
        CommonAdapterHelper<Any, BaseViewHolder>(layoutResId, data.toMutableList<Any>()) {
        override fun convert(
            helper: BaseViewHolder,
            item: Any
        ) {
            // The holder must be a data-binding holder and the item an CylaRaMember; anything
            // else throws ClassCastException.
            helper as BaseDataBindingHolder<*>
            item as CylaRaMember
            helper.dataBinding ?. apply {
                this as WeightDialogCylaRaMemberItemBinding
                ivAvatar.loadCenterCropImage(item.member.avatar)
                val role = item.member.role
                when (role) {
                    1 -> ivRole.setImageResource(R.drawable.audio_room_detail_ic_creator)
                    2 -> ivRole.setImageResource(R.drawable.audio_room_detail_ic_manager)
                }
                // The icon is hidden for role 0 and shown for any other role; only roles 1 and 2
                // set a new image.
                ivRole.isVisible = role != 0
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
