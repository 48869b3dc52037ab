/*
 * Binds an AnimationInfo to a LottieAnimationView. Entries whose extra ends in "img" load as a
 * static image through Glide; all others are fetched with PagAnimationManager.downloadToCache and
 * played as Lottie. A per-call tag under a fixed view-tag key lets a late download callback detect
 * that the view has since been rebound.
 */
package app.pag

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import os.social.android.request.data.user.AnimationInfo
import os.social.android.task.download.SimpleDownloader
import os.social.android.utils.GlideImageUtils

private val tagKey by lazy { android.R.id.addToDictionary }

fun LottieAnimationView.bindAnimation(businessType: SimpleDownloader.BusinessType, info: AnimationInfo?) {
    visibility = if (info?.url.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
    // A blank but non-empty url such as " " passes this check. It ends up GONE below and never
    // downloads.
    if (info == null || info.url.isEmpty()) return

    if (info.extra.endsWith("img")) {
        // Clearing the key makes any pending download for an earlier binding fail its tag check.
        setTag(tagKey, null)
        GlideImageUtils.loadImageWithOptions(this, info.url)
        return
    }

    // The timestamp keeps tags distinct even when the same user and url are bound twice.
    val tag = info.userId + "_" + info.url + "_" + System.currentTimeMillis()
    setTag(tagKey, tag)
    visibility = if (info.url.isBlank()) View.GONE else View.VISIBLE

    if (info.url.isNotBlank()) {
        PagAnimationManager.downloadToCache(businessType, info.url) {
            // Results for a stale binding are dropped.
            if (tag == getTag(tagKey)) {
                visibility = View.INVISIBLE
                animation = null
                visibility = View.VISIBLE
                setAnimation(it)
                playAnimation()
            }
        }
    }
}
