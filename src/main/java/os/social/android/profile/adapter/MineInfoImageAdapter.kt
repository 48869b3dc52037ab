/*
 * Shows the user's profile photos as a grid of at most five cells, with a trailing add cell while
 * there are fewer than five URLs. Each cell hands its events to whichever callback the host has
 * set: the add cell and long presses call previewListener, taps on a photo call imageClickListener
 * with its index, and the delete icon calls deleteListener with that photo's URL.
 */
package os.social.android.profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import os.social.android.R
import os.social.android.databinding.ItemUserInfoImageBinding
import os.social.android.utils.GlideImageUtils
import app.profile.ProfileEditHandler
import ui.util2.setThrottledClickListener

open class MineInfoImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var imageUrls: List<String> = emptyList()
    var previewListener: (() -> Unit)? = null
    var deleteListener: ProfileEditHandler? = null
    var imageClickListener: ((Int) -> Unit)? = null


    final override fun getItemCount(): Int {
        // Three URLs give four cells, the fourth being the add cell. Five or more give five cells
        // with no add cell, so any URL past index 4 is never shown.
        return if (imageUrls.size >= 5) 5 else imageUrls.size + 1
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: ItemUserInfoImageBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_user_info_image, parent, false)

        return MineInfoImageViewHolder(binding.root)
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as MineInfoImageViewHolder).dataBinding
        binding?.run {

            // Index of the last cell, for example 3 when three URLs are shown.
            val addPosition = itemCount - 1
            val deleteIcon = this.deleteIcon
            val photoImage = image

            // The size check stops the fifth photo from being drawn as the add cell when exactly
            // five URLs fill all five cells.
            if (position == addPosition && imageUrls.size < 5) { // 添加按钮
                photoImage.setImageResource(R.drawable.ic_profile_photo_add)
                photoImage.scaleType = ImageView.ScaleType.CENTER
                photoImage.setThrottledClickListener {
                    previewListener?.invoke()
                }
                deleteIcon.visibility = View.GONE
            } else {
                photoImage.scaleType = ImageView.ScaleType.CENTER_CROP
                GlideImageUtils.loadCenterCropImage(photoImage, imageUrls[position])

                photoImage.setThrottledClickListener {
                    imageClickListener?.invoke(position)
                }

                // A long press on a photo opens the same flow as the add cell and returns true to
                // consume the event.
                photoImage.setOnLongClickListener { view ->
                    previewListener?.invoke()
                    true
                }
                deleteIcon.visibility = View.VISIBLE
            }

            // Every bind sets this listener again, so the callback always receives the URL at the
            // row's current position.
            deleteIcon.setThrottledClickListener {
                deleteListener?.invoke(imageUrls[position])
            }
        }
    }

}
