package os.social.android.moments.list

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import os.social.android.databinding.MomentsListItemImageBinding

/** Holder for one image of a moment's media grid; taps go to the list's item listener. */
class ImageItemViewHolder(
    val binding: MomentsListItemImageBinding,
    val listener: MomentsListAdapter.ItemActionListener?,
    val requestOptions: RequestOptions,
) : RecyclerView.ViewHolder(binding.rootLayout)
