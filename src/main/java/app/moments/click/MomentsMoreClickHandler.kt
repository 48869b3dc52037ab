/*
 * Handles three click kinds on a moment card through the holder's listener. Kind 0 opens the more
 * menu: the author sees a single red delete entry wired to DeleteDialogCallback, anyone else sees
 * follow or unfollow plus report, and either way a button-click stats event is sent. Kind 1
 * forwards a like click. Any other kind sends a greeting to the moment's author and offers a
 * recharge when the greet fails for lack of balance. Every branch does nothing if the holder has
 * no listener.
 */
package app.moments.click

import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.util.CommonUtils
import app.util.isSelf
import app.webbridge.H5Urls
import os.android.lib.pop.interfaces.OnSelectListener
import os.social.android.browser.BrowserActivity
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.view.RechargePopupView
import os.social.android.utils.ToastUtils
import app.stats.StatsReporter
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.moments.bean.MomentsBean
import os.social.android.moments.list.GreetResultCallback
import os.social.android.moments.list.MomentsListAdapterCallbackImpl
import os.social.android.moments.list.MomentsListHolder
import os.social.android.request.data.user.AccountProfile
import os.social.android.utils.showBottomList
import os.social.android.utils.ResourceUtils

class MomentsMoreClickHandler(
    val holder: MomentsListHolder,
    val bean: MomentsBean,
    val kind: Int
) : (View) -> Unit {
    override fun invoke(p1: View) {
        val view = p1 as View
        if (kind == 0) {
            // The listener is read once into a local so the null check holds for the whole branch.
            val listener: MomentsListAdapterCallbackImpl? = holder.listener
            if (listener != null){
                val userId = bean.userId
                // For the user's own moment only the red delete entry is offered.
                // Otherwise the menu offers follow or unfollow plus report.
                if (CommonUtils.isSelf(userId)) {
                    // The colour map paints entry index 0 red using the view's theme, and
                    // DeleteDialogCallback receives the selection and asks for confirmation before
                    // deleting.
                    showBottomList(
                        listener.activity!!,
                        arrayOf(ResourceUtils.getString2(R.string.dynamic_list_delete)),
                        DeleteDialogCallback(listener, bean),
                        mapOf(
                            Pair(
                                intArrayOf(0),
                                ResourcesCompat.getColor(
                                    listener.activity!!.resources,
                                    R.color.Red600,
                                    p1.context.theme
                                )
                            )
                        )
                    )
                } else {
                    val accountProfile: AccountProfile? = listener.accountProfile
                    // The first entry's label and colour follow the follow state: a followed
                    // author shows unfollow in gray, an unfollowed one shows follow in purple, and
                    // with no profile the label is follow but the colour is gray.
                    showBottomList(
                        listener.activity!!,
                        arrayOf(
                            ResourceUtils.getString2(
                                if (accountProfile != null && accountProfile.isFollow) R.string.dynamic_list_unfollow else R.string.dynamic_list_follow
                            ),
                            ResourceUtils.getString2(R.string.dynamic_list_report)
                        ),
                        // Follow or unfollow the author, or report the moment.
                        OnSelectListener { position, _ ->
                            if (position == 0) listener.onFollowClicked()
                            else BrowserActivity.openDefault(listener.activity, H5Urls.momentReportUrl(bean.userId, bean.id))
                        },
                        mapOf(
                            Pair(
                                intArrayOf(0),
                                ResourcesCompat.getColor(
                                    listener.activity!!.resources,
                                    if (accountProfile == null || accountProfile.isFollow) R.color.Gray600 else R.color.Purple600,
                                    p1.context.theme
                                )
                            )
                        )
                    )
                }
                // The stats event always carries button_name and adds page_name only when the
                // reporter knows a page name for MomentsListActivity; it is sent after either menu
                // is shown.
                val t = mutableMapOf(Pair("button_name", "dynamic_list_more"))
                StatsReporter.pageNameFor("MomentsListActivity")?.let {
                    t["page_name"] = it
                }
                StatsReporter.reportEvent("app_buttonclick", t)
            }
        } else if (kind == 1){
            holder.listener?.onLikeClicked(view, bean)
        } else {
            val listener2: MomentsListAdapterCallbackImpl? = holder.listener
            if (listener2 != null) {
                // Success goes to GreetResultCallback and failure to the lambda below; if the
                // account view model is null, no greet request is made.
                listener2.accountViewModel?.greet(
                    bean.userId,
                    GreetResultCallback(listener2),
                    { throwable ->
                        // Only code 1001 (balance too low) leads to the recharge pop-up.
                        if (throwable.code == 1001) {
                            // A live activity is required; the avatar falls back to an empty
                            // string when the author profile or its avatar is missing.
                            listener2.activity?.let { act ->
                                RechargePopupView.checkShow(act, listener2.lifecycleCoroutineScope, ChargeSceneEnum.SCENE_1V1_HOME_CHAT, bean.momentsUserProfile?.avatar ?: "")
                                ToastUtils.show(act.getString(R.string.insufficient_balance))
                            }
                        }
                    }
                )
            }
        }
        return Unit
    }
}
