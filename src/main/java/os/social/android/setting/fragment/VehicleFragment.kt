/*
 * Shows the user's vehicle outfits in a grid and lets them wear or take off one at a time. Loading
 * starts in initView through the view model. Results arrive on outfitLiveData and go to the list,
 * after which the bottom button is set for the picked row. A tap on a row moves
 * adapter.selectedPosition, and the wear button acts on that same position. showEmptyList both
 * sets an empty view and closes the loading dialog opened at start.
 */
package os.social.android.setting.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import app.callbacks2.ErrorCallback
import app.callbacks2.ResultCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import os.social.android.R
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.common.fragment.BaseFragment
import os.social.android.common.view.EmptyListView
import os.social.android.databinding.FragmentVehicleBinding
import os.social.android.ext.ApiState
import app.ui.listeners.LambdaDispatcher
import os.social.android.request.data.user.OutfitInfo
import os.social.android.utils.DisplayUtils
import os.social.android.widget.xpop.LoadingDialog
import app.pag.PagAnimationManager
import ui.util2.setThrottledClickListener

/**
 * 坐骑
 */
class VehicleFragment : BaseFragment<AccountViewModel, FragmentVehicleBinding>() {

    /**
     * Built with false. Its selectedPosition is the shared state that row taps, the load observer
     * and the wear button all read.
     */
    val adapter = OutfitAdapter(false)

    /**
     * Set in initView only when a context exists, so it can stay null. It is dismissed in
     * showEmptyList.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_vehicle
    }

    override fun initData() {
        // Tapping an item picks it; the button then reads what it does to that item.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectedPosition = position
            // Rebinds every row with the tapped position as payload, so the row that lost the pick
            // refreshes as well as the new one.
            adapter.notifyItemRangeChanged(0, adapter.itemCount, position)
            // Passing false leaves the isActivate flags unchanged. Only the button's text and
            // background follow the tapped row.
            updateWearButton(position, adapter.data[position].isActivate, false)
        }
        dataBinding.btnWear.setThrottledClickListener {
            // The picked item is taken off when worn and worn otherwise; the result marks the row and
            // shows a toast (ResultCallback 2, ErrorCallback 2). With nothing picked the screen just
            // closes.
            val position = adapter.selectedPosition
            // getOrNull turns an out-of-range pick, such as one on an empty list, into null
            // instead of throwing.
            val data = adapter.data.getOrNull(position)
            if (data == null) {
                activity?.finish()
            } else if (data.isActivate) {
                viewModel.deactivateOutfit(data.id, ResultCallback(this, position, 2))
            } else {
                viewModel.activateOutfit(data.id, ErrorCallback(this, position, 2))
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        dataBinding.recyclerView.adapter = adapter
        dataBinding.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        val gridLayoutManager = dataBinding.recyclerView.layoutManager as GridLayoutManager
        val spanCount = gridLayoutManager.spanCount
        dataBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Counts all adapter items, not only the visible children. With no adapter it is
                // 0.
                var dataSize = parent.adapter?.itemCount ?: 0
                val childPosition = parent.getChildAdapterPosition(view)
                // 计算一共有几行
                dataSize += 2
                val mode = spanCount
                // Worked case with a span count of 3 and 7 items: dataSize becomes 9 and rowSize
                // 3. Positions 3 and up get the 12dp top gap, and positions 6 and up, the last
                // row, get the 80dp bottom gap.
                val rowSize = (dataSize / mode)
                // Every row but the first gets a 12dp gap above it.
                if (childPosition >= mode) {
                    outRect.top = DisplayUtils.dpToPx(12F)
                }
                if (childPosition >= (rowSize - 1) * mode) {
                    outRect.bottom = DisplayUtils.dpToPx(80F)
                }
                // All three column cases give 4dp on each side, so neighbouring cells sit 8dp
                // apart horizontally.
                val location = childPosition % mode
                if (location == 0) {
                    outRect.left = DisplayUtils.dpToPx(4F)
                    outRect.right = DisplayUtils.dpToPx(4F)
                } else if (location == (mode - 1)) {
                    outRect.left = DisplayUtils.dpToPx(4F)
                    outRect.right = DisplayUtils.dpToPx(4F)
                } else {
                    outRect.left = DisplayUtils.dpToPx(4F)
                    outRect.right = DisplayUtils.dpToPx(4F)
                }
            }
        })
        context?.let { loadingDialog = LoadingDialog.show(it) }
        // The result comes back through outfitLiveData, which is observed in initListeners.
        viewModel.loadVehicle()
    }

    override fun initListeners() {
        viewModel.outfitLiveData.observe(this, Observer {
            // Loading states are skipped. A Success hands over its data, and any other state hands
            // over null, the same path onVehiclesFailed takes.
            if (it is ApiState.Loading) return@Observer
            LambdaDispatcher(this, 18)((it as? ApiState.Success)?.data)
            // The button reads what it does to the vehicle picked on loading (the worn one, or the first).
            adapter.data.getOrNull(adapter.selectedPosition)?.let { outfit -> updateWearButton(adapter.selectedPosition, outfit.isActivate, false) }
        })
    }

    /** Loaded outfits go to the list as in initListeners; a failure is handled as no data. */
    fun onVehiclesLoaded(data: Any?) = LambdaDispatcher(this, 18)(data)

    /**
     * The error is dropped, and the list gets null exactly as it does for a non-success state.
     */
    fun onVehiclesFailed(error: Throwable) = LambdaDispatcher(this, 18)(null)

    override fun onDestroy() {
        super.onDestroy()
        // Detaches any PAG animation view held in listFrame. The activity is cast with a nullable
        // cast, so a missing activity passes null.
        PagAnimationManager.removePagView(dataBinding.listFrame, activity as AppCompatActivity?)
    }

    /**
     * 修改装扮按钮
     *
     * @param itemPosition 装扮位置
     * @param activate 装扮是否激活
     * @param updateActivate 是否关联更改激活状态
     *
     */
    fun updateWearButton(itemPosition: Int, activate: Boolean, updateActivate: Boolean) {
        // Clearing every item first keeps at most one active.
        if (updateActivate) {
            adapter.data.forEach {
                it.isActivate = false
            }
            // itemPosition must be a valid index here, since it is read with plain indexing. With
            // activate false, every row ends up inactive.
            adapter.data[itemPosition].isActivate = activate
        }
        // An active row gets the cancel-wearing text and background. Otherwise the button offers
        // to wear it.
        if (activate) {
            dataBinding.btnWear.setText(R.string.cancel_wearing)
            dataBinding.btnWear.setBackgroundResource(R.drawable.btn_primary_outfit_cancel_12)
        } else {
            dataBinding.btnWear.setText(R.string.wear)
            dataBinding.btnWear.setBackgroundResource(R.drawable.btn_primary_default_12)
        }
    }


    fun showEmptyList() {
        context?.let { context ->
            EmptyListView(context).apply {
                setEmptyImage(R.drawable.empty_ic_home_list)
                setEmptyText(R.string.no_outfit_available_at_the_moment)
                setEmptyTextColor(R.color.White_100)
            }.let { emptyView ->
                adapter.setEmptyView(emptyView)
            }
        }
        // Runs even without a context, so the loading dialog closes whether or not the empty view
        // could be built.
        loadingDialog?.dismiss()
    }

}
