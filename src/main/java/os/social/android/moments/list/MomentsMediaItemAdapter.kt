/*
 * Adapter for the media grid inside one moments row. Each MomentsMediaItemBean's localType picks
 * the cell: 1 builds a video cell, and any other value builds an image cell. Views are inflated
 * and their bindings assembled by hand, failing with a NullPointerException that names the first
 * missing child id. Binding sizes each cell to the bean's container size, rounds its corners and
 * attaches click listeners. Images then load through Glide, while video holders finish in their
 * own bind. Items arrive through appendItems, and detaching a video cell cancels its first-frame
 * job and stops playback.
 */
package os.social.android.moments.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.cancel
import os.social.android.R
import os.social.android.databinding.MomentsListItemImageBinding
import os.social.android.databinding.MomentsListItemVideoBinding
import os.social.android.home.fragment.feeds.VideoFeedsPlayManager
import os.social.android.moments.bean.MomentsMediaItemBean
import os.social.android.utils.DisplayUtils
import app.sessionui.ListClickListener
import app.sessionui.MultiActionClickListener
import ui.util2.clipToRoundOutline
import ui.util2.setViewSize

class MomentsMediaItemAdapter(val listener: MomentsListAdapter.ItemActionListener) : RecyclerView.Adapter<ViewHolder>() {

    val items: ArrayList<MomentsMediaItemBean> = ArrayList()
    /**
     * Built once per adapter, on the first holder creation, and the same RequestOptions is shared
     * by every holder. It shows a placeholder while loading and an error drawable on failure, and
     * caches both the source and the transformed images on disk.
     */
    val lazyProvider = kotlin.lazy {
        RequestOptions().placeholder(R.drawable.center_crop_image_placeholder)
            .error(R.drawable.image_failed).diskCacheStrategy(DiskCacheStrategy.ALL)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].localType
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val listener = listener
        if (viewType == 1) {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.moments_list_item_video, viewGroup, false)
            val rootLayout = view as ConstraintLayout
            // id always names the child currently being looked up, so the exception reports the
            // first one missing. For example, a layout lacking ivPlay throws with the resource
            // name of R.id.ivPlay.
            var id = R.id.ivImage
            val ivImage = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
            if (ivImage != null) {
                id = R.id.ivPlay
                val ivPlay = ViewBindings.findChildViewById<ImageView>(view, id)
                if (ivPlay != null) {
                    id = R.id.playerContainer
                    val playerContainer = ViewBindings.findChildViewById<FrameLayout>(view, id)
                    if (playerContainer != null) {
                        id = R.id.viewFake
                        val viewFake = ViewBindings.findChildViewById<View>(view, id)
                        if (viewFake != null) {
                            // The root ConstraintLayout is passed for the first two constructor
                            // parameters of the binding.
                            val v = MomentsListItemVideoBinding(
                                rootLayout,
                                rootLayout,
                                ivImage,
                                ivPlay,
                                playerContainer,
                                viewFake
                            )
                            return VideoItemViewHolder(v, listener, lazyProvider.value)
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        } else {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.moments_list_item_image, viewGroup, false)
            val rootLayout = view as ConstraintLayout
            val id = R.id.ivImage
            val ivImage = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
            if (ivImage == null) {
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            val v = MomentsListItemImageBinding(rootLayout, rootLayout, ivImage)
            return ImageItemViewHolder(v, listener, lazyProvider.value)
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val bean = items[position]
        if (viewHolder is ImageItemViewHolder) {
            val itemHolder = viewHolder
            val binding = itemHolder.binding
            // The cell takes its width and height from values already computed on the bean, not
            // from the grid.
            binding.imageView.setViewSize(bean.localContainerWidth,
                bean.localContainerHeight)
            // 圆角
            val v = binding.imageView
            // The 16dp radius is converted to pixels on each bind, so it follows the current
            // display density.
            val radius = DisplayUtils.dpToPx(16f).toFloat()
            v.clipToRoundOutline(radius)
            // The image and its surrounding layout get separate listeners, each carrying the bean
            // and the holder.
            val imageClickListener = MultiActionClickListener(5, bean, viewHolder)
            v.setOnClickListener(imageClickListener)
            val contentClickListener = ListClickListener(7, bean, viewHolder)
            binding.contentLayout.setOnClickListener(contentClickListener)

            // 加载图片
            Glide.with(v).load(bean.url).apply(itemHolder.requestOptions).centerCrop().into(v)
        } else if (viewHolder is VideoItemViewHolder) {
            val itemHolder = viewHolder
            val binding = itemHolder.binding
            // The divider, cover and video container all get the same size, so they stack exactly
            // over one another.
            binding.divider.setViewSize(bean.localContainerWidth,
                bean.localContainerHeight)
            binding.coverImage.setViewSize(bean.localContainerWidth,
                bean.localContainerHeight)
            binding.videoContainer.setViewSize(bean.localContainerWidth,
                bean.localContainerHeight)
            val radius = DisplayUtils.dpToPx(16f).toFloat()
            binding.videoContainer.clipToRoundOutline(radius)
            binding.divider.clipToRoundOutline(radius)
            binding.coverImage.clipToRoundOutline(radius)
            // One listener from the holder serves both the cover and the video container.
            val fullScreenClickListener = itemHolder.ItemClickListener(bean)
            val contentClickListener = ListClickListener(8, bean, viewHolder)
            binding.contentLayout.setOnClickListener(contentClickListener)
            binding.coverImage.setOnClickListener(fullScreenClickListener)
            binding.videoContainer.setOnClickListener(fullScreenClickListener)
            // The holder's own bind runs last, after sizes and outlines are already in place.
            itemHolder.bind(bean)
        }
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is VideoItemViewHolder) {
            // Cancelling and nulling the first-frame job means a late result cannot reach a
            // detached cell. stopPlay(0) then runs for any video cell that leaves the window.
            holder.firstFrameJob?.cancel()
            holder.firstFrameJob = null
            VideoFeedsPlayManager.getInstance().stopPlay(0)
        }
    }

    companion object {
        /**
         * An empty list returns without notifying. Otherwise the new items go after the existing
         * ones and only that range is notified. For example, 2 existing items plus 3 new ones
         * notify an insert at position 2 with count 3.
         */
        fun appendItems(adapter: MomentsMediaItemAdapter, dataList: ArrayList<MomentsMediaItemBean>) {
            if (dataList.isEmpty()) {
                return
            }
            val items: ArrayList<MomentsMediaItemBean> =
                adapter.items
            val oldSize = items.size
            items.addAll(dataList)
            adapter.notifyItemRangeInserted(oldSize, dataList.size)
        }
    }
}
