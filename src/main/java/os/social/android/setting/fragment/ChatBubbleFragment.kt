/*
 * Shows a grid of chat bubbles, previews the picked one and lets the user wear it or take it off.
 * initView attaches the adapter and spaces the grid. It then opens a loading dialog and asks the
 * view model for chat bubbles. The outfitLiveData observer fills the grid and picks the bubble
 * already worn, or shows an empty view. initData and initView return early when the binding or
 * view model is absent: no click handling is set, or the grid, dialog and load are all skipped.
 */
package os.social.android.setting.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.media3.exoplayer.drm.ChatBubblePick
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import os.social.android.R
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.common.fragment.BaseFragment
import os.social.android.common.view.EmptyListView
import os.social.android.databinding.FragmentChatBubbleBinding
import os.social.android.ext.ApiState
import os.social.android.utils.DisplayUtils
import os.social.android.widget.xpop.LoadingDialog
import ui.util2.setThrottledClickListener
import unnamed.ViewActionHandler

class ChatBubbleFragment : BaseFragment<AccountViewModel, FragmentChatBubbleBinding>() {

	/**
	 * Public so code outside the fragment can read selectedPosition and data; -1 means nothing is
	 * picked.
	 */
	val adapter = OutfitChatBubbleAdapter(true)
	private var loadingDialog: LoadingDialog? = null

	override fun getLayoutId(): Int = R.layout.fragment_chat_bubble

	override fun initData() {
		val binding = dataBindingOrNull ?: return
		val model = viewModelOrNull ?: return
		// Tapping an item picks it, previews it and sets the button by its worn state (ChatBubblePick 2). The
		// position is sent as payload so rows only redraw the stroke.
		adapter.setOnItemClickListener { _, _, position ->
			adapter.selectedPosition = position
			adapter.notifyItemRangeChanged(0, adapter.itemCount, position)
			ChatBubblePick(binding, position, this, 2).run()
		}

		// Takes off the picked bubble when worn and wears it otherwise (ViewActionHandler 15).
		binding.btnWear.setThrottledClickListener { ViewActionHandler(15, this, model)(it) }
	}

	/**
	 * The activate flag picks the button's text and background. With exclusive true, every item's
	 * isActivate is cleared before the one at position is set, so position must then be in range.
	 * Rows are not redrawn, because convert never reads isActivate. Returns at once when the view
	 * is gone.
	 */
	fun updateOutfitState(position: Int, activate: Boolean, exclusive: Boolean) {
		val binding = dataBindingOrNull ?: return
		if (exclusive) {
			adapter.data.forEach { item ->
				item.isActivate = false
			}
			adapter.data[position].isActivate = activate
		}

		binding.btnWear.apply {
			if (activate) {
				setText(R.string.cancel_wearing)
				setBackgroundResource(R.drawable.btn_primary_outfit_cancel_12)
			} else {
				setText(R.string.wear)
				setBackgroundResource(R.drawable.btn_primary_default_12)
			}
		}
	}

	override fun initListeners() {
		val model = viewModelOrNull ?: return
		// Loading is ignored so the dialog stays up. A Success with items fills the list, and
		// anything else shows the empty view.
		model.outfitLiveData.observe(this) { state -> if (state is ApiState.Loading) return@observe; val outfits = (state as? ApiState.Success)?.data?.list
			if (outfits.isNullOrEmpty()) {
				showEmptyView()
			} else {
				adapter.setList(outfits)
				// The worn bubble is picked and previewed; with none worn the button hides (ChatBubblePick 2).
				adapter.selectedPosition = outfits.indexOfFirst { it.isActivate }
				dataBindingOrNull?.let { ChatBubblePick(it, adapter.selectedPosition, this, 2).run() }
				loadingDialog?.dismiss()
			}
		}
	}

	fun hideLoading() {
		loadingDialog?.dismiss()
	}

	fun showEmptyView() {
		val context = context ?: return
		val emptyView = EmptyListView(context)
		emptyView.setEmptyImage(R.drawable.empty_ic_home_list)
		emptyView.setEmptyText(R.string.no_outfit_available_at_the_moment)
		emptyView.setEmptyTextColor(R.color.White_100)
		adapter.setEmptyView(emptyView)
		loadingDialog?.dismiss()
	}

	override fun initView(savedInstanceState: Bundle?) {
		val binding = dataBindingOrNull ?: return
		val model = viewModelOrNull ?: return
		binding.bubbleList.apply {
			adapter = this@ChatBubbleFragment.adapter

			overScrollMode = RecyclerView.OVER_SCROLL_NEVER

			// The cast throws unless the layout gives bubbleList a GridLayoutManager; spanCount is
			// read once, when the decoration is added.
			val layoutManager = layoutManager as GridLayoutManager
			val spanCount = layoutManager.spanCount

			addItemDecoration(object : RecyclerView.ItemDecoration() {
				override fun getItemOffsets(
					outRect: Rect,
					view: View,
					parent: RecyclerView,
					state: RecyclerView.State
				) {
					super.getItemOffsets(outRect, view, parent, state)
					val position = parent.getChildAdapterPosition(view)
					// With spanCount 3 and 8 items, (8 + 2) / 3 = 3 rows, so the bottom test is
					// position >= 6 and positions 6 and 7 get the 80dp bottom.
					val itemCount = (parent.adapter?.itemCount ?: 0) + 2

					val totalRows = itemCount / spanCount
					if (position >= spanCount) {
						outRect.top = DisplayUtils.dpToPx(12f)
					}
					// Leave room below the last row
					if (position >= (totalRows - 1) * spanCount) {
						outRect.bottom = DisplayUtils.dpToPx(80f)
					}

					val columnIndex = position % spanCount
					val isFirstColumn = columnIndex == 0
					val isLastColumn = columnIndex == spanCount - 1

					// 水平间距
					val hPadding = DisplayUtils.dpToPx(4f)
					// All three branches set the same 4dp, so adjacent cells end up 8dp apart and
					// the outer edges 4dp; a position of -1 lands in the else branch.
					if (isFirstColumn) {
						outRect.left = hPadding
						outRect.right = hPadding
					} else if (isLastColumn) {
						outRect.left = hPadding
						outRect.right = hPadding
					} else {
						outRect.left = hPadding
						outRect.right = hPadding
					}
				}
			})
		}
		// Shown before the load starts; the observer, showEmptyView or hideLoading closes it.
		loadingDialog = context?.let {
			LoadingDialog.show(it)
		}
		model.loadChatBubble()
	}
}
