/*
 * Turns one callback value into a fragment UI update or a navigation, with the branch fixed by the
 * mode given at construction. Mode 0 takes a banner list and fills the banner carousel, mode 1
 * opens the signed-in user's profile, and every other mode opens the relations screen. Binding
 * access goes through dataBindingOrNull, so the UI steps do nothing when the binding is gone. Both
 * navigation branches report a button-click stats event after launching.
 */
package app.mine

import android.view.View
import androidx.core.content.ContextCompat
import app.queue.ClickActionHandler
import app.stats.StatsReporter
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.main.adapter.BannerAdapter
import os.social.android.main.fragment.BannerPageListener
import os.social.android.main.fragment.MineFragment
import os.social.android.profile.activity.ProfileActivity
import os.social.android.profile.activity.RelationsActivity
import os.social.android.request.data.home.BannerInfoList
import os.social.android.utils.DisplayUtils

/**
 * Processor for Banner data and the profile / friend entries
 */
class MineFragmentBannerHandler(private val fragment: MineFragment,private val mode:Int):(Any?) -> Unit{
    override fun invoke(data: Any?) {
        with(fragment){
            when(mode){
                0 -> {
                    // The cast runs before the hidden check, so a value of another type throws
                    // even when the fragment is hidden; null is accepted and leads to the empty
                    // branch.
                    val latestInfo = (data as BannerInfoList?)
                    if (isHidden) return
                    val list = latestInfo?.list
                    // A null response, a null list and an empty list all hide both the carousel
                    // and its indicator.
                    if (list.isNullOrEmpty()) {
                        dataBindingOrNull?.bannerView?.visibility = View.GONE
                        dataBindingOrNull?.circleIndicatorLayout?.visibility = View.GONE
                    } else {
                        val newList = latestInfo?.list
                        if (newList != null) {
                            dataBindingOrNull?.bannerView?.visibility = View.VISIBLE
                            dataBindingOrNull?.bannerView?.apply {
                                // Index 0 is in range because this branch is reached only with a
                                // non-empty list; the first item goes to the tracker before any
                                // page change happens.
                                fragment.bannerTracker.pageSelected(newList[0].id, newList[0].skipUrl)
                                addOnPageChangeListener(BannerPageListener(fragment, newList))
                                setLoopTime(4000)
                                val bannerInfoAapter = BannerAdapter(false, 0)
                                // Banner item clicks are passed to a ClickActionHandler built with
                                // code 21, this banner view and the fragment.
                                bannerInfoAapter.onItemClick = { ClickActionHandler(21, this, fragment)(it) }
                                setAdapter(bannerInfoAapter)
                                setDatas(newList)
                                // The dot indicator is shown only for two or more banners; a list
                                // of 1 goes to the else branch and keeps it hidden.
                                if (newList.isNotEmpty() && newList.size > 1) {
                                    dataBindingOrNull?.circleIndicatorLayout?.visibility = View.VISIBLE
                                    dataBindingOrNull?.circleIndicator?.let { setIndicator(it) }
                                    // Dots are 4dp wide and high with a 4dp radius and 2dp
                                    // spacing, converted to pixels.
                                    val tabWidth = DisplayUtils.dpToPx(4f)
                                    val tabHeight = DisplayUtils.dpToPx(4f)
                                    indicatorConfig?.normalWidth = tabWidth
                                    indicatorConfig?.height = tabHeight
                                    indicatorConfig?.radius = DisplayUtils.dpToPx(4f)
                                    indicatorConfig?.indicatorSpace = DisplayUtils.dpToPx(2f)
                                    indicatorConfig?.selectedColor = ContextCompat.getColor(
                                        context,
                                        R.color.White_35
                                    )
                                    indicatorConfig?.normalColor = ContextCompat.getColor(
                                        context,
                                        R.color.White_100
                                    )
                                } else {
                                    dataBindingOrNull?.circleIndicatorLayout?.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
                1 -> {
                    context?.let {
                        // Launching and reporting happen only while the fragment has a context;
                        // page_name is added only when StatsReporter returns a name for this page.
                        ProfileActivity.launchWithSource(it, AccountCenter.userId, "MineFragment");
                        val params = mutableMapOf("button_name" to "my_information_button")
                        StatsReporter.pageNameFor("MineFragment")?.let { pageName ->
                            params["page_name"] = pageName
                        }
                        StatsReporter.reportEvent("app_buttonclick", params)
                    }
                }
                else -> {
                    context?.let {
                        // Opens the relations screen with argument 0 for the friend button; the
                        // fans button passes 2.
                        RelationsActivity.RelationsLauncher.launch(it, 0)
                        val params = mutableMapOf("button_name" to "my_friend_button")
                        StatsReporter.pageNameFor("MineFragment")?.let { pageName ->
                            params["page_name"] = pageName
                        }
                        StatsReporter.reportEvent("app_buttonclick", params)
                    }
                }
            }

        }

    }

}
