/*
 * Builds the custom view for each tab when a TabLayoutMediator asks for it. The style flag picks
 * RoomSubTabTextView or RoomSubTabView, and the view is filled from the RoomTab at the same
 * position.
 */
package app.mine

import app.log.AppLog
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import os.social.android.main.data.RoomTab
import os.social.android.main.fragment.RoomContainerFragment
import os.social.android.main.view.RoomSubTabTextView
import os.social.android.main.view.RoomSubTabView
import os.social.android.utils.DisplayUtils

/**
 * Initialize Tab
 */
class RoomTabConfigurator(
    fragment: RoomContainerFragment,
    private val useSubTabStyle: Boolean,
    private val tabLayout: TabLayout,
    private val roomTabs: ArrayList<RoomTab>,
) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(
        tab: TabLayout.Tab,
        position: Int,
    ) {
        try {
            val subTabView: View = if (useSubTabStyle) {
                RoomSubTabTextView(tabLayout.context).apply {

                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    // getOrNull makes a position past the end of roomTabs give setData null
                    // instead of throwing.
                    setData(roomTabs.getOrNull(position))
                }
            } else {
                RoomSubTabView(tabLayout.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    setData(roomTabs.getOrNull(position))
                }
            }
            tab.customView = subTabView
            // Horizontal padding is 6dp for the sub-tab style and 8dp otherwise, with no vertical
            // padding.
            tab.view.setPaddingRelative(
                if (useSubTabStyle) DisplayUtils.dpToPx(6f) else DisplayUtils.dpToPx(8f),
                0,
                if (useSubTabStyle) DisplayUtils.dpToPx(6f) else DisplayUtils.dpToPx(8f),
                0
            )
        } catch (e: Throwable) {
            // Any failure while building the view or setting padding is logged, and the tab keeps
            // whatever view it already had.
            AppLog.errorWithThrowable(null, "init room tab view pager error1: ", e)
        }
    }
}
