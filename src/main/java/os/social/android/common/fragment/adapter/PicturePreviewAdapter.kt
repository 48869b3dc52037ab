/*
 * Binds each preview page by casting its item to a URL string and loading it into the page's image
 * view through ImageLoader.
 */
package os.social.android.common.fragment.adapter

import app.util5.ImageLoader
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.R
import os.social.android.databinding.PsPreviewImageBinding

class PicturePreviewAdapter(
) : CommonAdapterHelper<Any?, BaseDataBindingHolder<PsPreviewImageBinding>>(R.layout.ps_preview_image) {

    override fun convert(holder: BaseDataBindingHolder<PsPreviewImageBinding>, item: Any?) {
        val viewHolder: BaseDataBindingHolder<PsPreviewImageBinding> = holder
        // Items must be Strings; any other type, or null, makes this cast throw.
        val url = item as String
        val binding = viewHolder.dataBinding

        // Without a data binding the page is left without an image.
        if (binding != null) {
            ImageLoader.loadImage(
                binding.previewImage,
                url
            )
        }
    }


}
