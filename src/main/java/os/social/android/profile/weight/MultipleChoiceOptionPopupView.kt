/*
 * Shows a bottom sheet list of strings in which the user can select up to maxSelected items, with
 * an optional title and subtitle. Callers set the public properties and then call show(). show()
 * attaches a PopupInfo whose maxHeight is 55% of the screen height. onCreate binds the layout,
 * applies the titles, inserts a cached RecyclerView and gives it an InnerAdapter seeded from
 * datas, maxSelected and defaultValue. The confirm tap is passed to UiActionHandler 19, and
 * selection state lives in the adapter's selectedItems.
 */
package os.social.android.profile.weight

import os.android.lib.pop.core.PopupInfo
import app.login2.UiActionHandler
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.android.lib.pop.core.BasePopupView
import os.android.lib.pop.core.BottomPopupView
import os.social.android.R
import os.social.android.databinding.DialogBottomWheelContainerMultipleBinding
import os.social.android.databinding.ItemMultipleChoiseListBinding
import os.social.android.utils.StatusBarUtils
import ui.util2.setThrottledClickListener

class MultipleChoiceOptionPopupView(context: Context) : BottomPopupView(context) {

    /**
     * Before onCreate() runs, the setter only stores the value; after it, the view updates at once. Only
     * values above 0 are applied.
     */
    var titleRes = -1
        set(value) {
            field = value
            if (initialized && value > 0) {
                dataBinding.titleText.setText(value)
            }
        }
    /**
     * Same rule as titleRes; when applied it also makes the subtitle visible.
     */
    var titleResSub = -1
        set(value) {
            field = value
            if (initialized && value > 0) {
                dataBinding.subTitleText.setText(value)
                dataBinding.subTitleText.setVisibility(View.VISIBLE)
            }
        }
    /**
     * After onCreate every assignment is applied, even "". Before it, the stored value is used
     * only if titleRes is not above 0 and the value is non-empty.
     */
    var title: String = ""
        set(value) {
            field = value
            if (initialized) {
                dataBinding.titleText.text = value
            }
        }
    /**
     * After onCreate any assignment, even "", shows the subtitle.
     */
    var titleSub: String = ""
        set(value) {
            field = value
            if (initialized) {
                dataBinding.subTitleText.text = value
                dataBinding.subTitleText.setVisibility(View.VISIBLE)
            }
        }
    /**
     * datas, maxSelected and defaultValue are read only in onCreate(), so later changes do not reach the
     * adapter.
     */
    var datas: List<String>? = null
    var callback: ((List<String>) -> Unit)? = null
    var maxSelected = 1
    /**
     * Unassigned until onCreate, which is why the setters check initialized first; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var dataBinding: DialogBottomWheelContainerMultipleBinding
    /**
     * Set to true only after the titles are applied and the list is added, so setters called
     * during onCreate do not touch the views twice.
     */
    var initialized = false
    var defaultValue: List<String>? = null

    private var recyclerView: RecyclerView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_wheel_container_multiple
    }

    /**
     * Creates a new RecyclerView on every read; contentView caches one so the view added to
     * wheelContainer is the same one that gets the adapter.
     */
    private val contentViewNew: RecyclerView
        get() {
            return RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                val divider = DividerItemDecoration(context, RecyclerView.VERTICAL)
                val dividerDrawable =
                    ContextCompat.getDrawable(context, R.drawable.line_divider)
                // If line_divider cannot be loaded, the decoration keeps its default drawable.
                dividerDrawable?.let {
                    divider.setDrawable(it)
                }
                addItemDecoration(divider)
            }
        }

    /**
     * popup的内容，这里就是一个recyclerView
     */
    val contentView: RecyclerView
        get() {
            if (recyclerView == null) {
                recyclerView = contentViewNew
            }
            return recyclerView!!
        }

    override fun onCreate() {
        dataBinding = DataBindingUtil.bind(popupImplView)!!
        dataBinding.confirmText.setThrottledClickListener { UiActionHandler(this, 19)(it) }
        when {
            // titleRes wins over title; with titleRes = R.string.x and title = "A", the resource
            // text is shown.
            titleRes > 0 -> {
                dataBinding.titleText.setText(titleRes)
            }
            title.isNotEmpty() -> {
                dataBinding.titleText.text = title
            }
        }
        when {
            titleResSub > 0 -> {
                dataBinding.subTitleText.setText(titleResSub)
                dataBinding.subTitleText.setVisibility(View.VISIBLE)
            }
            titleSub.isNotEmpty() -> {
                dataBinding.subTitleText.text = titleSub
                dataBinding.subTitleText.setVisibility(View.VISIBLE)
            }
        }
        dataBinding.wheelContainer.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Set before the adapter is built, so the title setters update the views directly from
        // here on.
        initialized = true
        // The adapter copies these values once. defaultValue is not limited to maxSelected: with
        // maxSelected 1 and two defaults, both show as selected, and no other item can be selected
        // until one is removed.
        val adapter = InnerAdapter().apply {
            setList(datas)
            this.maxSelected = this@MultipleChoiceOptionPopupView.maxSelected
            if (!defaultValue.isNullOrEmpty()) {
                selectedItems.addAll(defaultValue!!)
            }
        }
        contentView.adapter = adapter
        dataBinding.root.setPadding(0, 0, 0, StatusBarUtils.getActivityNavigationBarHeight(context))
    }

    /**
     * popupInfo is rebuilt on every show(); unlike Launcher-style setups elsewhere, requestFocus
     * is false here.
     */
    override fun show(): BasePopupView {

        val mask = PopupInfo().apply {
            dismissOnBackPressed = true
            dismissOnTouchOutside = true
            autoDismiss = true
            hasShadowBg = true
            atView = null
            moveUpToKeyboard = true
            popupPosition = null
            hasStatusBar = true
            hasStatusBarShadow = false
            hasNavigationBar = true
            enableDrag = true
            isClickThrough = false
            isTouchThrough = false
            requestFocus = false
            isDestroyOnDismiss = false
            shadowBgColor = 0
            animationDuration = -1
            // Uses the system display height, for example 2000 px × 0.55 = 1100 px.
            maxHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.55f).toInt()

        }
        popupInfo = mask
        return super.show()
    }

    inner class InnerAdapter() : CommonAdapterHelper<String, BaseDataBindingHolder<ItemMultipleChoiseListBinding>>(
        R.layout.item_multiple_choise_list, null
    ) {
        var maxSelected = 1
        /**
         * Holds the chosen strings in the order they were picked. Matching is by string equality,
         * so duplicate entries in datas share one selection state.
         */
        val selectedItems = ArrayList<String>()
        override fun convert(holder: BaseDataBindingHolder<ItemMultipleChoiseListBinding>, item: String) {
            val binding = holder.dataBinding
            binding?.apply {
                itemView.text = item
                // Recomputed on each bind so recycled rows show the state of their current item.
                selectView.isSelected = selectedItems.contains(item)
                rootLayout.setThrottledClickListener {
                    // A tap toggles the item. When the list is full, a tap on an unselected item
                    // changes nothing: with maxSelected 2 and [A, B] chosen, tapping C leaves it
                    // unselected.
                    if (selectedItems.contains(item)) {
                        selectedItems.remove(item)
                    } else if (selectedItems.size < maxSelected) {
                        selectedItems.add(item)
                    }
                    // Only this row's indicator is refreshed, since one tap changes only this
                    // item's state.
                    selectView.isSelected = selectedItems.contains(item)
                }
            }
        }
    }
}
