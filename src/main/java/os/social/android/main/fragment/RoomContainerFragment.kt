/*
 * Sets up a tab bar and view pager of room fragments from a list of RoomTab entries, taken from
 * the saved state if present and from the arguments otherwise. Each tab becomes a fragment through
 * createTabFragment; the list is stored in the inherited tabs field and a copy goes to the pager
 * adapter. A TabLayoutMediator using RoomTabConfigurator then links the tab bar to the pager. The
 * tab bar's side margins are 10dp when any tab lacks an icon and 8dp otherwise. Errors during
 * setup are logged instead of thrown.
 */
package os.social.android.main.fragment

import app.util.CommonUtils
import android.os.Build
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.mine.RoomTabConfigurator
import os.social.android.R
import os.social.android.databinding.FragmentRoomContainerBinding
import os.social.android.main.data.RoomTab
import os.social.android.main.viewmodel.RoomViewModel
import os.social.android.utils.dpToPx

class RoomContainerFragment : BaseRoomFragment<RoomViewModel, FragmentRoomContainerBinding>() {
    
    /**
     * Kept so an earlier mediator can be detached before a new one is attached.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun initData() {
    }

    override fun getLayoutId(): Int = R.layout.fragment_room_container

    override fun initView(savedInstanceState: Bundle?) {
        // API 33 added the typed getParcelableArrayList overload; older versions use the untyped
        // one. If the saved state holds no list, the arguments are used.
        val tabs: ArrayList<RoomTab>? = savedInstanceState?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) bundle.getParcelableArrayList("room_tabs", RoomTab::class.java) else bundle.getParcelableArrayList("room_tabs")
        } ?: arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) args.getParcelableArrayList("room_tabs", RoomTab::class.java) else args.getParcelableArrayList("room_tabs")
        }
        dataBindingOrNull?.let { b ->
            tabs?.let { tabList ->
                val tabLayout = b.tabLayout
                val viewPager = b.viewPager
                try {
                    tabLayoutMediator?.detach()
                    // true when at least one tab has no icon
                    val allSingle = tabList.any { tab ->
                        val iconUrl = tab.icon
                        // An empty string counts as no icon, the same as null.
                        iconUrl == null || iconUrl.isEmpty()
                    }
                    val fragments = tabList.map { tab ->
                        BaseRoomFragment.Companion.createTabFragment(tab.tabType, tab.subTabs)
                    }
                    this.tabs = ArrayList(fragments)
                    val lp = tabLayout.layoutParams as? ConstraintLayout.LayoutParams
                    // Example: icons "a" and "" make allSingle true, so both margins become 10dp.
                    if (allSingle) {
                        // Params are rewritten only when the left margin differs. If they are not
                        // ConstraintLayout params, the cast below throws and the catch logs it.
                        if (lp == null || lp.leftMargin != 10f.dpToPx()) {
                            val mLp = tabLayout.layoutParams as ConstraintLayout.LayoutParams
                            mLp.leftMargin = 10f.dpToPx()
                            mLp.rightMargin = 10f.dpToPx()
                            tabLayout.setLayoutParams(mLp)
                        }
                    } else if (lp == null || lp.leftMargin != 8f.dpToPx()) {
                        val mLp = tabLayout.layoutParams as ConstraintLayout.LayoutParams
                        mLp.leftMargin = 8f.dpToPx()
                        mLp.rightMargin = 8f.dpToPx()
                        tabLayout.setLayoutParams(mLp)
                    }
                    // The adapter gets its own copy of the fragment list, separate from this.tabs.
                    viewPager.adapter = RoomFragment.RoomFragmentAdapter(ArrayList(fragments), this)
                    tabLayoutMediator = TabLayoutMediator(
                        tabLayout,
                        viewPager,
                        RoomTabConfigurator(this, allSingle, tabLayout, tabList)
                    )
                    // attach needs the pager to have an adapter already, which is why the adapter
                    // is set first; the mediator then creates one tab per adapter item.
                    tabLayoutMediator?.attach()
                } catch (e: Throwable) {
                    CommonUtils.logGlobalError("init room tab view pager error: ", e)
                }
            }
        }
    }
}
