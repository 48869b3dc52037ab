/*
 * Replaces the activity's banner list with the given one, then sizes the two banner containers by
 * whether the first entry holds any items.
 */
package os.social.android.cylara.activity

import os.social.android.request.data.home.BannerInfoList
import os.social.android.utils.dpToPx

internal fun CylaRaActivity.updateBanners(bannerList: List<BannerInfoList>) {
    // Cleared first so that an empty input leaves no stale banners behind.
    this.bannerList.clear()
    if (bannerList.isNotEmpty()) {
        this.bannerList.addAll(bannerList)
    }
    val room = this.bannerList.getOrNull(0)
    val bannerTopHeight: Int
    val bannerBottomHeight: Int
    // A missing first entry counts the same as one with no items.
    if (room == null || room.list.isEmpty()) {
        bannerTopHeight = dpToPx(1f)
        bannerBottomHeight = dpToPx(64f)
    } else {
        bannerTopHeight = dpToPx(64f)
        bannerBottomHeight = dpToPx(10f)
    }
    showBanner(0, "room_resource", bannerTopHeight, bindingOrNull?.bannerContainer)
    showBanner(1, "room_resource2", bannerBottomHeight, bindingOrNull?.bannerContainer2)
}
