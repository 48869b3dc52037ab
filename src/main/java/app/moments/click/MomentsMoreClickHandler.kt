package app.moments.click

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.media3.exoplayer.analytics.z_2
import app.family.callbacks.ActionHandler
import app.stats.StatsReporter
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.moments.bean.MomentsBean
import os.social.android.moments.list.GreetResultCallback
import os.social.android.moments.list.MomentsListAdapterCallback
import os.social.android.moments.list.MomentsListHolder
import os.social.android.request.data.user.AccountProfile
import os.social.android.utils.DialogUtils
import os.social.android.utils.ResourceUtils
import app.function.l

class MomentsMoreClickHandler(
    val holder: MomentsListHolder,
    val bean: MomentsBean,
    val kind: Int
) : l {
    override fun invoke(p1: Any?): Any? {
        // p1 must be a View for every kind, or the cast throws.
        val view = p1 as View
        // kind 0 shows the more menu, kind 1 forwards a like, and any other kind sends a greet.
        if (kind == 0) {
            val listener: MomentsListAdapterCallback? = holder.listener
            if (listener != null){
                val userId = bean.userId
                // When b_2.k is true for this userId, only the red delete entry is offered.
                // Otherwise the menu offers follow or unfollow plus report.
                if (androidx.media3.extractor.b_2.k(AccountCenter.instance, userId)) {
                    DialogUtils.showBottomList(
                        listener.activity,
                        arrayOf(ResourceUtils.getString2(R.string.dynamic_list_delete)),
                        DeleteDialogCallback(listener, bean),
                        mapOf(
                            Pair(
                                intArrayOf(0),
                                ResourcesCompat.getColor(
                                    listener.activity.resources,
                                    R.color.Red600,
                                    p1.context.theme
                                )
                            )
                        )
                    )
                } else {
                    val accountProfile: AccountProfile? = listener.accountProfile
                    // The first label reads unfollow only for a known, followed profile. Its
                    // colour is gray when the profile is null or followed, and purple only for a
                    // known, unfollowed profile.
                    DialogUtils.showBottomList(
                        listener.activity,
                        arrayOf(
                            ResourceUtils.getString2(
                                if (accountProfile != null && accountProfile.isFollow) R.string.dynamic_list_unfollow else R.string.dynamic_list_follow
                            ),
                            ResourceUtils.getString2(R.string.dynamic_list_report)
                        ),
                        z_2(
                            16,
                            listener,
                            bean
                        ),
                        mapOf(
                            Pair(
                                intArrayOf(0),
                                ResourcesCompat.getColor(
                                    listener.activity.resources,
                                    if (accountProfile == null || accountProfile.isFollow) R.color.Gray600 else R.color.Purple600,
                                    p1.context.theme
                                )
                            )
                        )
                    )
                }
                // The click stat is reported for both menus. page_name is added only when
                // pageNameFor returns non-null.
                val t = mutableMapOf(Pair("button_name", "dynamic_list_more"))
                StatsReporter.pageNameFor("MomentsListActivity")?.let {
                    t["page_name"] = it
                }
                StatsReporter.reportEvent("app_buttonclick", t)
            }
        } else if (kind == 1){
            holder.listener?.onLikeClicked(view, bean)
        } else {
            val listener2: MomentsListAdapterCallback? = holder.listener
            // Without a listener nothing is greeted, and a null accountViewModel also skips the
            // call.
            if (listener2 != null) {
                listener2.accountViewModel?.greet(
                    bean.userId,
                    GreetResultCallback(listener2),
                    ActionHandler(8, listener2, bean)
                )
            }
        }
        return Unit
    }
}
