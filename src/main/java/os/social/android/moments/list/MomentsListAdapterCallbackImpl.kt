/*
 * Handles user actions from the moments list. Media taps open a picture preview and report a click
 * statistic, item taps open the detail screen, follow taps either follow or ask to confirm an
 * unfollow, and like taps go to the list view model. The held account profile decides the follow
 * branch. When present, it also supplies follow and greeted state that is written onto the tapped
 * moment before the detail screen opens.
 */
package os.social.android.moments.list

import app.lifecycle.ActivityLifecycleBridge
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import app.mine.MultiListener
import app.log.AppLog
import os.social.android.R
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.common.fragment.PicturePreviewFragment
import os.social.android.moments.bean.MomentsBean
import os.social.android.moments.bean.MomentsMediaItemBean
import os.social.android.moments.detail.MomentsDetailActivity
import os.social.android.request.data.user.AccountProfile
import os.social.android.utils.showDoubleCheckDialog
import os.social.android.utils.ResourceUtils
import app.stats.StatsReporter

class MomentsListAdapterCallbackImpl(
    val activity: FragmentActivity?,
    val lifecycleCoroutineScope: LifecycleCoroutineScope,
    val userId: String,
    val viewModel: MomentsListViewModel?,
    val accountViewModel: AccountViewModel?,
    val accountProfile: AccountProfile?,
) : MomentsListAdapter.ItemActionListener {

    /**
     * The preview opens on the top activity, not the view's context. It gets every image URL of
     * the moment in list order, with the tapped item's originPosition as the start.
     */
    override fun onMediaClicked(view: View, bean: MomentsBean, item: MomentsMediaItemBean) {
        val position = item.originPosition
        AppLog.debug("tag_moments", "Moments onItemImageClicked image = $item position = $position")
        val momentBeans = bean.imageList
        // A null or empty image list, or no top activity, skips the preview, but the click is
        // still reported below.
        if (momentBeans != null && !momentBeans.isEmpty()) {
            val topActivity = ActivityLifecycleBridge.topActivity
            if (topActivity != null) {
                val paths = ArrayList<String>(momentBeans.size)
                for (momentsMediaBean in momentBeans) {
                    paths.add(momentsMediaBean.url)
                }

                val momentUserId = bean.userId
                PicturePreviewFragment.show(topActivity, paths, item.originPosition, momentUserId)
            }
        }

        // page_name is added only when the stats reporter resolves a name for the list screen, so
        // the event may carry button_name alone.
        val params = mutableMapOf("button_name" to "dynamic_list_page_photo")
        val pageName = StatsReporter.pageNameFor("MomentsListActivity")
        if (pageName != null) {
            params["page_name"] = pageName
        }
        StatsReporter.reportEvent("app_buttonclick", params)
    }

    override fun onItemClicked(view: View, bean: MomentsBean?) {
        bean ?: return
        val mAccountProfile = this.accountProfile
        if (mAccountProfile != null) {
            val context = view.context ?: return
            val intent = Intent(context, MomentsDetailActivity::class.java)
            // The bean is changed in place before it is put in the intent, so the list item keeps
            // the copied follow and greeted values too.
            bean.isFollow = mAccountProfile.isFollow
            bean.greeted = mAccountProfile.profile.greeted
            AppLog.warn("tag_moments", "updateGreet jumpToMomentsDetailPage ${System.identityHashCode(bean)} star = ${bean.star} star count = ${bean.starCount}")
            intent.putExtra("moments_bean", bean)
            intent.putExtra("moid", bean.id)
            intent.putExtra("from", context.javaClass.simpleName)
            context.startActivity(intent)
        } else {
            val context = view.context ?: return
            val momentId = bean.id
            // TextUtils.isEmpty treats null as empty, so a moment without an id opens nothing.
            if (!TextUtils.isEmpty(momentId) && !TextUtils.isEmpty(momentId)) {
                val intent = Intent(context, MomentsDetailActivity::class.java)
                intent.putExtra("moid", momentId)
                context.startActivity(intent)
            }
        }
    }

    fun onFollowClicked() {
        val mAccountProfile = this.accountProfile
        // The else branch also covers a null profile, so without a profile a tap always asks to
        // confirm an unfollow.
        if (mAccountProfile != null && !mAccountProfile.isFollow) {
            accountViewModel?.follow(userId) { }
        } else {
            val prompt = ResourceUtils.getString2(R.string.prompt)
            val unfollowPopupText = ResourceUtils.getString2(R.string.unfollow_popup_text)
            val l = MultiListener(this, 15)

            showDoubleCheckDialog(
                activity!!, prompt, unfollowPopupText, l,
                confirmText = ResourceUtils.getString2(R.string.confirm),
                cancelText = ResourceUtils.getString2(R.string.cancel)
            )
        }
    }

    /**
     * Does nothing when no view model was supplied.
     */
    fun onLikeClicked(view: View, bean: MomentsBean) {
        viewModel?.star(bean)
    }
}
