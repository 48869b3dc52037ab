/*
 * Binds a mixed home list of room rows, a promotional banner carousel, section titles, a ranking
 * carousel and compact break-room rows. onCreateDefViewHolder picks the holder class and layout by
 * view type, and convert fills that holder based on the wrapper's itemType. Each branch of convert
 * casts the holder and the item to its expected pair and does nothing if either cast fails, so a
 * type code must map to the same holder in both methods. Taps on room rows go to
 * profileClickListener, banner events go to bannerListener, and bannerView keeps the last banner
 * carousel bound with more than one page.
 */
package os.social.android.main.adapter

import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.os.third_lib.adapter.base.MultiItemTypeAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import listener.BannerEventListener
import os.social.android.R
import os.social.android.databinding.CylaRaItemBannerBinding
import os.social.android.databinding.CylaRaItemBinding
import os.social.android.databinding.CylaRaItemBreakRoomBinding
import os.social.android.databinding.CylaRaItemRankBinding
import os.social.android.databinding.CylaRaItemTitleBinding
import os.social.android.request.data.cylara.CylaRaProfile
import os.social.android.request.data.cylara.RoomRankInfo
import app.ui.listeners.LambdaDispatcher
import app.sessionui.TaskDispatcher
import os.social.android.utils.DisplayUtils
import app.util5.loadImage
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import app.sessionui.ItemWrapper
import app.sessionui.BannerItem
import app.sessionui.CylaRaProfileItem
import app.sessionui.CylaRaDataItem
import app.sessionui.RoomRankListItem
import app.sessionui.StringItem
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf

/**
 * Type codes used by both methods: 0 is a normal room, 1 is the banner, 2 is a title, 3 is a break
 * room and 4 is the ranking carousel; any other code falls back to the base helper.
 */
class CylaRaAdapter : MultiItemTypeAdapterHelper<ItemWrapper<*>, BaseViewHolder>(null) {
    /**
     * Set during a banner bind only when that banner has more than one entry; it stays null until
     * then and is never cleared here.
     */
    var bannerView: Banner<*, *>? = null
    /**
     * Receives the id and skipUrl of a banner entry, both when a banner row is bound and when an
     * entry is tapped.
     */
    var bannerListener: BannerEventListener? = null
    /**
     * Called with the room profile when a normal room row (type 0) or a break-room row (type 3) is
     * tapped.
     */
    var profileClickListener: ((CylaRaProfile) -> Unit)? = null

    /** Appends rows built as plain items; each must be a room item. */
    @Suppress("UNCHECKED_CAST")
    fun addData(items: ArrayList<Any>) = addData(items as Collection<ItemWrapper<*>>)

