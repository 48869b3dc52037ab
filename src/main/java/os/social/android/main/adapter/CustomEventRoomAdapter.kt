/*
 * Shows custom event rooms as cards, each with a cover, title, time range, host, status button and
 * a horizontal strip of member avatars. convert fills a card from a CylaRaCustomEventRoom.
 * onCreateDefViewHolder sets up corner shapes and the nested avatar list once per holder, so
 * convert only hands that list new data. The payload overload lets a booking change repaint just
 * the status button through bindStatus. The nested CustomEventRoomUserAvatarAdapter draws up to
 * two member avatars plus a trailing "+N" bubble for everyone else.
 */
package os.social.android.main.adapter

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.CornerFamily
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.bumptech.glide.request.RequestOptions
import app.util5.DrawableFactory
import app.util5.GradientDrawableBuilder
import app.util5.loadImage
import app.util5.loadImageWithFallback
import app.util5.loadShapeableImage
import os.social.android.R
import os.social.android.cylara.data.CylaRaCustomEventRoom
import os.social.android.cylara.data.CylaRaCustomEventUser
import os.social.android.databinding.CylaRaItemCustomEventBinding
import os.social.android.databinding.CylaRaItemCustomEventUserAvatarBinding
import os.social.android.request.data.cylara.CylaRaPayload
import os.social.android.utils.ColorHelper
import os.social.android.utils.DateUtils
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils
import os.social.android.utils.StringUtils
import app.util.CommonUtils
import ui.util2.setVisibleIf

