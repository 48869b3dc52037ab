/*
 * Binds BannerInfo items into a banner carousel. Each item's imgUrl is drawn either as a Lottie
 * animation, when lottieEnabled is set, or as a static image through GlideImageUtils. Lottie items
 * get a font provider and a text delegate on every bind, and onViewDetachedFromWindow clears them
 * again. Clicks pass the bound item to onItemClick.
 */
package os.social.android.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.log.AppLog
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.ItemBannerBinding
import os.social.android.request.data.home.BannerInfo
import os.social.android.task.download.SimpleDownloader
import os.social.android.utils.GlideImageUtils
import os.social.android.utils.loadLottieFromUrl
import com.airbnb.lottie.TextDelegate
import app.sessionui.HeavyFontProvider
import ui.util2.setThrottledClickListener

class BannerAdapter @JvmOverloads constructor(val lottieEnabled: Boolean = false, val displayMode: Int = DISPLAY_MODE_DEFAULT) :
    com.youth.banner.adapter.BannerAdapter<BannerInfo, BaseDataBindingHolder<ItemBannerBinding>>(null) {
    /**
     * Called with the bound item on a throttled tap; it does nothing until the owner assigns it.
     */
    var onItemClick: (BannerInfo) -> Unit = {}

    override fun onBindView(holder: BaseDataBindingHolder<ItemBannerBinding>, data: BannerInfo, position: Int, size: Int) {
        val binding = holder.dataBinding
        if (binding != null) {
            val localPath = data.imgUrl
            // Full-screen mode uses square corners, and any other displayMode passes a radius of
            // 12 to both loaders.
            val radius = if (displayMode == DISPLAY_MODE_FULL_SCREEN) 0f else 12f
            if (lottieEnabled) {
                val loadingView = binding.lottieView
                loadingView.setBackgroundDrawable(null)
                // If font or text delegate setup throws, the error is logged and the animation
                // still loads, just without those delegates.
                try {
                    loadingView.setFontAssetDelegate(HeavyFontProvider())
                    val textDelegate = TextDelegate(loadingView)
                    textDelegate.setCacheText(false)
                    loadingView.setTextDelegate(textDelegate)
                } catch (e: Exception) {
                    AppLog.error("BannerAdapter", "replaceLottieTxt error")
                }
                loadingView.loadLottieFromUrl(SimpleDownloader.BusinessType.ALL, localPath, radius)
            } else {
                GlideImageUtils.loadImageWithOptions(binding.lottieView, localPath, radius)
            }
        }

        binding?.lottieView?.setThrottledClickListener {
            onItemClick(data)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseDataBindingHolder<ItemBannerBinding> {
        val binding = ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseDataBindingHolder(binding.root)
    }

    /**
     * Only Lottie holders had delegates installed, so only they are cleared here; the next
     * onBindView installs fresh ones before the view shows again.
     */
    override fun onViewDetachedFromWindow(holder: BaseDataBindingHolder<ItemBannerBinding>) {
        super.onViewDetachedFromWindow(holder)
        val binding = holder.dataBinding
        if (binding != null && lottieEnabled) {
            val lottieView = binding.lottieView
            lottieView.setFontAssetDelegate(null)
            lottieView.setTextDelegate(null)
        }
    }

    /**
     * displayMode values: 1 gives square corners, while 0 and any other value give rounded ones.
     */
    companion object {
        const val DISPLAY_MODE_FULL_SCREEN = 1
        const val DISPLAY_MODE_DEFAULT = 0
    }
}
