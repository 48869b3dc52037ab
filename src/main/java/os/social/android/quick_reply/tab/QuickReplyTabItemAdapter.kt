/*
 * Renders each QuickReplyTabItem as a data-bound tab label and keeps one selection: a click clears
 * old selected flags, marks the clicked item, redraws the affected rows and then reports the tab
 * to tabListener.
 */
package os.social.android.quick_reply.tab

import android.graphics.Typeface
import app.chat.QuickReplyTabItem
import app.util5.DrawableFactory
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.QuickReplySessionTabItemBinding

class QuickReplyTabItemAdapter(layoutResId: Int, data: List<QuickReplyTabItem>?) :
	CommonAdapterHelper<QuickReplyTabItem, BaseDataBindingHolder<QuickReplySessionTabItemBinding>>(layoutResId, data?.toMutableList()) {

	/**
	 * Assigned from outside; when null, clicks still change the selection but no one is told.
	 */
	var tabListener: SessionTabFragmentHolder? = null

	fun selectItem(tabItem: QuickReplyTabItem) {
		if (data.isNotEmpty()) {
			// i tracks the index of item in data, since notifyItemChanged takes an index rather
			// than the element.
			var i = 0
			for (item in data) {
				if (item.selected) {
					item.selected = false
					notifyItemChanged(i)
				}
				i++
			}
		}

		tabItem.selected = true
		notifyItemChanged(getItemPosition(tabItem))
	}

	override fun convert(holder: BaseDataBindingHolder<QuickReplySessionTabItemBinding>, item: QuickReplyTabItem) {
		val tData = item
		val bind = holder.dataBinding
		bind?.apply {
			tabTextView?.text = tData.title
            val selected = tData.selected
            val radius = tData.radius
            // Selected and normal states differ in text color, weight, fill and stroke; both use
            // the item's radius and a stroke width of 1.
            if (selected) {
                tabTextView?.setTextColor(tData.selectedTitleColor)
                tabTextView?.setTypeface(Typeface.DEFAULT_BOLD);
                tabTextView?.background = DrawableFactory.createSolidWithStroke(
                    tData.selectedBgColor,
                    radius.toFloat(),
                    tData.selectedStrokeColor,
                    1
                )
            } else {
                tabTextView?.setTypeface(Typeface.DEFAULT);
                tabTextView?.setTextColor(tData.normalTitleColor)
                tabTextView?.background = DrawableFactory.createSolidWithStroke(
                    tData.normalBgColor,
                    radius.toFloat(),
                    tData.normalStrokeColor,
                    1
                )
            }

			// Set on every bind so the click acts on the item this holder currently shows.
			tabTextView?.setOnClickListener {
				selectItem(tData)
				tabListener?.onTabChange(tData)
			}
		}
	}
}
