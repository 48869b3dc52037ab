/*
 * Wraps a banner list as a multi-item entry with item type 1.
 */
package app.sessionui

import os.social.android.request.data.home.BannerInfoList

class BannerItem(val banner: BannerInfoList): ItemWrapper<BannerInfoList>(1, banner)
