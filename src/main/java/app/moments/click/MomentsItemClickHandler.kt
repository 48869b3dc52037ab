/*
 * Click handler for a moment row: kind 0 forwards an item click to the holder's listener and any
 * other kind forwards a like click; nothing happens when the holder has no listener.
 */
package app.moments.click

import android.view.View
import os.social.android.moments.bean.MomentsBean
import os.social.android.moments.list.MomentsListHolder

class MomentsItemClickHandler(
    val holder: MomentsListHolder,
    val bean: MomentsBean,
    val kind: Int
) : (View) -> Unit {
    override fun invoke(p1: View) {
        val view = p1 as View
        if (kind == 0){
            holder.listener?.onItemClicked(view, bean)
        } else {
            holder.listener?.onLikeClicked(view, bean)
        }
        return Unit
    }
}
