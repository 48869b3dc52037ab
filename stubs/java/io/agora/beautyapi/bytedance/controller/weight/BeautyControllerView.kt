// Stands in for Agora BeautyAPI's beauty panel io.agora.beautyapi.bytedance.controller.weight.BeautyControllerView
// (source-distributed with the ByteDance effect SDK, which is not served): a working panel: a row of the subclass's
// pages, the items of the chosen page, a slider (0..1) with a compare icon for the selected item, and a beauty on/off
// switch. Choosing an item runs its action with its value and calls onSelectedChanged; moving the slider stores the
// value in the item and runs its action. Items are shown by name (the effect SDK's icons are not here).
package io.agora.beautyapi.bytedance.controller.weight

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.slider.Slider

open class BeautyControllerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** A page of items; the third argument is passed by the app's pages but has no use in this panel. */
    class PageInfo(@StringRes val nameId: Int, val dataList: List<ItemInfo>, val flag: Boolean = true) {
        val itemList: List<ItemInfo> get() = dataList
    }

    class ItemInfo(
        @StringRes val name: Int,
        @DrawableRes val icon: Int,
        var value: Float = 0f,
        val action: (ItemInfo, Float) -> Unit,
        var isSelected: Boolean = false,
        val isExistProgressBar: Boolean = true,
        val cacheKey: String = "",
        val eventId: String = "",
        val modePath: String = "",
    )

    class Binding(val slider: Slider, val ivCompare: ImageView)

    val viewBinding = Binding(Slider(context).apply { valueFrom = 0f; valueTo = 1f }, ImageView(context))
    val pageList: List<PageInfo> by lazy { onPageListCreate() }
    private val beautySwitch = TextView(context).apply { text = "Beauty on/off" }
    private val pageRow = LinearLayout(context)
    private val itemRow = LinearLayout(context)
    private var page = 0

    init {
        orientation = VERTICAL
        addView(beautySwitch)
        addView(LinearLayout(context).apply {
            addView(viewBinding.slider, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(viewBinding.ivCompare)
        })
        addView(HorizontalScrollView(context).apply { addView(pageRow) })
        addView(HorizontalScrollView(context).apply { addView(itemRow) })
        viewBinding.slider.addOnChangeListener { _, value, fromUser ->
            val item = pageList.getOrNull(page)?.itemList?.firstOrNull { it.isSelected }
            if (fromUser && item != null) { item.value = value; item.action(item, value) }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (pageRow.childCount == 0) showPage(0)
    }

    open fun onPageListCreate(): List<PageInfo> = emptyList()

    open fun onSelectedChanged(pageIndex: Int, itemIndex: Int) {
        val items = pageList[pageIndex].itemList
        items.forEachIndexed { i, item -> item.isSelected = i == itemIndex }
        viewBinding.slider.value = items[itemIndex].value.coerceIn(0f, 1f)
        showPage(pageIndex)
    }

    fun setBeautyOpenClickListener(listener: OnClickListener?) = beautySwitch.setOnClickListener(listener)

    private fun showPage(index: Int) {
        page = index
        pageRow.removeAllViews()
        pageList.forEachIndexed { i, p ->
            pageRow.addView(label(p.nameId, i == index) { showPage(i) })
        }
        itemRow.removeAllViews()
        pageList.getOrNull(index)?.itemList?.forEachIndexed { i, item ->
            itemRow.addView(label(item.name, item.isSelected) {
                item.action(item, item.value)
                onSelectedChanged(index, i)
            })
        }
    }

    private fun label(@StringRes name: Int, selected: Boolean, click: () -> Unit) = TextView(context).apply {
        setText(name)
        setPadding(24, 16, 24, 16)
        isSelected = selected
        setTextColor(if (selected) 0xFFFF4081.toInt() else 0xFF999999.toInt())
        setOnClickListener { click() }
    }

    companion object {
        /** The panel's content; without the effect SDK the panel has none beyond itself. */
        @JvmStatic
        fun d(view: BeautyControllerView): Any = view
    }
}
