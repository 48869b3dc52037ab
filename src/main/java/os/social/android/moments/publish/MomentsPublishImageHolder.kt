package os.social.android.moments.publish

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import os.social.android.databinding.MomentsPublishImageItemBinding
import os.social.android.moments.bean.MomentsMediaPublishItemBean

/**
 * Holder for localType 0 rows; binding and activity are set in onCreateViewHolder.
 */
class MomentsPublishImageHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: MomentsPublishImageItemBinding
    lateinit var activity: MomentsPublishActivity

    /**
     * Opens a preview of this single image with maxCount 1 and the tag and delete controls hidden.
     */
    fun doJump(item: MomentsMediaPublishItemBean) {
        MomentsBigPictureActivity.show(
            activity = activity,
            selectedDetails = mutableListOf<MomentsDetails>().apply {
                add(
                    MomentsDetails().apply {
                        resourceUrl = item.imageUrl
                        viewFrom = MomentsBigPictureActivity.FROM_ADD
                    }
                )
            },
            maxCount = 1,
            showTag = false,
            showDelete = false,
        )
    }

    companion object {
        /**
         * Matches localType 0, the image row type in the adapter.
         */
        const val TYPE_IMAGE = 0
    }
}
