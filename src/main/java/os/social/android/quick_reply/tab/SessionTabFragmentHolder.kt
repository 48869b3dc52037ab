/*
 * Lets a tab tap switch the held fragment's pager to the matching page.
 */
package os.social.android.quick_reply.tab

import androidx.viewpager2.widget.ViewPager2
import app.chat.QuickReplyTabItem
import os.social.android.R

/**
 * SessionTabFragment的持有者类
 */
class SessionTabFragmentHolder(fragment: SessionTabFragment) {
    /**
     * 持有的SessionTabFragment实例
     */
    val fragment: SessionTabFragment = fragment

    /** A tapped tab shows its page. */
    fun onTabChange(item: QuickReplyTabItem) {
        // Does nothing when the view is not created yet, the adapter is not a
        // QuickReplyTabItemAdapter, or the item's position is negative; the page then changes
        // without a smooth scroll.
        val root = fragment.view ?: return
        val tabView = root.findViewById<QuickReplyTabView>(R.id.tabView)!!
        val position = (tabView.adapter as? QuickReplyTabItemAdapter)?.getItemPosition(item) ?: return
        if (position >= 0) root.findViewById<ViewPager2>(R.id.viewPager2)!!.setCurrentItem(position, false)
    }
}
