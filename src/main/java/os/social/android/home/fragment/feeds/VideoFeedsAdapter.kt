/*
 * Shows a feed of video cards and starts or stops inline playback as items are bound, attached,
 * detached and recycled. Each item's info.localIsNeedPlay flag decides playback: a diff or a
 * notifyItemChanged leads to convert, then bindData, which calls the holder's startPlay or
 * stopPlay, and those hand the card's container to the shared VideoFeedsPlayManager instance.
 * playbackTracker is told through onItemDetached when a holder stops or leaves the window, and its
 * position callback clears the flag of the item it leaves. A scroll listener reschedules
 * scrollPlayTask whenever scrolling comes to rest. The holder's attached flag, kept by the window
 * callbacks, gates whether stopPlay does any work.
 */
package os.social.android.home.fragment.feeds

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.os.third_lib.adapter.base.MultiItemTypeAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import app.util5.DrawableFactory
import app.video.feed.FeedItemBase
import app.video.feed.VideoPlaybackController
import app.video.feed.VideoFeedItem
import app.log.AppLog
import os.social.android.databinding.VideoFeedsItemBinding
import os.social.android.home.data.FeedVideoInfo
import os.social.android.utils.AssetsUtil
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils
import os.social.android.utils.RoundOutlineProvider
import os.social.android.utils.loadImageWithOptions
import ui.util2.hideView
import ui.util2.setThrottledClickListener
import ui.util2.showView

/**
 * 视频Feed流适配器
 */
class VideoFeedsAdapter : MultiItemTypeAdapterHelper<FeedItemBase, BaseViewHolder>(null) {
    /**
     * Called with the card's info when the whole card is tapped; while null, taps do nothing.
     */
    var contentLoader: ((FeedVideoInfo) -> Unit)? = null
    /**
     * Called with the card's info when the ivCall button is tapped.
     */
    var videoLoader: ((FeedVideoInfo) -> Unit)? = null
    /**
     * Public so outside code can reach it; holders and the detach callback report positions to it,
     * and stopPlayback reads its pagerPosition.
     */
    val playbackTracker: VideoPlaybackController
    /**
     * One instance for the adapter's life, so removeCallbacks in the scroll listener can cancel
     * the run posted earlier.
     */
    private val scrollPlayTask: ScrollPlayTask

    init {
        setDiffCallback(object : DiffUtil.ItemCallback<FeedItemBase>() {
            // Identity is the member's userId alone, so two items whose members or userIds are
            // both null compare as the same item. A non-video item is never the same as anything,
            // so DiffUtil treats it as a remove plus an insert.
            override fun areItemsTheSame(oldItem: FeedItemBase, newItem: FeedItemBase): Boolean {
                if (oldItem is VideoFeedItem && newItem is VideoFeedItem) {
                    return oldItem.info.members?.userId == newItem.info.members?.userId
                }
                return false
            }

            // Non-video items are always reported as changed; for video items the equality of the
            // whole info object decides.
            override fun areContentsTheSame(oldItem: FeedItemBase, newItem: FeedItemBase): Boolean {
                if (oldItem is VideoFeedItem && newItem is VideoFeedItem) {
                    return oldItem.info == newItem.info
                }
                return false
            }

            // The payload lists every changed aspect. Example: the flag going from true to false
            // plus a new cover gives [PAYLOAD_PLAY_STATE, PAYLOAD_VIDEO_INFO]. When only other
            // fields differ it returns null, so the rebind carries no payload.
            override fun getChangePayload(oldItem: FeedItemBase, newItem: FeedItemBase): Any? {
                if (oldItem is VideoFeedItem && newItem is VideoFeedItem) {
                    val changes = mutableListOf<String>()

                    if (oldItem.info.localIsNeedPlay != newItem.info.localIsNeedPlay) {
                        changes.add(PAYLOAD_PLAY_STATE)
                    }

                    if (oldItem.info.videoUrl != newItem.info.videoUrl ||
                        oldItem.info.cover != newItem.info.cover ||
                        oldItem.info.members != newItem.info.members
                    ) {
                        changes.add(PAYLOAD_VIDEO_INFO)
                    }

                    if (changes.isNotEmpty()) {
                        return changes
                    }
                }

                return null
            }
        })

        // Built after the diff callback. The callback uses getOrNull, so an index no longer in
        // data is ignored, and it flips the flag without notifying, so that card changes only on
        // its next bind.
        playbackTracker = VideoPlaybackController().apply {
            // The item the tracker leaves is no longer the one to play.
            positionChangedCallback = { _, previous -> (data.getOrNull(previous) as? VideoFeedItem)?.info?.localIsNeedPlay = false }
        }
        scrollPlayTask = ScrollPlayTask(this)
    }

    companion object {
        private const val TAG = "tag_video_adapter"
        /**
         * Compared in onCreateDefViewHolder against the second argument to pick the video holder.
         */
        private const val VIEW_TYPE_VIDEO = 0
        /**
         * Sent by stopPlayback and produced by the diff; convert rebinds fully whatever the
         * payload holds.
         */
        private const val PAYLOAD_PLAY_STATE = "payload_play_state"
        private const val PAYLOAD_VIDEO_INFO = "payload_video_info"
    }


