/*
 * Feeds the publish screen's grid from one list of beans whose localType picks the row: 0 an
 * image, 1 a video, 20 the tile that opens the picker. New picks go in through addMediaItems,
 * capped at 9 media, and after each change a posted check adds or drops the tile at index 0.
 * Binding wires the remove, preview and pick taps back to the activity. The activity must be set
 * before the first row is created.
 */
package os.social.android.moments.publish

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.UiThread
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ui.util2.setThrottledClickListener
import kotlin.math.min
import app.family.callbacks.ClickAction
import app.log.AppLog
import os.social.android.databinding.MomentsPublishImageItemBinding
import os.social.android.databinding.MomentsPublishSelectItemBinding
import os.social.android.databinding.MomentsPublishVideoItemBinding
import os.social.android.ext.launchGlobalUI
import os.social.android.home.fragment.feeds.VideoFeedsPlayManager
import os.social.android.moments.bean.MomentsMediaPublishItemBean
import os.social.android.utils.GlideImageUtils

class MomentsPublishAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var activity: MomentsPublishActivity

    /**
     * The send listener also reads this list, in order, skipping the tile. Every change here must
     * be followed by the matching notify call, or the list and the view fall out of step.
     */
    val items = ArrayList<MomentsMediaPublishItemBean>()

    @UiThread
    fun addMediaItems(list: ArrayList<MomentsMediaPublishItemBean>, isFull: Boolean) {
        // Any throw inside is caught. The tile check runs on success and on failure alike, and a
        // failure only prints its stack trace.
        runCatching {
            with(items) {
                val oldSize = size
                when {
                    isFull -> {
                        clear()
                        notifyItemRangeRemoved(0, oldSize)
                    }
                }
                // Read after a possible clear, so the inserted rows are reported from the real end
                // of the list.
                val newSize = size
                when {
                    list.isNotEmpty() -> {
                        val take = countMediaItems()
                        // Only the room left under 9 media is taken: with 7 already picked and 4
                        // offered, 9-7=2, so the first 2 are added and the other 2 are dropped.
                        val min = min(list.size, 9-take)
                        addAll(list.subList(0, min))
                        notifyItemRangeInserted(newSize, min)
                    }
                }
            }
        }.onSuccess {
            checkAddHolderItemStatus()
        }.onFailure {
            checkAddHolderItemStatus()
            it.printStackTrace()
        }
    }

    // Keeps the select item at the head while there is no video and fewer than 9 media items.
    private fun checkAddHolderItemStatus() {
        // Posted rather than run inline, so it sees the list after the caller's change. Branches
        // are tried in order, so a video anywhere in the list blocks every tile change below.
        launchGlobalUI {
            when {
                items.any { it.localType == 1 } -> {}
                // Reading items[0] holds here because 9 counted media mean the list is not empty;
                // with the tile at 0 and 9 media, the tile is taken out.
                countMediaItems() >= 9 -> if (items[0].localType == 20) {
                    items.removeAt(0)
                    notifyItemRemoved(0)
                }
                items.isEmpty() -> addSelectItem()
                // A non-empty list whose head is a pick gets the tile put back in front of it.
                items[0].localType != 20 -> addSelectItem()
            }
        }
    }

    /**
     * Counts picks only: the tile (20) and any other type are left out, so a list holding the tile
     * plus 3 images gives 3.
     */
    fun countMediaItems(): Int {
        var count = 0
        items.forEach {
            if (it.localType == 0 || it.localType == 1) {
                count++
            }
        }
        return count
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The localType returned here is the view type that onCreateViewHolder switches on.
        return if (items.isNullOrEmpty()) 0 else items[position].localType
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (items.isNullOrEmpty()) return
        val item = items[position]
        when (item.localType) {
            0 -> {
                // The cast holds because onCreateViewHolder builds an image holder for view type
                // 0.
                val holder = viewHolder as MomentsPublishImageHolder
                AppLog.debug("tag_moments", "select Moments image item = $item")
                val binding = holder.binding
                if (!item.imageUrl.isNullOrEmpty()) {
                    binding.ivImage.isVisible = true
                    GlideImageUtils.loadCenterCropImage(binding.ivImage, item.imageUrl)
                } else {
                    binding.ivImage.isVisible = false
                }
                // Listeners are set again on each bind, so a recycled row acts on the item it now
                // shows.
                binding.ivRemoved.setThrottledClickListener { _ ->
                    holder.activity.removeMediaItem(item)
                }
                binding.ivImage.setThrottledClickListener { _ ->
                    holder.doJump(item)
                }
            }
            1 -> {
                val holder = viewHolder as MomentsPublishVideoHolder
                AppLog.debug("tag_moments", "select Moments video item = $item")
                val binding = holder.binding
                if (!item.imageUrl.isNullOrEmpty()) {
                    binding.ivImage.isVisible = true
                    GlideImageUtils.loadCenterCropImage(binding.ivImage, item.imageUrl)
                } else {
                    binding.ivImage.isVisible = false
                }
                binding.ivRemoved.setThrottledClickListener { _ ->
                    holder.activity.removeMediaItem(item)
                }
                // The player's frame lies over the cover and under the play mark: a tap plays the
                // picked video there, the next stops it.
                binding.frameContainer.setThrottledClickListener { ClickAction(12, holder, item)(it) }
            }
            20 -> {
                val holder = viewHolder as MomentsPhotoSelectHolder
                AppLog.debug("tag_moments", "select Moments photo ")
                val binding = holder.binding
                binding.selectBackground.setOnClickListener {
                    holder.activity.selectMedia()
                }
            }
            else -> {}
        }
    }

    /**
     * Types other than 1 and 20, 0 included, get the image layout, so an unexpected type still
     * builds a row. Each holder takes the adapter's activity, and reading that lateinit property
     * throws if it was never set.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = MomentsPublishVideoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MomentsPublishVideoHolder(binding.root).apply {
                    this.binding = binding
                    activity = this@MomentsPublishAdapter.activity
                }
            }
            20 -> {
                val binding = MomentsPublishSelectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MomentsPhotoSelectHolder(binding.root).apply {
                    this.binding = binding
                    activity = this@MomentsPublishAdapter.activity
                }
            }
            else -> {
                val binding = MomentsPublishImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MomentsPublishImageHolder(binding.root).apply {
                    this.binding = binding
                    activity = this@MomentsPublishAdapter.activity
                }
            }
        }
    }

    /**
     * When a video row leaves the window, the shared player is stopped, whatever it was playing.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is MomentsPublishVideoHolder) {
            VideoFeedsPlayManager.getInstance().stopPlay(0)
        }
    }

    /**
     * Builds an empty bean marked 20 and puts it at index 0, which shifts every pick down one
     * position.
     */
    private fun addSelectItem() {
        MomentsMediaPublishItemBean()
            .also {
                it.localType = 20
            }.run {
                items.add(0, this)
                notifyItemInserted(0)
            }
    }

}
