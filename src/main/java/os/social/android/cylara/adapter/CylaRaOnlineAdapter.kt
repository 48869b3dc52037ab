/*
 * Binds the online-member list in two row layouts. convert branches on the item's itemType and
 * requires the holder to be the matching holder class. It then fills avatar, frame animation,
 * name, age with gender icon, mic indicators and wealth level from the member. The manager layout
 * adds a more button, shown only when CylaRaCenter's room role is 1, which forwards the whole item
 * through action 17. Every row, whatever its type, gets a tap that passes the member to
 * memberClickListener.
 */
package os.social.android.cylara.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.os.third_lib.adapter.base.MultiItemTypeAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseViewHolder

import os.social.android.R
import os.social.android.databinding.CylaRaItemUserOnlineBinding
import os.social.android.databinding.CylaRaItemUserOnlineManagerBinding
import os.social.android.request.data.cylara.CylaRaMember
import os.social.android.rtc.CylaRaCenter
import os.social.android.task.download.SimpleDownloader
import os.social.android.utils.GlideImageUtils
import os.social.android.utils.setStartDrawable

import app.cylara.ui.CylaRaMemberItem
import app.pag.bindAnimation
import actions.DispatchingCallback
import ui.util2.setThrottledClickListener

/**
 * Online members in two row types taken from CylaRaMemberItem.itemType: 1 is a regular member,
 * 2 uses the manager layout.
 */
class CylaRaOnlineAdapter : MultiItemTypeAdapterHelper<Any, BaseViewHolder>(null) {

    /**
     * Called on any row tap with the item's member; when null, taps do nothing.
     */
    var memberClickListener: ((CylaRaMember) -> Any?)? = null
    /**
     * Receives manager-row more actions; read once per bind.
     */
    var managerActionListener: DispatchingCallback? = null

    /**
     * The cast throws for items that are not CylaRaMemberItem.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        val model = item as CylaRaMemberItem
        // An itemType other than 1 or 2 binds nothing but still gets the row tap below.
        when (model.itemType) {

            1 -> {
                // A holder of another class yields null here, leaving the row unbound rather than
                // failing a cast.
                val dataHolder = when (holder) {
                    is NormalViewHolder -> holder
                    else -> null
                }

                // A null member skips all view updates for the row.
                val roomMember = model.data
                if (roomMember != null) {
                    dataHolder?.dataBinding?.run {
                        val bindingItem = this as CylaRaItemUserOnlineBinding
                        val ivAvatar = bindingItem.ivAvatar
                        GlideImageUtils.loadCenterCropImage(
                            imageView = ivAvatar,
                            url = roomMember.member.avatar
                        )
                        bindingItem.tvNickName.text = (roomMember.member.nickname)
                        bindingItem.tvAge.apply {
                            // An age of 25 shows "25·" here, while the manager row puts the dot
                            // first.
                            text = "${roomMember.member.age}·"
                            setStartDrawable(if (roomMember.member.gender == 2) R.drawable.home_ic_user_gender_female else R.drawable.home_ic_user_gender_male)
                        }
                        val avatarFrame = bindingItem.ivAvatarFrame

                        avatarFrame.bindAnimation(
                            SimpleDownloader.BusinessType.AUDIO_ROOM,
                            roomMember.bagInfo?.avatarFrame?.apply {
                                userId = roomMember.member.userId
                            }
                        )
                        val ivMicStatus = bindingItem.ivMicStatus
                        // ivMicStatus follows isOnMic and the animation follows isOpenMic, so a
                        // member can be on mic with the animation hidden. Playback is started but
                        // never stopped here.
                        ivMicStatus.visibility = if (roomMember.isOnMic) View.VISIBLE else View.GONE
                        val lavOnMic = bindingItem.lavOnMic
                        lavOnMic.visibility = if (roomMember.isOpenMic) View.VISIBLE else View.GONE
                        if (roomMember.isOpenMic) {
                            lavOnMic.playAnimation()
                        }
                        bindingItem.wealthLevelView.setData(roomMember.member)
                    }
                }
            }

            2 -> {
                // Same holder check as type 1, against the manager holder class.
                val dataHolder = when (holder) {
                    is ManagerViewHolder -> holder
                    else -> null
                }

                // Captured before binding, so a listener set later reaches this row only after a
                // rebind. With none, the more button does nothing.
                val actionListener = managerActionListener
                val roomMember = model.data
                if (roomMember != null) {
                    dataHolder?.dataBinding?.run {
                        val bindingItem = this as CylaRaItemUserOnlineManagerBinding
                        val ivAvatar = bindingItem.ivAvatar
                        GlideImageUtils.loadCenterCropImage(
                            imageView = ivAvatar,
                            url = roomMember.member.avatar
                        )
                        bindingItem.tvNickName.text = (roomMember.member.nickname)
                        // An age of 25 shows "·25".
                        bindingItem.tvAge.text = "·" + (roomMember.member.age)
                        bindingItem.tvAge.setStartDrawable(if (roomMember.member.gender == 2) R.drawable.home_ic_user_gender_female else R.drawable.home_ic_user_gender_male)
                        val avatarFrame = bindingItem.ivAvatarFrame

                        avatarFrame.bindAnimation(
                            SimpleDownloader.BusinessType.AUDIO_ROOM,
                            roomMember.bagInfo?.avatarFrame?.apply {
                                userId = roomMember.member.userId
                            }
                        )
                        val ivMicStatus = bindingItem.ivMicStatus
                        ivMicStatus.visibility = if (roomMember.isOnMic) View.VISIBLE else View.GONE
                        val lavOnMic = bindingItem.lavOnMic
                        lavOnMic.visibility = if (roomMember.isOpenMic) View.VISIBLE else View.GONE
                        if (roomMember.isOpenMic) {
                            lavOnMic.playAnimation()
                        }
                        // 当前用户角色为 1 时显示更多操作
                        val roomInfo = CylaRaCenter.roomInfo
                        // The role is read from CylaRaCenter at bind time, so a role change
                        // shows only after a rebind.
                        bindingItem.ivMore.visibility =
                            if (roomInfo.role == 1) View.VISIBLE else View.GONE
                        // Hands the whole CylaRaMemberItem, not just its member, to action 17.
                        bindingItem.ivMore.setThrottledClickListener { if (actionListener != null) app.queue.ClickActionHandler(17, actionListener, model)(it) }
                    }
                }

            }

        }
        // Set outside the type branches, so it is replaced on every bind, including rows whose
        // member binding was skipped.
        holder.itemView.setThrottledClickListener {
            model.data.let { memberClickListener?.invoke(it) }
        }
    }

    /**
     * Routes standard creation into the type-aware factory below.
     */
    override fun onCreateViewHolder(group: ViewGroup, i: Int): BaseViewHolder {
            return onCreateDefViewHolder(group, i)
    }

    /**
     * 1 正常可操作的人
     * 2 管理
     * @param viewType
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int):  BaseViewHolder {
        // The two view types pair with the itemType branches in convert and inflate the matching
        // binding class.
        return when (viewType) {

            1 -> {
                CylaRaItemUserOnlineBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).run {
                    NormalViewHolder(root)
                }

            }

            2 -> {
                CylaRaItemUserOnlineManagerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).run {
                    ManagerViewHolder(root)
                }
            }

            else -> {
                // Other view types get the base's default holder, which convert then leaves
                // unbound.
                super.onCreateDefViewHolder(parent, viewType)
            }
        }
    }

}
