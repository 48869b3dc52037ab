/*
 * Shows the profile thumbnails in a row and outlines the one at selectedPosition. convert loads
 * each Photo URL, wires taps to onThumbClick, and chooses the stroke width on each bind.
 */
package os.social.android.profile.adapter

import android.widget.ImageView
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.R
import os.social.android.databinding.ItemProfileThumbBinding
import os.social.android.request.data.user.Photo
import os.social.android.utils.DisplayUtils
import os.social.android.utils.GlideImageUtils
import ui.util2.setThrottledClickListener

/*
 * ════════════════════════════════════════════════════════════════════
 * 载入 缩略图 adapter
 * ════════════════════════════════════════════════════════════════════
 * */
class ProfileThumbAdapter : CommonAdapterHelper<Any, BaseDataBindingHolder<ItemProfileThumbBinding>>(R.layout.item_profile_thumb) {

    var onThumbClick: ((String) -> Unit)? = null
    /**
     * Changing this value only moves the outline once the affected rows are bound again.
     */
    var selectedPosition = 0

    override fun convert(helper: BaseDataBindingHolder<ItemProfileThumbBinding>, item: Any) {

        val holder = helper as BaseDataBindingHolder<*>
        val photo = item as Photo
        val binding = holder.dataBinding as ItemProfileThumbBinding? ?: return

        binding.image.apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            GlideImageUtils.loadCenterCropImage(this, photo.url)

            this.setThrottledClickListener {
                onThumbClick?.invoke(photo.url)
            }

            // 选中 增加 strokeWidth，未选中 strokeWidth = 0
            if (holder.bindingAdapterPosition == selectedPosition) {
                binding.image.strokeWidth = DisplayUtils.dpToPx(1f).toFloat()
            } else {
                binding.image.strokeWidth = 0F
            }
        }
    }

    /**
     * The base adapter receives its own list rather than the caller's collection, and a null
     * collection becomes an empty list.
     */
    override fun setList(collection: Collection<Any>?) {
        val tmp = ArrayList<Any>()
        if (collection != null) {
            tmp.addAll(collection)
        }
        super.setList(tmp)
    }

}
