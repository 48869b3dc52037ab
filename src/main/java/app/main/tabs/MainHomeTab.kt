/*
 * Handles taps on two bottom-bar buttons, chosen by mode; any mode other than 0 selects tab 2.
 * Mode 0 switches to tab 0, or, if tab 0 is already current, resets the home app bar and refreshes
 * the visible sub-fragment that matches HomeFragment.selectedTab. Tab switches log an
 * app_bottom_click event, while the re-tap path logs nothing.
 */
package app.main.tabs

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import app.stats.StatsReporter
import os.social.android.home.fragment.HomeNearbyFragment
import os.social.android.home.fragment.HomeRecommendFragment
import os.social.android.home.fragment.feeds.VideoFeedsFragment
import os.social.android.main.activity.MainActivity
import os.social.android.main.fragment.HomeFragment

class MainHomeTab(
    val activity: MainActivity,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        val arg = arg as View
        val activity = activity

        when (mode) {
            0 -> {
                // Re-tapping the current home tab does not select it again; it resets and
                // refreshes the tab in place.
                if (activity.currentTab == 0) {
                    // Already on home tab
                    val homeFragment = activity.supportFragmentManager
                        .findFragmentByTag("HomeFragment") as? HomeFragment
                    if (homeFragment != null) {
                        // Reset app bar
                        val dataBinding = homeFragment.dataBindingOrNull
                        val appBar = dataBinding?.appBar
                        val params = appBar?.layoutParams as? CoordinatorLayout.LayoutParams
                        val behavior = params?.behavior
                        // An offset of 0 puts the app bar back to fully expanded; behaviours of
                        // any other type are left untouched.
                        if (behavior is AppBarLayout.Behavior && behavior.topAndBottomOffset != 0) {
                            behavior.topAndBottomOffset = 0
                        }
                        // Act on the visible sub-fragment of the selected home tab
                        val childFragments = homeFragment.childFragmentManager.fragments
                        val i = homeFragment.selectedTab
                        // selectedTab 1 maps to HomeNearbyFragment, 2 to VideoFeedsFragment, and
                        // any other value to HomeRecommendFragment. The first child of that type
                        // is used, and it is skipped unless it is visible.
                        when (i) {
                            1 -> {
                                val nearby = childFragments.firstOrNull { it is HomeNearbyFragment } as? HomeNearbyFragment
                                if (nearby != null && nearby.isVisible) {
                                    nearby.refreshAndScrollToTop()
                                }
                            }
                            2 -> {
                                val feeds = childFragments.firstOrNull { it is VideoFeedsFragment } as? VideoFeedsFragment
                                if (feeds != null && feeds.isVisible) {
                                    feeds.refreshToTop()
                                }
                            }
                            else -> {
                                val recommend = childFragments.firstOrNull { it is HomeRecommendFragment } as? HomeRecommendFragment
                                if (recommend != null && recommend.isVisible) {
                                    recommend.refreshToTop()
                                }
                            }
                        }
                    }
                } else {
                    // Switch to home tab
                    activity.selectTab(0)
                    StatsReporter.reportEvent("app_bottom_click", mapOf(Pair("button_name", "friend")))
                }
            }
            else -> {
                // Message tab click
                activity.selectTab(2)
                StatsReporter.reportEvent("app_bottom_click", mapOf(Pair("button_name", "message")))
            }
        }
    }
}
