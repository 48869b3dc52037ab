/*
 * Shows the first four URLs of photos, each as an image with a 12 corner radius. A tap is reported
 * through onPhotoClick with the URL and the item view.
 */
package os.social.android.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.HomeItemPhotoBinding
import os.social.android.utils.loadImageWithOptions
import ui.util2.setThrottledClickListener
import android.view.View

class HomePhotoAdapter(imageUrls: List<String> = emptyList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // Caps the count at four: six photos show as four items, three photos as three.
        return if (photos.size > 4) 4 else photos.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseDataBindingHolder<HomeItemPhotoBinding>).dataBinding?.apply {
            photoIV.loadImageWithOptions(imageUrl = photos[position], cornerRadius = 12f)
        }
        holder.itemView.setThrottledClickListener {
            onPhotoClick?.invoke(photos[position], holder.itemView)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: HomeItemPhotoBinding =
            HomeItemPhotoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return BaseDataBindingHolder<HomeItemPhotoBinding>(binding.root)
    }

    /**
     * Setting this does not notify the adapter; the caller must call notifyDataSetChanged, as
     * HomeAdapter does.
     */
    var photos: List<String> = imageUrls

    var onPhotoClick: ((String, View) -> Unit)? = null
}