    /**
     * Only the value VIEW_TYPE_VIDEO gets a VideoFeedsViewHolder; any other value falls back to
     * the base helper.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, position: Int): BaseViewHolder {
        return if (position == VIEW_TYPE_VIDEO) {
            val itemView =
                VideoFeedsItemBinding.inflate(LayoutInflater.from(context), parent, false)
                    .root
            VideoFeedsViewHolder(itemView)
        } else {
            super.onCreateDefViewHolder(parent, position)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // 添加滚动监听器，在滚动停止后执行检测任务
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Removing the task on every state change means DRAGGING or SETTLING cancels a pending
            // check, and only the final IDLE posts one. Example: a fling goes settling then idle,
            // posting once, and the task runs 100 ms later unless a new drag starts first.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                AppLog.debug(TAG, "onScrollStateChanged: state=$newState")

                // 移除之前的检测任务，避免重复执行
                recyclerView.removeCallbacks(scrollPlayTask)

                // 滚动停止时延迟检查
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.postDelayed(scrollPlayTask, 100)
                }
            }
        })
    }

    @SuppressLint("UnsafeOptInUsageError")
    inner class VideoFeedsViewHolder(val rootView: View) :
        BaseDataBindingHolder<VideoFeedsItemBinding>(rootView) {

        /**
         * Set true on construction, on bind and on window attach, and false after detach and
         * recycle; stopPlay returns early while it is false.
         */
        var attached: Boolean = false
        init {
            // Clips the video container to the outline from RoundOutlineProvider, so the player
            // view inside takes that shape.
            dataBinding?.containerFL?.apply {
                clipToOutline = true
                outlineProvider = RoundOutlineProvider()
            }

            attached = true

        }

        @SuppressLint("SetTextI18n")
        fun bindData(item: VideoFeedItem) {
            val info = item.info

            AppLog.debug(TAG, "bindData ${info.members?.nickname}")
            attached = true
            val currentTime = System.currentTimeMillis()
            val binding = dataBinding ?: return

            binding.apply {
                // The cover is reloaded on every bind, and every rebind is a full bind, so a cover
                // change is always picked up.
                info.cover.let {
                    ivCover.loadImageWithOptions(
                        imageUrl = it
                    )
                }

                val user = info.members
                user?.let {
                    titleTV.text = it.nickname
                    if (it.online) {
                        binding.dividerView.showView()
                    } else {
                        binding.dividerView.hideView()
                    }
                    // Takes the first calling-code entry whose regionCode equals registerCC; with
                    // no match or a null list the chip is hidden. Example: age 25 gives the
                    // entry's flag followed by " ·25".
                    val d = AssetsUtil.loadCallingCodes()?.firstOrNull { call ->
                        call.regionCode == it.registerCC
                    }
                    if (d != null) {
                        tvCountry.visibility = View.VISIBLE
                        tvCountry.text = d.regionFlag + " ·" + it.age
                        tvCountry.background = DrawableFactory.createSolid(
                            DisplayUtils.dpToPx(9f).toFloat(),
                            ResourceUtils.parseColorSafe("#8C000000")
                        )
                    } else {
                        tvCountry.visibility = View.GONE
                    }
                } ?: run {
                    titleTV.text = ""
                    binding.dividerView.hideView()
                    tvCountry.visibility = View.GONE
                }

                // Listeners are set on every bind so they capture the current item's info rather
                // than that of an earlier item shown in this view.
                binding.ivCall.setThrottledClickListener {
                    videoLoader?.invoke(info)
                }

                binding.root.setThrottledClickListener {
                    contentLoader?.invoke(info)
                }

                // The flag is checked on every bind, so flipping it and notifying the item is how
                // playback is started or stopped.
                if (info.localIsNeedPlay) {
                    if (!attached) {
                        AppLog.warn(TAG, "view not attached, ignore update startPlay ${info.members?.nickname}")
                        return
                    }
                    startPlay(item)
                } else {
                    stopPlay("bindData")
                }
            }

        }

        /**
         * Acts only when the holder has a position, the URL is non-empty and the flag is still
         * set; otherwise nothing changes. The container becomes visible at alpha 0 with the cover
         * still shown, and FeedPlayerListener receives this holder and item for the player's
         * callbacks.
         */
        fun startPlay(item: VideoFeedItem) {
            val pos = feedPosition()
            val binding = dataBinding ?: return
            binding.apply {
                if (pos != -1 && item.info.videoUrl.isNotEmpty() && item.info.localIsNeedPlay) {
                    containerFL.alpha = 0f
                    containerFL.visibility = View.VISIBLE
                    ivCover.visibility = View.VISIBLE
                    VideoFeedsPlayManager.getInstance().startPlay(
                        pos,
                        containerFL,
                        item.info.videoUrl,
                        2,
                        0f,
                        FeedPlayerListener(this@VideoFeedsViewHolder, item),
                    )

                }
            }
        }

