/*
 * Row holder for the media-picking tile; the adapter fills its binding and activity right after
 * building it, before any bind.
 */
package os.social.android.moments.publish

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import os.social.android.databinding.MomentsPublishSelectItemBinding

class MomentsPhotoSelectHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: MomentsPublishSelectItemBinding
    lateinit var activity: MomentsPublishActivity
}
