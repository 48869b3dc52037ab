/*
 * Click handler for a moment card: kind 0 opens the author's profile with an empty source, and any
 * other kind forwards an item click to the holder's listener.
 */
package app.moments.click

import android.text.TextUtils
import android.view.View
import os.social.android.moments.bean.MomentsBean
import os.social.android.moments.list.MomentsListAdapterCallbackImpl
import os.social.android.moments.list.MomentsListHolder
import os.social.android.profile.activity.ProfileActivity

class MomentsViewClickHandler(
    val holder: MomentsListHolder,
    val bean: MomentsBean,
    val kind: Int
) : (View) -> Unit {
    override fun invoke(p1: View) {
        val view = p1 as View
        if (kind == 0) {
            val listener: MomentsListAdapterCallbackImpl? = holder.listener
            if (listener != null) {
                val context = p1.context
                if (context != null) {
                    val userId = bean.userId
                    // Kind 0 does nothing without a listener, a context or a non-empty user id,
                    // and it returns early so it never falls through to the item click.
                    if (!TextUtils.isEmpty(userId)) {
                        ProfileActivity.ProfileLauncher.launchWithSource(
                            context,
                            userId,
                            ""
                        )
                    }
                }
            }
            return Unit
        }
        holder.listener?.onItemClicked(view, bean)
        return Unit
    }
}
