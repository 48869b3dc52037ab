/*
 * Shows notification settings as a mix of header rows and category rows. onCreateDefViewHolder
 * inflates a header holder for view type 1 and a category holder for type 2, and passes other
 * types to the base class. convert then switches on each item's kind, using the same values.
 * Headers show the category name, while category rows show the push flag, the name, an optional
 * description and a white background whose corners come from the item. Tapping a row's flag goes
 * to a NotificationItemClickListener, which is given this adapter, the row's position and the
 * item.
 */
package os.social.android.setting.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.os.third_lib.adapter.base.MultiItemTypeAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import notification.NotificationCategoryItem
import notification.NotificationHeaderItem
import notification.NotificationItemClickListener
import notification.NotificationListItem
import os.social.android.databinding.NotificationItemBinding
import os.social.android.databinding.NotificationItemHeaderBinding
import app.util5.GradientDrawableBuilder
import ui.util2.hideView
import ui.util2.setThrottledClickListener

class NotificationListAdapter : MultiItemTypeAdapterHelper<Any, BaseViewHolder>(null) {

    var itemClickListener: ((Any?, Any?) -> Any?)? = null

    /** The rows last submitted, kept by the screen that fills the list. */
    val items = arrayListOf<Any>()

    /**
     * Replaces the whole shown list through the base class's setList.
     */
    fun submitList(list: List<Any>) = setList(list)

    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return when (viewType) {
            1 -> {
                val root = NotificationItemHeaderBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                ).root
                // rootView is lateinit, so it is set right after construction; reading it before
                // that throws.
                HeaderViewHolder(root).apply { rootView = root }
            }

            2 -> NotificationItemViewHolder(
                NotificationItemBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                ).root
            )

            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Every item must be a NotificationListItem or this cast throws; kinds other than 1 and 2
        // bind nothing.
        val bindItem = item as NotificationListItem
        when (bindItem.kind) {
            1 -> {
                // The as? casts give null when the holder or the item does not fit the kind, and
                // then the row is left unbound.
                val headerViewHolder = helper as? HeaderViewHolder
                val headerItem = bindItem as? NotificationHeaderItem
                if (headerViewHolder != null && headerItem != null) {
                    val headerViewBinding = headerViewHolder.dataBinding

                    headerViewBinding?.titleText?.text = headerItem.category.name

                }
            }

            2 -> {
                val categoryViewHolder = helper as? NotificationItemViewHolder
                val categoryItem = bindItem as? NotificationCategoryItem
                if (categoryViewHolder != null && categoryItem != null) {
                    val bindingView = categoryViewHolder.dataBinding
                    // The position is read from the item at bind time and handed to the flag's
                    // click listener.
                    val index = getItemPosition(categoryItem)
                    if (bindingView != null) {
                        val category = categoryItem.category
                        //是否开启推送
                        val isOpen = category.open
                        bindingView.flagIcon.isSelected = isOpen
                        //名称
                        val categoryName = category.name
                        bindingView.descText.text = categoryName
                        //描述
                        val categoryDescription = category.description
                        // TextUtils.isEmpty treats null as empty. Holders are reused, so the else
                        // branch must set VISIBLE again, or a row hidden earlier would stay
                        // hidden.
                        if (TextUtils.isEmpty(categoryDescription)) {
                            bindingView.nameText.hideView()
                        } else {
                            bindingView.nameText.text = category.description
                            bindingView.nameText.visibility = View.VISIBLE
                        }

                        // Needs at least four values, read as top-left, top-right, bottom-right
                        // and bottom-left; fewer throws an index exception. For example, [16, 16,
                        // 0, 0] rounds only the top corners.
                        val cornerRadii = category.localItemBg
                        val drawable: Drawable?

                        drawable = GradientDrawableBuilder().apply {
                            this.solidColor = Color.WHITE
                            this.strokeColor = null
                            this.topLeftRadius = cornerRadii[0]
                            this.topRightRadius = cornerRadii[1]
                            this.bottomRightRadius = cornerRadii[2]
                            this.bottomLeftRadius = cornerRadii[3]
                            this.useCornerRadii = true
                        }.build()

                        bindingView.rootLayout.background = drawable

                        bindingView.flagIcon.setThrottledClickListener(
                            NotificationItemClickListener(
                                this,
                                index,
                                categoryItem,
                                0
                            )
                        )
                    }

                }
            }

            else -> {}
        }

    }

    /**
     * Declared inner, so each holder keeps a reference to this adapter.
     */
    inner class NotificationItemViewHolder(val rootView: View) :
        BaseDataBindingHolder<NotificationItemBinding>(rootView)

    /**
     * The constructor does not set rootView; onCreateDefViewHolder assigns it.
     */
    inner class HeaderViewHolder : BaseDataBindingHolder<NotificationItemHeaderBinding> {
        lateinit var rootView: View

        constructor(rootView: View) : super(rootView)
    }
}
