/*
 * Binds home entrance tiles from HomeEntrance items. The background and the content each switch on
 * a type code: 2 shows an animation view loaded from the item's content URL, and any other value
 * shows the static view. For the background, the static view is an image loaded from that same
 * content field. Taps go to listener with the tapped view and the entrance.
 */
package os.social.android.home.adapter

import android.view.View
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.databinding.HomeItemEntranceBinding
import os.social.android.request.data.home.HomeEntrance
import os.social.android.utils.loadImageWithOptions
import ui.util2.setThrottledClickListener

class HomeEntranceAdapter : CommonAdapterHelper<Any?, BaseDataBindingHolder<HomeItemEntranceBinding>>(R.layout.home_item_entrance, null) {


    override fun convert(
        holder: BaseDataBindingHolder<HomeItemEntranceBinding>,
        item: Any?
    ) {
        val dataBindingHolder = (holder as BaseDataBindingHolder<HomeItemEntranceBinding>)

        val entrance = item as HomeEntrance
        val binding = dataBindingHolder.dataBinding ?: return
        binding.entrance = entrance
        //set item background
        val backgroundType = entrance.background.type
        when (backgroundType) {
            2 -> {
                // The image is made INVISIBLE here, while the animation is made GONE in the other
                // branch, so the image view keeps its space while the animation plays.
                binding.backgroundIV.visibility = View.INVISIBLE
                binding.backgroundLAV.visibility = View.VISIBLE
                binding.backgroundLAV.setAnimationFromUrl(entrance.background.content)
            }

            else -> {
                binding.backgroundIV.visibility = View.VISIBLE
                binding.backgroundIV.loadImageWithOptions(
                    imageUrl = entrance.background.content,
                )
                binding.backgroundLAV.visibility = View.GONE
            }
        }
        //set item content
        val contentType = entrance.content.type
        when (contentType) {
            2 -> {
                binding.contentTV.visibility = View.GONE
                binding.contentLAV.visibility = View.VISIBLE
                binding.contentLAV.setAnimationFromUrl(entrance.content.content)
            }

            else -> {
                // The content text is shown for any type other than 2; this method sets no text on
                // it.
                binding.contentTV.visibility = View.VISIBLE
                binding.contentLAV.visibility = View.GONE
            }
        }
        // The listener is read at tap time, so one set after binding still gets the tap; with none
        // set, the tap does nothing.
        binding.root.setThrottledClickListener { view ->
            listener?.invoke(view, entrance)
        }
    }
    var listener : ((View, HomeEntrance) -> Unit)?=null
}
