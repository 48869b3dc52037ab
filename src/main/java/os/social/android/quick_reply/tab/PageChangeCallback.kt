/*
 * Keeps the host fragment's saved page index in step with the pager, and mirrors each newly
 * selected page onto the tab strip by selecting the tab item at that index.
 */
package os.social.android.quick_reply.tab

import androidx.viewpager2.widget.ViewPager2

class PageChangeCallback(private val fragment: SessionTabFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.currentPosition = position
        fragment.dataBindingOrNull?.tabView?.let { tabView ->
            if (position >= 0) {
                val adapter = tabView.adapter as? QuickReplyTabItemAdapter
                adapter?.data?.getOrNull(position)?.let { item ->
                    adapter.selectItem(item)
                }
            }
        }
    }
}
