package os.social.android.moments.publish

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import os.social.android.account.AccountCenter
import os.social.android.common.fragment.PicturePreviewFragment
import os.social.android.databinding.MomentsPublishVideoItemBinding
import os.social.android.moments.bean.MomentsMediaPublishItemBean

/**
 * Holder for localType 1 rows; binding and activity are set in onCreateViewHolder.
 */
class MomentsPublishVideoHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: MomentsPublishVideoItemBinding
    lateinit var activity: MomentsPublishActivity

    fun doJump(item: MomentsMediaPublishItemBean) {
        // The picked photo (or the video's cover) in the picture preview.
        PicturePreviewFragment.show(activity, listOf(item.imageUrl), 0, AccountCenter.userId)
    }

    companion object {
        const val TYPE_VIDEO = 0
    }
}
