/*
 * Shows a bottom sheet that lists strings, each row with an optional icon, and reports a tapped
 * row to adapterListener before dismissing. The init block inflates the content layout into
 * bottomPopupContainer and sets plain list mode. Callers then set data, title, subtitle, icons and
 * colours before display, and for check mode a checkedPosition of zero or more. onCreate reads all
 * of these once to build the header and the adapter. A custom outer or item layout replaces the
 * library default, and several styling steps run only with the defaults.
 */
package os.social.android.widget.xpop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.android.lib.pop.R
import os.android.lib.pop.XPopup
import os.android.lib.pop.core.BottomPopupView
import os.android.lib.pop.interfaces.OnSelectListener
import os.android.lib.pop.widget.CheckView
import os.android.lib.pop.widget.VerticalRecyclerView
import os.social.android.utils.StatusBarUtils

/**
 * 列表弹窗
 */
open class BottomListPopupView(context: Context, bindLayoutId: Int, bindItemLayoutId: Int) :
    BottomPopupView(context) {
    var bindItemLayoutId: Int = 0
    var bindLayoutId: Int = 0
    /**
     * Row labels, copied into the adapter as a mutable list when onCreate runs; a null list
     * reaches the adapter as null.
     */
    var data: List<String>? = null
    var title: CharSequence? = null
    var subtitle: CharSequence? = null
    /**
     * Drawable ids by row position. An entry of zero or less, or a row past the end of the array,
     * shows no icon.
     */
    var iconIds: IntArray? = null
    /**
     * -1, which init sets, means plain list mode; zero or more turns on check mode with that row
     * checked.
     */
    var checkedPosition: Int = 0
    lateinit var recyclerView: RecyclerView
    lateinit var titleTV: TextView
    lateinit var subtitleTV: TextView
    var adapterListener: OnSelectListener? = null
    /**
     * Text colours keyed by row position. They are tried before defaultItemColor and
     * popup_title_color.
     */
    var itemColors: LinkedHashMap<Int, Int>? = null
    var defaultItemColor: Int? = null
    /**
     * A zero id selects the library's default list layout. Any layout used must contain
     * recyclerView, tv_title and tv_subtitle, or onCreate() fails.
     */
    override fun getImplLayoutId(): Int {
        return if (bindLayoutId == 0) R.layout.popup_bottom_impl_list else bindLayoutId
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate() {
        recyclerView = findViewById(R.id.recyclerView)!!
        (recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
            // The list is lifted by the navigation bar height, but only when its layout params
            // carry margins.
            it.bottomMargin = StatusBarUtils.getActivityNavigationBarHeight(context)
        }
        if (bindLayoutId != 0) {
            // Only a custom outer layout gets a LinearLayoutManager here; the default layout's
            // list is cast to VerticalRecyclerView further down.
            recyclerView.layoutManager = LinearLayoutManager(context)
        }
        titleTV = findViewById(R.id.tv_title)!!
        titleTV.visibility = if (title.isNullOrBlank()) GONE else VISIBLE
        titleTV.text = title

        subtitleTV = findViewById(os.social.android.R.id.tv_subtitle)!!
        subtitleTV.visibility = if (subtitle.isNullOrBlank()) GONE else VISIBLE
        subtitleTV.text = subtitle

        // A custom layout may omit the divider. When present, it is hidden if both the title and
        // subtitle are blank.
        if (findViewById<View?>(R.id.popup_divider) != null) {
            findViewById<View>(R.id.popup_divider)!!.visibility =
                if (title.isNullOrBlank() && subtitle.isNullOrBlank()) GONE else VISIBLE
        }

        // A zero item id picks the library's text row. Any item layout needs tv_text, while
        // iv_image and check_view are optional.
        val tempLayoutId = if (bindItemLayoutId == 0) {
            R.layout.popup_adapter_text_match
        } else bindItemLayoutId
        val adapter: CommonAdapterHelper<Any?, BaseViewHolder> = object :
            CommonAdapterHelper<Any?, BaseViewHolder>(tempLayoutId, data?.toMutableList<Any?>()) {
            override fun convert(holder: BaseViewHolder, item: Any?) {
                val str: String = item as String
                // The position is found by value in the adapter's list. With duplicate labels,
                // every copy gets the first copy's index, and so its icon, colour and check state.
                val position = data.indexOf(item)
                holder.setText(R.id.tv_text, str)

                val imageView = holder.getViewOrNull<ImageView>(R.id.iv_image)
                // With iconIds [a, 0] and a positive a, row 0 shows a and row 1 hides its icon.
                // Row 2 also hides its icon, because the array is too short.
                if ((iconIds != null && iconIds!!.size > position) && imageView != null) {
                    if (iconIds!![position] > 0) {
                        imageView.visibility = VISIBLE
                        imageView.setBackgroundResource(iconIds!![position])
                    } else {
                        imageView.visibility = GONE
                    }
                } else {
                    imageView?.visibility = GONE
                }

                // A checkedPosition of -1, which init sets, means plain list mode: no check mark
                // and centred text. In check mode the checked row uses XPopup.primaryColor. Other rows use
                // itemColors for their position, then defaultItemColor, then popup_title_color.
                if (checkedPosition != -1) {
                    if (holder.getViewOrNull<View>(R.id.check_view) != null) {
                        holder.getView<View>(R.id.check_view).visibility =
                            if (position == checkedPosition) VISIBLE else GONE
                        (holder.getView<View>(R.id.check_view) as CheckView).setColor(XPopup.primaryColor)
                    }
                    (holder.getView<View>(R.id.tv_text) as TextView).setTextColor(
                        if (position == checkedPosition) XPopup.primaryColor else
                            (itemColors?.get(position) ?: defaultItemColor
                            ?: resources.getColor(
                                R.color.popup_title_color,
                                context.theme
                            ))
                    )
                } else {
                    if (holder.getViewOrNull<View>(R.id.check_view) != null) {
                        holder.getView<View>(R.id.check_view).visibility = GONE
                    }
                    (holder.getView<View>(R.id.tv_text) as TextView).gravity = Gravity.CENTER
                    (holder.getView<View>(R.id.tv_text) as TextView).setTextColor(
                        (itemColors?.get(
                            position
                        ) ?: defaultItemColor
                        ?: resources.getColor(
                            R.color.popup_title_color,
                            context.theme
                        ))
                    )
                }

                // This runs after the colour choice above, so with the default item layout every
                // row ends up popup_dark_color, overriding both check mode's primary colour and
                // itemColors.
                if (bindItemLayoutId == 0) {
                    (holder.getView<View>(R.id.tv_text) as TextView).setTextColor(
                        resources.getColor(
                            R.color.popup_dark_color,
                            context.theme
                        )
                    )
                }
            }
        }

        // A tap tells adapterListener, updates the check mark only in check mode, and dismisses.
        adapter.setOnItemClickListener { _, _, position ->
            adapterListener?.onSelect(position, adapter.data[position] as String)
            if (checkedPosition != -1) {
                checkedPosition = position
                // Rebinds every row so that the check mark moves to the tapped position.
                adapter.notifyDataSetChanged()
            }
            dismiss()
        }

        recyclerView.adapter = adapter

        // The styling below applies only to the default outer layout, which must contain
        // popup_divider for the non-null assertion to hold.
        if (bindLayoutId == 0) {
            (recyclerView as VerticalRecyclerView).setupDivider(false)
            titleTV.setTextColor(resources.getColor(R.color.popup_dark_color, context.theme))
            findViewById<View>(R.id.popup_divider)!!
                .setBackgroundColor(resources.getColor(R.color.popup_list_divider, context.theme))

            val bgColor: Int = resources.getColor(R.color.popup_light_color, context.theme)
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            gradientDrawable.setColor(bgColor)
            // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the top corners are rounded, by 15 pixels.
            gradientDrawable.cornerRadii = floatArrayOf(
                15f,
                15f,
                15f,
                15f,
                0f,
                0f,
                0f,
                0f
            )
            popupImplView.background = gradientDrawable
        }
    }

    /**
     * Property initializers run first, so the constructor ids are copied here before implLayoutId
     * is read for inflation; the content is added here, so show() adds none.
     */
    init {
        this.bindLayoutId = bindLayoutId
        this.bindItemLayoutId = bindItemLayoutId
        LayoutInflater.from(context)
            .inflate(getImplLayoutId(), bottomPopupContainer, false).also {
                bottomPopupContainer.addView(it)
            }
        checkedPosition = -1
    }

    companion object {
        const val defaultValue = 0
    }
}
