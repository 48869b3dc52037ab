/*
 * Fills the empty-state row from the bean's localExtData, setting the image resource, the first
 * title and an optional second title.
 */
package os.social.android.moments.list

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import os.social.android.databinding.MomentsListEmptyBinding
import os.social.android.moments.bean.MomentsBean
import ui.util2.hideSafely
import ui.util2.showView

class MomentsListEmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set by the adapter right after inflation; calling bind before that throws.
     */
    lateinit var binding: MomentsListEmptyBinding

    fun bind(bean: MomentsBean) {
        val pageStatus = bean.localExtData
        // A null localExtData leaves whatever the views showed before.
        if (pageStatus != null) {
            binding.ivEmpty.setImageResource(pageStatus.resId)
            binding.tvFirstTitle.text = pageStatus.title
            // The second title is shown only when it is non-empty; null or empty hides it.
            if (!TextUtils.isEmpty(pageStatus.secondTitle)) {
                binding.tvSecondTitle.text = pageStatus.secondTitle
                binding.tvSecondTitle.showView()
            } else {
                binding.tvSecondTitle.hideSafely()
            }
        }
    }
}
