/*
 * Reports each selected banner page to the fragment's banner tracker, passing the id and skip URL
 * of the item at that index; scroll callbacks do nothing.
 */
package os.social.android.main.fragment

import com.youth.banner.listener.OnPageChangeListener
import os.social.android.request.data.home.BannerInfo

class BannerPageListener(private val fragment: MineFragment, private val list: List<BannerInfo>) : OnPageChangeListener {

    override fun onPageScrolled(position: Int, scrollProgress: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
        // The position must be within the list, or this lookup throws IndexOutOfBoundsException.
        fragment.bannerTracker.pageSelected(
            list[position].id,
            list[position].skipUrl
        )
    }
}