class CustomEventRoomAdapter :
    CommonAdapterHelper<CylaRaCustomEventRoom, BaseDataBindingHolder<CylaRaItemCustomEventBinding>>(R.layout.audio_room_item_custom_event) {
    /**
     * A navy shape rounded at the top by 16dp; every card shares it as the cover's placeholder and
     * error image.
     */
    val roomBackground = GradientDrawableBuilder().apply {
        solidColor = ColorHelper.getColor(R.color.Navy100)
        colors = null
        topLeftRadius = DisplayUtils.dpToPx(16f).toFloat()
        topRightRadius = DisplayUtils.dpToPx(16f).toFloat()
        bottomRightRadius = 0f
        bottomLeftRadius = 0f
        useCornerRadii = true
    }.build()

    /**
     * The three button backgrounds are built once per adapter and shared by all cards; bindStatus
     * picks one per status value.
     */
    val primaryButtonBackground = ResourceUtils.getDrawable(R.drawable.btn_primary_default)

    val bookedButtonBackground = ResourceUtils.getDrawable(R.drawable.audio_room_bg_custom_event_status)

    val defaultButtonBackground = DrawableFactory.createSolidWithStroke(
        color = ColorHelper.getColor(R.color.Navy001),
        cornerRadius = DisplayUtils.dpToPx(40f).toFloat(),
        strokeColor = ColorHelper.getColor(R.color.Gray250),
        strokeWidth = DisplayUtils.dpToPx(1f)
    )

    init {
        // Registers actionTv so the helper's child-click callback fires for taps on it.
        addChildClickViewIds(R.id.actionTv)
    }

    /**
     * Maps status to a label, background and text color. Status 1 shows cancel when isBooked is
     * true and reservation when it is false or null. Status 2 shows playing, and 0 or any other
     * value shows finished. Only 0 gets Gray990 text, so status 3, for example, reads finished on
     * the default background with white text.
     */
    fun bindStatus(statusBtn: TextView, item: CylaRaCustomEventRoom) {
        statusBtn.text = when (item.status) {
            1 -> {
                if (item.isBooked == true) {
                    ResourceUtils.getString2(R.string.cancel_the_appointment)
                } else {
                    ResourceUtils.getString2(R.string.reservation)
                }
            }

            2 -> ResourceUtils.getString2(R.string.playing1)
            0 -> ResourceUtils.getString2(R.string.finished)
            else -> ResourceUtils.getString2(R.string.finished)
        }

        statusBtn.background = when (item.status) {
            1 -> primaryButtonBackground
            2 -> bookedButtonBackground
            else -> defaultButtonBackground
        }
        statusBtn.setTextColor(
            when (item.status) {
                0 -> ColorHelper.getColor(R.color.Gray990)
                else -> ColorHelper.getColor(R.color.White_100)
            }
        )
    }

    override fun convert(holder: BaseDataBindingHolder<CylaRaItemCustomEventBinding>, item: CylaRaCustomEventRoom) {
        val binding = holder.dataBinding
        if (binding != null) {
            // Any exception while binding is caught and logged, so parts not yet reached keep
            // whatever the previous bind set.
            runCatching {
                binding.frameIV.loadShapeableImage(
                    item.bg,
                    RequestOptions().placeholder(roomBackground).error(roomBackground))
                binding.eventContentTV.text = item.title

                // Times are epoch seconds held as strings, and a missing or non-numeric value
                // becomes 0, which is the epoch itself. Wrapping this step separately means a
                // formatting failure skips only the time line.
                runCatching {
                    binding.timeTV.text = DateUtils.formatFullTime((item.startTime?.toLongOrNull() ?: 0L) * 1000L) + " ~ " + DateUtils.formatFullTime((item.endTime?.toLongOrNull() ?: 0L) * 1000L)
                }.onFailure {
                    CommonUtils.logGlobalError("custom event room time format error: $it", null)
                }

                binding.avatarIV.loadImageWithFallback(item.host?.avatar, null)
                binding.nameTV.text = ResourceUtils.getString2(R.string.host) + "：" + (item.host?.name ?: "")
                bindStatus(binding.titleTV, item)
                binding.badgeIV.loadImage(item.badge)

                var users = item.members ?: emptyList()
                // The count is userCount minus the two avatars shown, capped at 99 and floored at
                // 0. For example, "10" gives "8", "150" gives "99", and "1" or an unparsable value
                // gives "0".
                var count = (item.userCount?.toIntOrNull() ?: 0) - 2
                if (count > 99) {
                    count = 99 // 限制最大显示99人
                }
                val res = count.coerceAtLeast(0).toString()
                (binding.eventListRV.adapter as? CustomEventRoomUserAvatarAdapter)?.setNewInstance(
                    users.take(if (users.size <= 2) users.size else 2)
                        .map {
                            Pair(it, res)
                        }.let {
                            // With more than two members, a sentinel user with id "-1" is appended
                            // and the avatar adapter draws it as the "+N" bubble. Five members
                            // give two avatars plus the sentinel, while two members give two
                            // avatars and no count. Every pair carries the same count string, but
                            // only the sentinel shows it.
                            if (users.size > 2) {
                                it.plus(Pair(CylaRaCustomEventUser(userId = "-1"), res))
                            } else {
                                it
                            }
                        }.toMutableList()
                )
            }.onFailure {
                CommonUtils.logGlobalError("CustomEventRoomAdapter convert error: ", it)
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseDataBindingHolder<CylaRaItemCustomEventBinding> {
        // Setup here runs once per holder rather than in convert, because these shapes and the
        // nested adapter stay valid across rebinds.
        val vh = super.onCreateDefViewHolder(parent, viewType)
        val binding = vh.dataBinding
        if (binding != null) {
            binding.iconIV.background = GradientDrawableBuilder().apply {
                solidColor = ColorHelper.getColor(R.color.Navy100)
                colors = null
                topLeftRadius = 0f
                topRightRadius = 0f
                bottomRightRadius = DisplayUtils.dpToPx(16f).toFloat()
                bottomLeftRadius = DisplayUtils.dpToPx(16f).toFloat()
                useCornerRadii = true
            }.build()
            // Rounds only the cover's top corners so the loaded image matches the outline of
            // roomBackground.
            binding.frameIV.shapeAppearanceModel = binding.frameIV.shapeAppearanceModel
                .toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, DisplayUtils.dpToPx(16f).toFloat())
                .setTopRightCorner(CornerFamily.ROUNDED, DisplayUtils.dpToPx(16f).toFloat())
                .setBottomLeftCorner(CornerFamily.ROUNDED, 0f)
                .setBottomRightCorner(CornerFamily.ROUNDED, 0f)
                .build()
            binding.eventListRV.apply {
                // With no item animator, swapping the avatar list through setNewInstance redraws
                // without animation.
                itemAnimator = null
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Overlap neighbouring avatars
                        outRect.right = DisplayUtils.dpToPx(-8f)
                    }
                })
                // Each holder owns its own avatar adapter, which convert later finds by casting
                // eventListRV.adapter.
                layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
                adapter = CustomEventRoomUserAvatarAdapter()
            }
        }
        return vh
    }

    override fun convert(
        holder: BaseDataBindingHolder<CylaRaItemCustomEventBinding>,
        item: CylaRaCustomEventRoom,
        payloads: List<Any>
    ) {
        // Empty payloads mean a full bind through the base class; otherwise only recognized
        // payloads are acted on and the rest are ignored.
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads)
        } else {
            payloads.forEach {
                when (it) {
                    is CylaRaPayload.CustomEventBookStateChange -> {
                        val binding = holder.dataBinding
                        if (binding != null) {
                            // A booking change affects only the status button, so only that view
                            // is repainted.
                            bindStatus(binding.titleTV, item)
                        }
                    }
                }
            }
        }
    }

    class CustomEventRoomUserAvatarAdapter :
        CommonAdapterHelper<Pair<CylaRaCustomEventUser, String>, BaseDataBindingHolder<CylaRaItemCustomEventUserAvatarBinding>>(R.layout.audio_room_item_custom_event_user_avatar) {
        /**
         * Image for the sentinel entry: a dark circle with a white 1dp stroke that sits behind the
         * count text.
         */
        val avatarBorder = DrawableFactory.createSolidWithStroke(
            color = ColorHelper.getColor(R.color.Black_80),
            cornerRadius = DisplayUtils.dpToPx(24f).toFloat(),
            strokeColor = ColorHelper.getColor(R.color.White_100),
            strokeWidth = DisplayUtils.dpToPx(1f)
        )

        override fun convert(
            holder: BaseDataBindingHolder<CylaRaItemCustomEventUserAvatarBinding>,
            item: Pair<CylaRaCustomEventUser, String>
        ) {
            val binding = holder.dataBinding
            if (binding != null) {
                runCatching {
                    val data = item.first
                    val count = item.second
                    binding.userCountTv.apply {
                        // Clamped to 99 again here, and an unparsable string shows as "+0".
                        var cnt = count.toIntOrNull() ?: 0
                        if (cnt > 99) {
                            cnt = 99 // 限制最大显示99人
                        }
                        // Only the sentinel shows the count; real users' entries hide it even
                        // though they carry the same string.
                        this.setVisibleIf(cnt >= 0 && data.userId == "-1")
                        text = "+$cnt"
                    }
                    // "-1" marks the trailing "more users" entry
                    if (data.userId == "-1") {
                        binding.avatarIv.setImageDrawable(avatarBorder)
                    } else {
                        binding.avatarIv.loadImageWithFallback(data.avatar, null)
                    }
                }
            }
        }
    }
}
