/*
 * Shows the profile album as a padded list of photos. The last photo is placed first and the first
 * photo is placed last. photos keeps the unpadded copy for callers, while the base adapter holds
 * the padded one that convert binds. Tapping an image passes its URL to onUrlClick.
 */
package os.social.android.profile.adapter

import android.widget.ImageView
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.R
import os.social.android.databinding.ItemProfileAlbumBinding
import os.social.android.request.data.user.Photo
import os.social.android.utils.GlideImageUtils
import ui.util2.setThrottledClickListener

/*
 * ════════════════════════════════════════════════════════════════════
 * 载入 主页相册 adapter
 * ════════════════════════════════════════════════════════════════════
 * */

class ProfileAlbumAdapter : CommonAdapterHelper<Any, BaseDataBindingHolder<ItemProfileAlbumBinding>>(R.layout.item_profile_album) {

    var onUrlClick: ((String) -> Unit)? = null
    var photos: ArrayList<Any?> = ArrayList()

    override fun convert(helper: BaseDataBindingHolder<ItemProfileAlbumBinding>, item: Any) {

        val holder = helper as BaseDataBindingHolder<*>
        // Every item must be a Photo; any other type throws a ClassCastException.
        val photo = item as Photo
        // If the holder has no binding, the row is left unbound.
        val binding = holder.dataBinding as ItemProfileAlbumBinding? ?: return

        binding.image.apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            GlideImageUtils.loadCenterCropImage(this, photo.url)
            this.setThrottledClickListener {
                this@ProfileAlbumAdapter.onUrlClick?.invoke(photo.url)
            }
        }
    }

    /**
     * 首尾各补一张：最后一张放到最前，第一张放到最后
     */
    override fun setList(collection: Collection<Any>?) {
        // For [A, B, C] the padded list is [C, A, B, C, A], and photos stays [A, B, C].
        val tmp = ArrayList<Any>()

        // A null collection leaves photos unchanged but still clears the displayed list; an empty
        // one sets photos to empty.
        if (collection != null) {
            photos = ArrayList(collection)

            if (collection.isNotEmpty()) {
                tmp.add(collection.toList()[collection.size - 1])  // 重复添加最后一个
                tmp.addAll(collection)  // 全部图片数据
                tmp.add(collection.toList()[0])  // 重复添加第一个图片
            }
        }
        super.setList(tmp)
    }
}