    /**
     * Every view property is set on each bind, in both its visible and its hidden state, because
     * RecyclerView reuses holders and state from an earlier row would otherwise remain.
     */
    override fun convert(holder: BaseViewHolder, item: ItemWrapper<*>) {
        when (item.itemType) {
            // normal room
            0 -> {
                // A mismatched holder or item makes this branch bind nothing and leaves the row
                // showing whatever it held before.
                val normalVH = holder as? NormalViewHolder
                normalVH?.let {
                    val roomData = item as? CylaRaDataItem
                    roomData?.profile?.let { room ->
                        normalVH.dataBinding?.let { viewBinding ->
                            val binding = viewBinding as CylaRaItemBinding
                            // ui 控件
                            with(binding) {
                                //room's cover
                                ivCover.loadImage(room.cover)
                                //room tag icon
                                tagIv.setVisibleIf(room.icons?.firstOrNull()?.icon?.isNotEmpty())
                                // With no first icon, the tag is hidden and loadImage gets null.
                                tagIv.loadImage(room.icons?.firstOrNull()?.icon)

                                //online member count
                                if (room.userCount > 2) {
                                    // Two avatars are drawn, so the badge counts only the rest;
                                    // for example, userCount 5 shows "+3".
                                    tvCount.text = "+".plus(room.userCount - 2)
                                } else {
                                    // Counts of 2 or fewer show the empty string resource instead
                                    // of a badge.
                                    tvCount.text = holder.itemView.context.getString(R.string.empty)
                                }
                                // people avatar group
                                groupCount.visibility = View.GONE
                                // Both avatars are reset to visible first so each case below only
                                // hides what it does not need.
                                ivAvatar1.visibility = View.VISIBLE
                                ivAvatar2.visibility = View.VISIBLE
                                when {
                                    // userCount 5 shows both avatars and the count group; 2 shows
                                    // both avatars without the group; 1 shows only the first
                                    // avatar; 0 or a negative count hides all three.
                                    room.userCount > 2 -> {
                                        // getOrNull keeps a members list shorter than userCount
                                        // from throwing; a missing entry loads null.
                                        binding.ivAvatar1.loadImage(room.members?.getOrNull(0)?.avatar)
                                        binding.ivAvatar2.loadImage(room.members?.getOrNull(1)?.avatar)
                                        binding.groupCount.visibility = View.VISIBLE
                                    }
                                    room.userCount == 2 -> {
                                        binding.ivAvatar1.loadImage(room.members?.getOrNull(0)?.avatar)
                                        binding.ivAvatar2.loadImage(room.members?.getOrNull(1)?.avatar)
                                        binding.groupCount.visibility = View.GONE
                                    }
                                    room.userCount == 1 -> {
                                        binding.ivAvatar1.loadImage(room.members?.getOrNull(0)?.avatar)
                                        binding.groupCount.visibility = View.GONE
                                        binding.ivAvatar2.visibility = View.GONE
                                    }
                                    else -> {
                                        binding.groupCount.visibility = View.GONE
                                        binding.ivAvatar2.visibility = View.GONE
                                        binding.ivAvatar1.visibility = View.GONE
                                    }
                                }
                                //room name
                                var decodeName = Base64.decode(room.countryEmoji, Base64.DEFAULT)
                                // countryEmoji is Base64 text; the decoded UTF-8 bytes become a
                                // prefix, separated by a space from the room name.
                                val roomName = String(decodeName, Charsets.UTF_8) + " " + room.name
                                binding.tvRoomName.text = roomName
                                //top label
                                binding.tvType.text = room.labels.name
                                binding.ivType.loadImage(room.labels.icon)
                                //home page don't show these information if this is game room.
                                clType.visibility = if (room.isGame) View.GONE else View.VISIBLE
                                //The user whether or not playing the game.
                                ivGameState.visibility =
                                    if (room.gameInfo == null || room.gameInfo!!.gameStatus.isNullOrEmpty())
                                        // The game-state icon shows only when gameInfo exists and
                                        // its gameStatus is non-empty.
                                        View.GONE else View.VISIBLE
                                ivGameState.loadImage(room.gameInfo?.gameStatus)

                                // show password lock tip icon
                                passwordLockIv.setVisibleIf(room.isPasswordLocked)
                            }
                        }
                        // The listener is read at tap time, so it can be set or replaced after
                        // rows are bound.
                        holder.itemView.setThrottledClickListener { profileClickListener?.invoke(room) }
                    }
                }
            }
            // banner
            1 -> {
                // Both the holder and the item must match; otherwise the banner row is left
                // unbound.
                if (holder is CylaRaBannerViewHolder && item is BannerItem) {
                    val bannerInfo = item.banner
                    val banner = holder.dataBinding?.bannerView
                    banner?.let {
                        // Each bind reports the first entry to the listener. This line and the
                        // click handler below read list[0], so bannerInfo.list must hold at least
                        // one entry.
                        bannerListener?.onBannerEvent(bannerInfo.list[0].id, bannerInfo.list[0].skipUrl)
                        banner.setOnBannerListener { clickInfo, _ ->
                            bannerListener?.onBannerEvent(bannerInfo.list[0].id, bannerInfo.list[0].skipUrl)
                        }
                        //static delay 4s
                        it.setLoopTime(4 * 1000L)
                        // A new BannerAdapter is created and set on every bind, so entry taps
                        // always report the entry tapped through onItemClick.
                        val adapter = BannerAdapter(false, 0)
                        adapter.onItemClick = { info ->
                            bannerListener?.onBannerEvent(info.id, info.skipUrl)
                        }
                        // The adapter is set before setDatas so the data goes to the adapter that
                        // was just installed.
                        banner.setAdapter(adapter)
                        banner.setDatas(bannerInfo.list)
                        banner.addOnPageChangeListener(TaskDispatcher(0, this@CylaRaAdapter, bannerInfo))
                        //Indicator configuration.
                        if (bannerInfo.list.size > 1) {
                            // Only a multi-page banner is exposed through bannerView and gets a
                            // styled indicator.
                            this@CylaRaAdapter.bannerView = banner
                            holder.dataBinding?.circleIndicator?.let { indicator ->
                                banner.setIndicator(indicator, false)
                            }
                            // The indicator margins are 4dp on the left, top and right and 2dp at
                            // the bottom, converted to pixels.
                            val left = DisplayUtils.dpToPx(4f)
                            val right = DisplayUtils.dpToPx(4f)
                            val top = DisplayUtils.dpToPx(4f)
                            val bottom = DisplayUtils.dpToPx(2f)
                            banner.setIndicatorMargins(IndicatorConfig.Margins(left, top, right, bottom))
                            val normalColor = ContextCompat.getColor(banner.context, R.color.White_35)
                            banner.setIndicatorNormalColor(normalColor)
                            val selectColor = ContextCompat.getColor(banner.context, R.color.White_100)
                            banner.setIndicatorSelectedColor(selectColor)
                        } else {
                            // A single entry needs no page indicator, so its layout is hidden.
                            holder.dataBinding?.circleIndicatorLayout?.visibility = View.GONE
                        }
                    }
                }
            }
            // title
            2 -> {
                val titleVH = holder as? CylaRaTitleViewHolder
                titleVH?.let {
                    val titleData = item as? StringItem
                    titleData?.let {
                        // The title row shows only the item's text.
                        titleVH.dataBinding?.titleText?.text = titleData.text
                    }
                }
            }
            // rank
            4 -> {
                val leaderVH = holder as? RankViewHolder
                leaderVH?.let {
                    val leaderData = item as? RoomRankListItem
                    leaderData?.let {
                        // A null rankList leaves the rank row untouched.
                        leaderData.rankList?.let { rankList ->
                            leaderVH.dataBinding?.let { binding ->
                                for ((index, rank) in rankList.withIndex()) {
                                    // Only the first two ranks set the headline and the current
                                    // and next backgrounds; later ranks still reach the carousel
                                    // adapter below.
                                    when (index) {
                                        0 -> {
                                            RankViewHolder.bindRankTitle(binding, rank)
                                            binding.currentBg.loadImage(rank.background)
                                        }
                                        1 -> {
                                            binding.nextBg.loadImage(rank.background)
                                        }
                                    }
                                }
                                binding.groupBanner.let {
                                    val adapter = it.adapter
                                    val roomAdapter = leaderVH.adapter
                                    // The holder's adapter is attached only once, so rebinding
                                    // replaces its data instead of creating a new adapter.
                                    if (adapter == null) {
                                        it.setAdapter(roomAdapter)
                                    }
                                    roomAdapter.setDatas(rankList)
                                    // The carousel opens at position 1 without animation.
                                    it.setCurrentItem(1, false)
                                    // Swiping is turned off, so the carousel changes pages only
                                    // under code control. viewPager2 must be non-null here or the
                                    // !! throws.
                                    it.viewPager2!!.setUserInputEnabled(false)
                                    it.addOnPageChangeListener(TaskDispatcher(1, leaderVH, binding))
                                    // A tap on a ranking card opens its ranking page.
                                    it.setOnBannerListener { data, _ ->
                                        (data as? RoomRankInfo)?.let(LambdaDispatcher(binding, 6))
                                    }
                                    // A tap on a card inside the adapter is passed to the same
                                    // LambdaDispatcher(binding, 6) as the carousel's own banner
                                    // listener above.
                                    roomAdapter.onItemClick = { rank -> LambdaDispatcher(binding, 6)(rank) }
                                }
                            }
                        }
                    }
                }
            }
            // break room
            3 -> {
                val brokenRoomVH = holder as? CylaRaBreakRoomViewHolder
                brokenRoomVH?.let {
                    val brokenRoomData = item as? CylaRaProfileItem
                    brokenRoomData?.let {
                        val profile = brokenRoomData.profile
                        brokenRoomVH.dataBinding?.let { binding ->
                            binding.ivAvatar.loadImage(profile.cover)
                            // The badge appears only when the first icon's URL is non-empty.
                            binding.ivBadge.setVisibleIf(profile.icons?.firstOrNull()?.icon?.isNotEmpty())
                            binding.ivBadge.loadImage(profile.icons?.firstOrNull()?.icon)
                            binding.ivIcon.visibility =
                                if (profile.gameInfo?.smallGameStatus.isNullOrEmpty()) View.GONE else View.VISIBLE
                            binding.ivIcon.loadImage(profile.gameInfo?.smallGameStatus)
                            val decodeName = Base64.decode(profile.countryEmoji, Base64.DEFAULT)
                            // The name uses the same Base64 country prefix as the normal room row.
                            val roomName = String(decodeName, Charsets.UTF_8) + " " + profile.name
                            binding.tvName.text = roomName
                        }
                        holder.itemView.setThrottledClickListener { profileClickListener?.invoke(profile) }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        // Delegating here keeps a single type switch for every holder creation path.
        return onCreateDefViewHolder(parent, viewType)
    }

    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        // Each layout is inflated with attachToRoot false because RecyclerView attaches the row
        // itself, and the holder receives only the root view.
        return when (viewType) {
            0 -> {
                NormalViewHolder(
                    DataBindingUtil.inflate<CylaRaItemBinding>
                        (
                        LayoutInflater.from(context),
                        R.layout.audio_room_item,
                        parent,
                        false,
                    )
                        .let { binding ->
                            binding.root
                        }
                )
            }
            1 -> {
                CylaRaBannerViewHolder(
                    DataBindingUtil.inflate<CylaRaItemBannerBinding>
                        (LayoutInflater.from(context), R.layout.audio_room_item_banner, parent, false)
                        .let { banner -> banner.root }
                )
            }
            2 -> {
                CylaRaTitleViewHolder(
                    DataBindingUtil.inflate<CylaRaItemTitleBinding>
                        (LayoutInflater.from(context), R.layout.audio_room_item_title, parent, false)
                        .let { title -> title.root }
                )
            }
            4 -> {
                RankViewHolder(
                    DataBindingUtil.inflate<CylaRaItemRankBinding>
                        (LayoutInflater.from(context), R.layout.audio_room_item_rank, parent, false)
                        .let { leader -> leader.root }
                )
            }
            3 -> {
                CylaRaBreakRoomViewHolder(
                    DataBindingUtil.inflate<CylaRaItemBreakRoomBinding>
                        (LayoutInflater.from(context), R.layout.audio_room_item_break_room, parent, false)
                        .let { brokenRoom -> brokenRoom.root }
                )
            }
            else -> {
                // Type codes not listed here are handled by the base helper.
                super.onCreateDefViewHolder(parent, viewType)
            }
        }
    }

}
