package os.social.android.moments.publish

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import os.social.android.databinding.MomentsPublishVideoItemBinding
import os.social.android.moments.bean.MomentsMediaPublishItemBean

/**
 * Holder for localType 1 rows; binding and activity are set in onCreateViewHolder.
 */
class MomentsPublishVideoHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: MomentsPublishVideoItemBinding
    lateinit var activity: MomentsPublishActivity

    fun doJump(item: MomentsMediaPublishItemBean) {
        MomentsBigPictureActivity.show(
            activity = activity,
            selectedDetails = mutableListOf<MomentsDetails>().apply {
                add(
                    MomentsDetails().apply {
                        // localType 1 marks this detail as a video for the preview screen.
                        localType = 1
                        // The whole bean is passed as a JSON string, not just the URL.
                        videoLocal = Gson().toJson(item)
                        viewFrom = MomentsBigPictureActivity.FROM_ADD
                    }
                )
            },
            maxCount = 9,
            showDelete = false,
            position = 0
        )
    }

    companion object {
        const val TYPE_VIDEO = 0
    }
}
