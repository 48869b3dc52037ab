/*
 * Binds outfit items into item_outfit_layout rows for a grid where one item can be picked. The
 * full convert sets the name, expiry text, icon, title badge and a 1.5dp cover stroke on the
 * picked row. The payload convert resets only the stroke. A notify with a payload therefore moves
 * the highlight without reloading images.
 */
package os.social.android.setting.fragment

import androidx.core.view.isVisible
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.R
import os.social.android.databinding.ItemOutfitLayoutBinding
import os.social.android.request.data.user.OutfitInfo
import os.social.android.utils.DisplayUtils
import os.social.android.utils.GlideImageUtils

class OutfitAdapter(val animationEnabled: Boolean = false) :
	CommonAdapterHelper<OutfitInfo, BaseDataBindingHolder<ItemOutfitLayoutBinding>>(R.layout.item_outfit_layout, null) {

	/**
	 * -1 means nothing is picked; the fragment sets it and must notify the rows for the strokes to
	 * follow.
	 */
	var selectedPosition: Int = -1

	override fun convert(holder: BaseDataBindingHolder<ItemOutfitLayoutBinding>, item: OutfitInfo) {
		val dataBinding = holder.dataBinding ?: return
		dataBinding.priceView.text = item.name
		dataBinding.subtitleView.text = item.expireAtText
		GlideImageUtils.loadImageWithOptions(dataBinding.thumbView, item.icon)
		if (selectedPosition == holder.bindingAdapterPosition) {
			dataBinding.coverView.setStrokeWidth(DisplayUtils.dpToPx(1.5f).toFloat())
		} else {
			dataBinding.coverView.setStrokeWidth(DisplayUtils.dpToPx(0f).toFloat())
		}
		// Shown only when the adapter was built with animation on and the item's animation extra
		// has no "img".
		dataBinding.titleView.isVisible =
			!item.animation.extra.contains("img") && animationEnabled
	}

	override fun convert(
		holder: BaseDataBindingHolder<ItemOutfitLayoutBinding>,
		item: OutfitInfo,
		payloads: List<Any>
	) {
		// An empty payload list leaves the row untouched here; a non-empty one only moves the
		// stroke.
		if (payloads.isNotEmpty()) {
			val dataBinding = holder.dataBinding ?: return
			if (selectedPosition == holder.bindingAdapterPosition) {
				dataBinding.coverView.setStrokeWidth(DisplayUtils.dpToPx(1.5f).toFloat())
			} else {
				dataBinding.coverView.setStrokeWidth(DisplayUtils.dpToPx(0f).toFloat())
			}
		}
	}
}
