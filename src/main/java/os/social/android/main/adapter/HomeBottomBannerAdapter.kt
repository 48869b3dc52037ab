/*
 * Binds each bottom banner item to either a static image or a Lottie animation, chosen by its
 * imageType, plus an optional title sized by its length. The Lottie view receives a font provider
 * and a text delegate through installDelegates. onViewDetachedFromWindow strips them only while
 * the Lottie view is visible. Taps on either view pass the item to onItemClick.
 */
package os.social.android.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.log.AppLog
import com.airbnb.lottie.TextDelegate
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import app.util5.loadImageWithFallback
import os.social.android.R
import os.social.android.databinding.HomeItemBottomBannerBinding
import os.social.android.request.data.home.BannerInfo
import os.social.android.task.download.SimpleDownloader
import os.social.android.utils.ResourceUtils
import os.social.android.utils.loadLottieFromUrl
import os.social.android.widget.lottie.BannerLottieView
import app.sessionui.HeavyFontProviderAlt
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf

/**
 * Banner adapter for the bottom banner on the home screen.
 */
class HomeBottomBannerAdapter :
    com.youth.banner.adapter.BannerAdapter<BannerInfo, BaseDataBindingHolder<HomeItemBottomBannerBinding>>(null) {

    /**
     * Receives the bound item on a throttled tap and does nothing until assigned.
     */
    var onItemClick: (BannerInfo) -> Unit = {}

    override fun onBindView(holder: BaseDataBindingHolder<HomeItemBottomBannerBinding>, data: BannerInfo, position: Int, size: Int) {
        // Without a binding the item is left unbound and no click listener is set.
        val binding = holder.dataBinding ?: return

        // Load content based on imageType
        val isLottie = data.imageType == "lottie"

        // Both visibilities are reset on every bind because a recycled holder may have shown the
        // other kind of content.
        binding.imageIv.setVisibleIf(!isLottie)
        binding.lottieView.setVisibleIf(isLottie)

        if (!isLottie) {
            binding.imageIv.loadImageWithFallback(data.imgUrl, null)
        } else {
            val loadingView = binding.lottieView
            loadingView.background = null
            // Posting defers the Lottie load to the view's message queue, so it runs after this
            // bind returns.
            loadingView.post {
                loadingView.loadLottieFromUrl(SimpleDownloader.BusinessType.ALL, data.imgUrl, 0f)
            }
        }

        val title = data.title
        val hasTitle = title.isNotEmpty()
        binding.titleTv.setVisibleIf(hasTitle)

        // A six-character title keeps 14 as its size, while a seven-character title drops to 10.
        if (hasTitle) {
            // Smaller text for long titles
            binding.titleTv.textSize = if (title.length > 6) 10f else 14f
            binding.titleTv.text = title
        }

        // Both views get the listener, so the tap works whichever one is visible for this item.
        binding.imageIv?.setThrottledClickListener { onItemClick(data) }
        binding.lottieView?.setThrottledClickListener { onItemClick(data) }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseDataBindingHolder<HomeItemBottomBannerBinding> {
        val binding = HomeItemBottomBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Unlike BannerAdapter, delegates are installed per holder and on reattach, not per bind. The text
        // delegate swaps the "One Only" text layer for the localized string.
        installDelegates(binding.lottieView)

        return BaseDataBindingHolder(binding.root)
    }

    override fun onViewDetachedFromWindow(holder: BaseDataBindingHolder<HomeItemBottomBannerBinding>) {
        super.onViewDetachedFromWindow(holder)
        val binding = holder.dataBinding ?: return
        val lottieView = binding.lottieView
        runCatching {
            // A hidden Lottie view, meaning an image item, keeps its delegates; any failure while
            // clearing is logged rather than thrown.
            if (lottieView.visibility == View.VISIBLE) {
                lottieView.setFontAssetDelegate(null)
                lottieView.setTextDelegate(null)
            }
        }.onFailure {
            AppLog.errorWithThrowable("tag_home", "release banner lottie error: ", it)
        }
    }

    override fun onViewAttachedToWindow(holder: BaseDataBindingHolder<HomeItemBottomBannerBinding>) {
        super.onViewAttachedToWindow(holder)
        val binding = holder.dataBinding ?: return
        installDelegates(binding.lottieView)
    }

    /**
     * Creates a new font provider and text delegate on each call. If setup throws, only a message
     * is logged and the view keeps whatever delegates it had.
     */
    private fun installDelegates(lottieView: BannerLottieView) {
        runCatching {
            lottieView.setFontAssetDelegate(HeavyFontProviderAlt())
            lottieView.setTextDelegate(TextDelegate(lottieView).apply {
                // Replaces the text layer whose content is "One Only" with the R.string.one_only
                // resource.
                setText("One Only", ResourceUtils.getString2(R.string.one_only))
            })
        }.onFailure {
            AppLog.error("tag_home", "set lottie delegate error")
        }
    }
}
