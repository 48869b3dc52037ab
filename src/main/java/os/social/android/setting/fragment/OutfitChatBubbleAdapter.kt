/*
 * Binds chat bubble items into item_outfit_layout rows. A full bind fills the name, expiry text,
 * icon through ImageLoader, the 1.5dp stroke for selectedPosition and the title badge. A payload
 * bind only moves that stroke. Each new holder's thumbnail is set to FIT_CENTER once at creation,
 * so whole bubble images show uncropped inside the thumb.
 */
package os.social.android.setting.fragment

import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import app.util5.ImageLoader
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.R
import os.social.android.databinding.ItemOutfitLayoutBinding
import os.social.android.request.data.user.OutfitInfo
import os.social.android.utils.DisplayUtils

class OutfitChatBubbleAdapter(val animationEnabled: Boolean = false) :
	CommonAdapterHelper<OutfitInfo, BaseDataBindingHolder<ItemOutfitLayoutBinding>>(R.layout.item_outfit_layout, null) {

	/**
	 * -1 until the fragment picks a row or finds the worn bubble; stays -1 when none is worn.
	 */
	var selectedPosition: Int = -1

	override fun convert(holder: BaseDataBindingHolder<ItemOutfitLayoutBinding>, item: OutfitInfo) {
		holder.dataBinding?.let {
			it.priceView.text = item.name
			it.subtitleView.text = item.expireAtText
			ImageLoader.loadImage(it.thumbView, item.icon)
			if (selectedPosition == holder.bindingAdapterPosition) {
				it.coverView.setStrokeWidth(DisplayUtils.dpToPx(1.5f).toFloat())
			} else {
				it.coverView.setStrokeWidth(DisplayUtils.dpToPx(0f).toFloat())
			}
			// Visible only with animation on and when the item's animation extra has no "img".
			it.titleView.isVisible =
				!item.animation.extra.contains("img") && animationEnabled
		}
	}

	override fun convert(
		holder: BaseDataBindingHolder<ItemOutfitLayoutBinding>,
		item: OutfitInfo,
		payloads: List<Any>
	) {
		// Only non-empty payloads change the row, and only its stroke.
		if (payloads.isNotEmpty()) {
			holder.dataBinding?.let {
				if (selectedPosition == holder.bindingAdapterPosition) {
					it.coverView.setStrokeWidth(DisplayUtils.dpToPx(1.5f).toFloat())
				} else {
					it.coverView.setStrokeWidth(DisplayUtils.dpToPx(0f).toFloat())
				}
			}
		}
	}


	override fun onCreateDefViewHolder(
		parent: ViewGroup,
		viewType: Int,
	): BaseDataBindingHolder<ItemOutfitLayoutBinding> {
		// The base call creates the holder; only the thumbnail's scale type is changed, and
		// neither convert touches it afterwards.
		val holder = super.onCreateDefViewHolder(parent, viewType)
		holder.dataBinding?.thumbView?.scaleType = ImageView.ScaleType.FIT_CENTER
		return holder
	}
}
