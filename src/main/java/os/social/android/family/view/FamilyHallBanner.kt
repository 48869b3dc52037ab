/*
 * Auto-scrolling image carousel for the family hall, with a circle indicator. setData hides the
 * whole view for a null or empty list. Otherwise it feeds the list to the banner with a 4000 ms
 * loop and shows the indicator only when there is more than one image. The nested adapter builds a
 * rounded, centre-cropped image for each page and binds its image and throttled click.
 */
package os.social.android.family.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.family.callbacks.ClickAction
import app.util5.ImageLoader
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.databinding.FamilyHallBannerBinding
import os.social.android.request.data.home.BannerInfo
import os.social.android.request.data.home.BannerInfoList
import com.youth.banner.adapter.BannerAdapter
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf

class FamilyHallBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = FamilyHallBannerBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Takes the full parent width and wraps its height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        binding.banner.apply {
            setIndicator(binding.circleIndicator)
            setAdapter(FamilyHallBannerAdapter())
        }
    }

    fun setData(bannerInfoList: BannerInfoList?) {
        if (bannerInfoList?.list.isNullOrEmpty()) {
            isGone = true
            return
        }
        // Unreachable after the check above; it only lets the compiler treat the list as non-null.
        bannerInfoList ?: return
        isVisible = true

        binding.banner.apply {
            setLoopTime(4000)
            setDatas(bannerInfoList.list)
        }

        binding.circleIndicator.setVisibleIf(bannerInfoList.list.size > 1)
    }

    /**
     * Starts with no data; pages arrive through setDatas in setData.
     */
    class FamilyHallBannerAdapter : BannerAdapter<BannerInfo, BaseViewHolder>(null) {
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val view = ShapeableImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
                // Corner family 0 is the rounded style, giving every corner a 12px radius.
                shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(0, 12f).build()
            }
            return BaseViewHolder(view)
        }

        override fun onBindView(holder: BaseViewHolder, data: BannerInfo, position: Int, size: Int) {
            // The cast holds because onCreateHolder only ever creates ShapeableImageView items.
            val view = holder.itemView as ImageView
            ImageLoader.loadImageWithFallback(view, data.imgUrl, null)
            view.setThrottledClickListener(ClickAction(20, view, data))
        }
    }
}