        /**
         * Returns null when the holder has no position, the position is past the end of data, or
         * the entry there is not a VideoFeedItem.
         */
        fun getItem(): VideoFeedItem? {
            return feedPosition().let { position ->
                if (position != -1 && position < data.size) {
                    data[position] as? VideoFeedItem
                } else {
                    null
                }
            }
        }

        // 当前在适配器中的位置，无效时返回 -1
        fun feedPosition(): Int {
            // absoluteAdapterPosition is RecyclerView.NO_POSITION (-1) while unbound or pending
            // removal; any negative value maps to -1.
            val absoluteAdapterPosition = absoluteAdapterPosition
            if (absoluteAdapterPosition >= 0) {
                return absoluteAdapterPosition
            }
            return -1
        }

        /**
         * While detached it returns before touching the player or the views. With a valid position
         * it stops that position in the play manager and reports it to playbackTracker; in every
         * attached case the container is hidden and the cover shown.
         */
        @SuppressLint("UnsafeOptInUsageError")
        fun stopPlay(from: String) {
            // may be switch to return position -1
            val position = feedPosition()
            if (!attached) {
                AppLog.warn(TAG, "stopPlay [from = $from] ${getItem()?.info?.members?.nickname} position =$position ignore 1")
                return
            }
            if (position != -1) {
                AppLog.warn(TAG, "stopPlay [from = $from] ${getItem()?.info?.members?.nickname} position =$position ok")
                VideoFeedsPlayManager.getInstance().stopPlay(position)
                playbackTracker.onItemDetached(position, this@VideoFeedsAdapter)
            } else {
                AppLog.warn(TAG, "stopPlay [from = $from] ${getItem()?.info?.members?.nickname} position =$position ignore 2")
            }
            dataBinding?.apply {
                containerFL.visibility = View.GONE
                ivCover.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Clears the flag at the tracker's position and notifies with PAYLOAD_PLAY_STATE, so the bound
     * holder rebinds and stops, then stops every player. If that entry is not a VideoFeedItem the
     * method returns before stopAll; an out-of-range pagerPosition throws, and the catch only logs
     * it, which also skips stopAll.
     */
    fun stopPlayback() {
        try {
            if (!hasEmptyView()) {
                val pos = playbackTracker.pagerPosition
                if (pos != -1) {
                    val item = data[pos] as? VideoFeedItem ?: return
                    if (item.info.localIsNeedPlay) {
                        item.info.localIsNeedPlay = false
                        notifyItemChanged(pos, PAYLOAD_PLAY_STATE)
                    }
                }

                val vp = VideoFeedsPlayManager.getInstance()
                vp.stopAll()
            }
        } catch (e: Throwable) {
            AppLog.errorWithThrowable(TAG, "stop error ", e)
        }
    }

    /**
     * The position comes from getItemPosition(item) rather than from the holder. stopPlay must run
     * before attached is cleared, since it would otherwise return early and leave the player
     * running.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is VideoFeedsViewHolder) {
            holder.getItem()?.let { item ->
                val position = getItemPosition(item)
                if (position != -1 && position < getItemCount()) {
                    playbackTracker.onItemDetached(position, this)
                }
            }
            AppLog.debug(TAG, "onViewDetached ${holder.getItem()?.info?.members?.nickname}")
            holder.stopPlay("onViewDetached")
            holder.attached = false
        }
    }

    /**
     * After a normal detach, attached is already false, so both stopPlay and the clearing are
     * skipped here. They only do work when a view is recycled while still marked attached.
     * removeAllViews drops whatever child the player put in the container.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        if (holder is VideoFeedsViewHolder) {
            AppLog.debug(TAG, "onViewRecycled ${holder.getItem()?.info?.members?.nickname}")
            holder.stopPlay("onViewRecycled")
            val position = holder.feedPosition()
            if (!holder.attached) {
                AppLog.warn(TAG, "view not attached, ignore update clearVideoView ${holder.getItem()?.info?.members?.nickname} position =$position")
            } else {
                holder.dataBinding?.let { binding ->
                    binding.containerFL.run {
                        if (childCount >= 1) {
                            removeAllViews()
                        }
                        alpha = 0f
                    }
                    binding.ivCover.visibility = View.VISIBLE
                }
            }
            holder.attached = false
        }

    }


    /**
     * Non-video holders and items are left untouched.
     */
    override fun convert(holder: BaseViewHolder, item: FeedItemBase) {
        when (holder) {
            is VideoFeedsViewHolder -> {
                when (item) {
                    is VideoFeedItem -> {
                        holder.bindData(item)
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Both branches run a full bindData, so the payload strings from getChangePayload or
     * stopPlayback don't narrow what is redrawn.
     */
    override fun convert(holder: BaseViewHolder, item: FeedItemBase, payloads: List<Any>) {
        when (holder) {
            is VideoFeedsViewHolder -> {
                when (item) {
                    is VideoFeedItem -> {
                        if (payloads.isEmpty()) {
                            holder.bindData(item)
                        } else {
                            holder.bindData(item)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Re-arms the holder after a detach so later stopPlay calls take effect again.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is VideoFeedsViewHolder) {
            holder.attached = true
            AppLog.debug(TAG, "onViewAttached ${holder.getItem()?.info?.members?.nickname}")
        }

    }
}
