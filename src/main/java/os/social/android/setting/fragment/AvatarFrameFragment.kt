/*
 * Shows a grid of avatar frames next to the account's avatar image and lets the user wear or take
 * off one of them. initView attaches the adapter and spaces the grid. It then opens a loading
 * dialog and asks the view model to load. The outfitLiveData observer in initListeners fills the
 * grid or shows an empty view, and closes the dialog either way. A tap stores the row in the
 * adapter's selectedPosition and sets the wear button through updateOutfitState, and the button
 * then acts on that same position.
 */
package os.social.android.setting.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import app.callbacks2.ErrorCallback
import app.callbacks2.ResultCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.common.fragment.BaseFragment
import os.social.android.common.view.EmptyListView
import os.social.android.databinding.FragmentAvatarFrameBinding
import os.social.android.ext.ApiState
import os.social.android.utils.DisplayUtils
import os.social.android.utils.GlideImageUtils
import os.social.android.widget.xpop.LoadingDialog
import ui.util2.setThrottledClickListener

class AvatarFrameFragment : BaseFragment<AccountViewModel, FragmentAvatarFrameBinding>() {

	/**
	 * Built with the animation flag on, so rows show titleView when an item's animation extra
	 * lacks "img".
	 */
	private val adapter = OutfitAdapter(true)
	val outfitAdapter: OutfitAdapter get() = adapter
	/**
	 * Stays null when there is no context in initView; every dismiss goes through ?. so that case
	 * only skips the dialog.
	 */
	private var loadingDialog: LoadingDialog? = null

	override fun getLayoutId(): Int = R.layout.fragment_avatar_frame

	override fun initData() {
		// Tapping an item picks it; the button then reads what it does to that item (take off a worn
		// one, wear another). The position is passed as payload so the rows run the payload convert.
		adapter.setOnItemClickListener { _, _, position ->
			adapter.selectedPosition = position
			adapter.notifyItemRangeChanged(0, adapter.itemCount, position)
			// exclusive is false here, so only the button changes and the items' isActivate flags
			// are left as they are.
			updateOutfitState(position, adapter.data[position].isActivate, false)
		}

		dataBinding.btnWear.setThrottledClickListener {
			// The picked item is taken off when worn and worn otherwise; the result marks the row and
			// shows a toast (ResultCallback 1, ErrorCallback 1). With nothing picked the button closes
			// the screen.
			val position = adapter.selectedPosition
			// getOrNull turns the initial -1, or a position past the end of the list, into null
			// instead of throwing.
			val selectedItem = adapter.data.getOrNull(position)
			if (selectedItem == null) {
				activity?.finish()
			} else if (selectedItem.isActivate) {
				viewModel.deactivateOutfit(selectedItem.id, ResultCallback(this, position, 1))
			} else {
				viewModel.activateOutfit(selectedItem.id, ErrorCallback(this, position, 1))
			}
		}
	}

	/**
	 * Sets the wear button's text and background from activate. With exclusive true it also clears
	 * every item's isActivate and then sets the one at position, which must be in range or
	 * indexing throws. No row is redrawn, since convert never reads isActivate.
	 */
	fun updateOutfitState(position: Int, activate: Boolean, exclusive: Boolean) {
		if (exclusive) {
			adapter.data.forEach { it.isActivate = false }
			adapter.data[position].isActivate = activate
		}
		if (activate) {
			dataBindingOrNull?.btnWear?.setText(R.string.cancel_wearing)
			dataBindingOrNull?.btnWear?.setBackgroundResource(R.drawable.btn_primary_outfit_cancel_12)
		} else {
			dataBindingOrNull?.btnWear?.setText(R.string.wear)
			dataBindingOrNull?.btnWear?.setBackgroundResource(R.drawable.btn_primary_default_12)
		}
	}

	override fun initListeners() {
		// Loading states are skipped so the dialog stays up. A Success with items fills the grid.
		// An empty list or any other state falls to the empty view, which also closes the dialog.
		viewModel.outfitLiveData.observe(this) { state -> if (state is ApiState.Loading) return@observe; val outfits = (state as? ApiState.Success)?.data?.list
			if (outfits.isNullOrEmpty()) {
				showEmptyView()
			} else {
				adapter.setList(outfits)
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
		dataBinding.frameList.adapter = adapter
		GlideImageUtils.loadImageWithOptions(dataBinding.ivAvatar, AccountCenter.avatarUrl)

		dataBinding.frameList.apply {
			overScrollMode = RecyclerView.OVER_SCROLL_NEVER
			// The cast throws unless the layout gives frameList a GridLayoutManager; spanCount is
			// read once here, so a later span change is not seen by the decoration.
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
					// With spanCount 3 and 7 items, (7 + 2) / 3 = 3 rows, so position 6, alone on
					// the last row, gets the 80dp bottom; with 8 items, 10 / 3 = 3 rows and
					// positions 6 and 7 get it.
					val itemCount = (parent.adapter?.itemCount ?: 0) + 2

					val totalRow = itemCount / spanCount
					if (position >= spanCount) {
						outRect.top = DisplayUtils.dpToPx(12f)
					}
					// Leave room below the last row
					if (position >= (totalRow - 1) * spanCount) {
						outRect.bottom = DisplayUtils.dpToPx(80f)
					}

					// Every branch sets 4dp on each side, so neighbouring cells sit 8dp apart and
					// the grid edges get 4dp. A position of -1 gives column -1 and takes the else
					// branch.
					val column = position % spanCount
					when (column) {
						0 -> {
							outRect.left = DisplayUtils.dpToPx(4f)
							outRect.right = DisplayUtils.dpToPx(4f)
						}

						spanCount - 1 -> {
							outRect.left = DisplayUtils.dpToPx(4f)
							outRect.right = DisplayUtils.dpToPx(4f)
						}

						else -> {
							outRect.left = DisplayUtils.dpToPx(4f)
							outRect.right = DisplayUtils.dpToPx(4f)
						}
					}
				}
			})
		}
		// Shown before the load starts; the observer, showEmptyView or hideLoading closes it.
		loadingDialog = context?.let {
			LoadingDialog.show(it)
		}
		viewModel.loadAvatarFrame()
	}
}
