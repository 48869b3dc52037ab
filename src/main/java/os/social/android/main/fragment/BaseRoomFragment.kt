/*
 * Maps a room tab type code to the fragment that shows that tab, through a factory in the
 * companion object shared by the room fragments. PARTY_BRAZIL, and ALL_INDONESIA when its tabs
 * hold more than a single HOT tab, get a RoomContainerFragment whose arguments carry the tabs
 * under "room_tabs". Each of the other listed types maps to one fixed fragment, and any unmatched
 * code falls back to CylaRaFragment.
 */
package os.social.android.main.fragment

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import os.social.android.common.fragment.BaseFragment
import os.social.android.home.fragment.feeds.VideoFeedsFragment
import os.social.android.main.data.RoomTab
import os.social.android.main.data.RoomTabType

abstract class BaseRoomFragment<VM : ViewModel, DB : ViewDataBinding> : BaseFragment<VM, DB>() {

    /**
     * Nullable list of child fragments, left for subclasses to fill; this class never assigns it.
     */
    protected var tabs: ArrayList<Fragment>? = null

    companion object {
        @JvmOverloads
        fun createTabFragment(tabType: Int, tabs: ArrayList<RoomTab>? = null): BaseFragment<*, *> {
            when (tabType) {
                RoomTabType.VIDEO_BRAZIL.type -> {
                    return VideoFeedsFragment()
                }
                RoomTabType.PARTY_BRAZIL.type -> {
                    val tabFragment = RoomContainerFragment()
                    val bundle = Bundle()
                    // orEmpty() turns a null list into an empty one and returns a List, so it is
                    // wrapped back into an ArrayList for putParcelableArrayList.
                    bundle.putParcelableArrayList("room_tabs", ArrayList(tabs.orEmpty()))
                    tabFragment.arguments = bundle
                    return tabFragment
                }
                RoomTabType.ALL_INDONESIA.type -> {
                    // With no tabs, or a single HOT tab, a plain CylaRaFragment is used.
                    // Otherwise a container receives a copy of the tabs.
                    return if (tabs.isNullOrEmpty()) {
                        CylaRaFragment()
                    } else if (tabs.size == 1 && tabs.firstOrNull()?.tabType == RoomTabType.HOT.type) {
                        CylaRaFragment()
                    } else {
                        val tabFragment = RoomContainerFragment()
                        val bundle = Bundle()
                        bundle.putParcelableArrayList("room_tabs", ArrayList(tabs))
                        tabFragment.arguments = bundle
                        tabFragment
                    }
                }
                RoomTabType.HOT.type -> {
                    return CylaRaFragment()
                }
                RoomTabType.GAME.type -> {
                    return GameRoomFragment()
                }
                RoomTabType.FOLLOW.type -> {
                    return CylaRaFollowingFragment()
                }
                RoomTabType.CUSTOM_EVENT.type -> {
                    return CustomEventRoomFragment()
                }
                else -> {
                    return CylaRaFragment()
                }
            }
        }
    }
}
