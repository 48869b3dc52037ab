/*
 * Binds mic-seat users into gift-board rows: an avatar, a seat label, and backgrounds that show
 * selection and PK team. Selection is not kept on the items. It lives in selectedUserIds, and
 * convert reads it on every bind and copies it into item.isSelected, so a change to the set shows
 * only after the rows are rebound. The seven GradientDrawables are built once per adapter and
 * assigned to rows instead of being created on each bind.
 */
package os.social.android.cylara.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.queue.ClickActionHandler
import app.util5.DrawableFactory
import ui.util2.hideSafely
import ui.util2.setThrottledClickListener
import ui.util2.showView
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.cylara.data.CylaRaGiftBoardMicUserItem
import os.social.android.cylara.pk.data.CylaRaPkTeam
import os.social.android.databinding.CylaRaGiftBoardItemMicUserBinding
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import os.social.android.utils.GlideImageUtils

class CylaRaGiftBoardMicUserAdapter : CommonAdapterHelper<Any, BaseViewHolder>(R.layout.audio_room_gift_board_item_mic_user, null) {
    /** Told of a tap on a row, with that row's item. */
    var onItemClick: ((CylaRaGiftBoardMicUserItem) -> Any?)? = null
    /**
     * Ids are matched against each user's userId. The set is insertion-ordered, repeat ids
     * collapse into one entry, and a null id is allowed.
     */
    val selectedUserIds: MutableSet<String?> = LinkedHashSet<String?>()

    /**
     * The three stroked drawables differ only in colour. They go on borderIv for selected rows,
     * chosen by team.
     */
    val selectedBackground: GradientDrawable = DrawableFactory.createSolidWithStroke(
        0,
        DisplayUtils.dpToPx(20f).toFloat(),
        ColorHelper.parseColorOrDefault(0, "#A46BFF"),
        DisplayUtils.dpToPx(2f)
    )
    val redTeamSelectedBackground: GradientDrawable = DrawableFactory.createSolidWithStroke(
        0,
        DisplayUtils.dpToPx(20f).toFloat(),
        ColorHelper.parseColorOrDefault(0, "#FF1717"),
        DisplayUtils.dpToPx(2f)
    )

    val blueTeamSelectedBackground: GradientDrawable = DrawableFactory.createSolidWithStroke(
        0,
        DisplayUtils.dpToPx(20f).toFloat(),
        ColorHelper.parseColorOrDefault(0, "#009CFF"),
        DisplayUtils.dpToPx(2f)
    )

    /**
     * The four solid drawables back the seat label.
     */
    val purpleBackground: GradientDrawable = DrawableFactory.createSolid(
        DisplayUtils.dpToPx(8f).toFloat(),
        ColorHelper.parseColorOrDefault(0, "#8D46FF")
    )

    val unselectedBackground: GradientDrawable = DrawableFactory.createSolid(
        DisplayUtils.dpToPx(8f).toFloat(),
        ColorHelper.parseColorOrDefault(0, "#E6000000")
    )

    val redTeamBackground: GradientDrawable = DrawableFactory.createSolid(
        DisplayUtils.dpToPx(8f).toFloat(),
        ColorHelper.parseColorOrDefault(0, "#D53636")
    )

    val blueTeamBackground: GradientDrawable = DrawableFactory.createSolid(
        DisplayUtils.dpToPx(8f).toFloat(),
        ColorHelper.parseColorOrDefault(0, "#2784BE")
    )

    override fun convert(holder: BaseViewHolder, item: Any) {
        // The holder must be a BaseDataBindingHolder or the cast throws. If its binding is null,
        // the row is left unbound.
        val binding: CylaRaGiftBoardItemMicUserBinding? = (holder as BaseDataBindingHolder<CylaRaGiftBoardItemMicUserBinding>).dataBinding
        val data: CylaRaGiftBoardMicUserItem = item as CylaRaGiftBoardMicUserItem
        if (binding != null) {
            val microphoneUser = data.data
            val isSelected = selectedUserIds.contains(microphoneUser.userId)
            data.isSelected = isSelected
            binding.root.isSelected = isSelected
            val isHost = microphoneUser.isHost
            val micIv = binding.micIv
            val avatarIv = binding.avatarIv
            val micTv = binding.micTv
            // The host's label is cleared and the mic icon is shown. Other seats show their index
            // number and hide the icon.
            if (isHost) {
                val userInfo = microphoneUser.userInfo
                if (userInfo != null) {
                    userInfo.avatar?.let { avatar ->
                        GlideImageUtils.loadCircleImage(avatarIv, avatar)
                    }
                }
                micTv.text = null
                micIv.showView()
            } else {
                val userInfo = microphoneUser.userInfo
                if (userInfo != null) {
                    userInfo.avatar?.let { avatar ->
                        GlideImageUtils.loadCircleImage(avatarIv, avatar)
                    }
                }
                micTv.text = microphoneUser.index.toString()
                micIv.hideSafely()
            }
            val team = data.pkTeam
            // A team colour wins over selection for the label. For example, RED_TEAM gets
            // redTeamBackground whether or not the row is selected. With no team, a selected row
            // gets purpleBackground and an unselected row gets unselectedBackground.
            micTv.background = when (team) {
                CylaRaPkTeam.RED_TEAM -> redTeamBackground
                CylaRaPkTeam.BLUE_TEAM -> blueTeamBackground
                else -> if (isSelected) purpleBackground else unselectedBackground
            }
            // A new throttled listener replaces the old one on every bind, so a recycled row
            // always acts on its current item.
            binding.root.setThrottledClickListener { ClickActionHandler(25, this, data)(it) }
            val selectedDrawable: Drawable = if (isSelected) {
                when (team) {
                    CylaRaPkTeam.RED_TEAM -> redTeamSelectedBackground
                    CylaRaPkTeam.BLUE_TEAM -> blueTeamSelectedBackground
                    else -> selectedBackground
                }
            } else {
                // Unselected rows get a transparent border. This clears a ring left on a recycled
                // view.
                ColorDrawable(Color.TRANSPARENT)
            }
            binding.borderIv.background = selectedDrawable
        }
    }
}
