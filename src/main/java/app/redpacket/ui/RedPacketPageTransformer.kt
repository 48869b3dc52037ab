/*
 * Shifts each ViewPager2 page by -(offset × position) pixels, then lets ScaleInTransformer scale
 * it, so offset 40 at position 1 gives -40.
 */
package app.redpacket.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.youth.banner.transformer.ScaleInTransformer

class RedPacketPageTransformer(val offset: Int, val transformer: ScaleInTransformer) :
    ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.translationX = -(offset * position)
        transformer.transformPage(page, position)
    }
}
