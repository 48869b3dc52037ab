package os.social.android.moments.list

import androidx.recyclerview.widget.DiffUtil
import os.social.android.moments.bean.MomentsBean

/** Old and new moment lists: the same moment by id, unchanged when the beans are equal. */
class MomentsBeanDiffCallback(private val old: List<MomentsBean>, private val new: List<MomentsBean>) : DiffUtil.Callback() {
    override fun getOldListSize() = old.size
    override fun getNewListSize() = new.size
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition].id == new[newPosition].id
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == new[newPosition]
}
