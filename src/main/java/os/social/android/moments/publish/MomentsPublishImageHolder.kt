package os.social.android.moments.publish

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import os.social.android.account.AccountCenter
import os.social.android.common.fragment.PicturePreviewFragment
import os.social.android.databinding.MomentsPublishImageItemBinding
import os.social.android.moments.bean.MomentsMediaPublishItemBean

/**
 * Holder for localType 0 rows; binding and activity are set in onCreateViewHolder.
 */
class MomentsPublishImageHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: MomentsPublishImageItemBinding
    lateinit var activity: MomentsPublishActivity

    /**
     * Opens a preview of this single image.
     */
    fun doJump(item: MomentsMediaPublishItemBean) {
        // The picked photo (or the video's cover) in the picture preview.
        PicturePreviewFragment.show(activity, listOf(item.imageUrl), 0, AccountCenter.userId)
    }

    companion object {
        /**
         * Matches localType 0, the image row type in the adapter.
         */
        const val TYPE_IMAGE = 0
    }
}
