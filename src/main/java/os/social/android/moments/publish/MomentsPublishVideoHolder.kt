/*
 * Row holder for a picked video; the adapter sets its binding and activity on creation, and stops
 * playback when such a row detaches.
 */
package os.social.android.moments.publish

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import os.social.android.databinding.MomentsPublishVideoItemBinding

class MomentsPublishVideoHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: MomentsPublishVideoItemBinding
    lateinit var activity: MomentsPublishActivity

    companion object {
        const val TYPE_VIDEO = 0
    }
}
