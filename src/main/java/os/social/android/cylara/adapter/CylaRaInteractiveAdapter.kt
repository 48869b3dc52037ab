/*
 * Shows interactive entries as icon, title and optional tag rows. Holder creation gives the tag a
 * rounded gradient background once per holder. convert then fills the icon, title and tag from a
 * CylaRaInteractiveConfig. Both creation entry points end in the base's default holder creation.
 */
package os.social.android.cylara.adapter

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup

import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder

import os.social.android.R
import os.social.android.databinding.CylaRaItemInteractiveBinding
import os.social.android.request.data.cylara.CylaRaInteractiveConfig
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils

import app.util5.ImageLoader
import ui.util2.setVisibleIf

class CylaRaInteractiveAdapter: CommonAdapterHelper<Any, BaseViewHolder>(R.layout.audio_room_item_interactive, null) {

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BaseDataBindingHolder<CylaRaItemInteractiveBinding> {
        // Calls the base's onCreateDefViewHolder through super, so the override below, which calls
        // back into this method, does not loop.
        val viewHolder = super.onCreateDefViewHolder(parent, i) as BaseDataBindingHolder<CylaRaItemInteractiveBinding>
       val binding = viewHolder.dataBinding
        if (binding != null) {
            // The background is built once per created holder and reused on every later bind.
            // dpToPx returns an Int, which is turned into a Float for cornerRadii.
            binding.tagTv?.run {
                val gradientDrawable = GradientDrawable()
                gradientDrawable.shape = GradientDrawable.RECTANGLE
                // 设置四个角的圆角
                gradientDrawable.cornerRadii = floatArrayOf(
                    DisplayUtils.dpToPx(8f).toFloat(), DisplayUtils.dpToPx(8f).toFloat(), // 左上角
                    DisplayUtils.dpToPx(16f).toFloat(), DisplayUtils.dpToPx(16f).toFloat(), // 右上角
                    DisplayUtils.dpToPx(16f).toFloat(), DisplayUtils.dpToPx(16f).toFloat(), // 右下角
                    DisplayUtils.dpToPx(2f).toFloat(), DisplayUtils.dpToPx(2f).toFloat() // 左下角
                )

                // BL_TR runs the gradient from the bottom-left corner to the top-right one.
                gradientDrawable.orientation = GradientDrawable.Orientation.BL_TR
                // 设置渐变起止颜色
                val startColor =
                    ColorHelper.parseColorOrDefault(0,
                        "#ffff6f95")
                val endColor =
                    ColorHelper.parseColorOrDefault(0,
                        "#ffd900ff")
                // The first color sits at the bottom-left start of the gradient and the second at
                // the top-right end.
                gradientDrawable.colors = intArrayOf(startColor, endColor)
                background = gradientDrawable
            }
        }
        return viewHolder
    }

    /**
     * A cast failure throws; a null binding leaves the row unbound.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        val dataHolder = holder as BaseDataBindingHolder<*>
        val config = item as CylaRaInteractiveConfig
       dataHolder.dataBinding?.run {
           val icon = this as CylaRaItemInteractiveBinding

          ImageLoader.loadImageWithFallback(icon.iconIv, config.icon, null)
           icon.titleTv.text = config.title
           val tips = config.tips
           // Visibility follows whether tips is non-empty. The text is written only in that case,
           // so a row without tips keeps whatever tag text an earlier bind left.
           icon.tagTv.setVisibleIf(tips?.isNotEmpty())
           config.tips?.takeIf { it.isNotEmpty() }?.run {
               icon.tagTv.text = config.tips
           }
        }
    }

    /**
     * Sends default creation through onCreateViewHolder so either entry point gets the styled tag.
     */
    override fun onCreateDefViewHolder(group: ViewGroup, i: Int): BaseViewHolder {
        return onCreateViewHolder(group, i)
    }

    /** Items are bound through their data binding, so holders are data-binding holders; onCreateViewHolder above
     * passes by the base's click binding, so it is bound here. */
    override fun createBaseViewHolder(view: android.view.View): BaseViewHolder =
        BaseDataBindingHolder<CylaRaItemInteractiveBinding>(view).also { bindViewClickListener(it) }
}
