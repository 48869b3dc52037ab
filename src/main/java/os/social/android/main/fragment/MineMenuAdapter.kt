/*
 * Binds each menu row from a MineMenu item: left icon, title, an optional right icon and a hidden
 * divider, with a throttled click on the whole row.
 */
package os.social.android.main.fragment

import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import app.ui.listeners.LambdaDispatcher
import app.mine.MineMenu
import os.social.android.R
import os.social.android.databinding.MineItemMenuBinding
import ui.util2.hideView
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf

class MineMenuAdapter : CommonAdapterHelper<Any?, BaseDataBindingHolder<MineItemMenuBinding>>(R.layout.mine_item_menu) {

    override fun convert(holder: BaseDataBindingHolder<MineItemMenuBinding>, item: Any?) {
        // Items are typed Any?, so the cast to MineMenu on the next line throws ClassCastException
        // for null or any other type.
        val binding = (holder as BaseDataBindingHolder<*>).dataBinding as MineItemMenuBinding?
        val menu = item as MineMenu
        if (binding != null) {
            binding.leftIcon.setImageResource(menu.leftIcon)
            binding.title.setText(menu.title)
            val rightIcon = menu.rightIcon
            val iv = binding.rightIcon
            // A right icon of 0 means none: no image is set and the view is hidden.
            if (rightIcon != 0) {
                iv.setImageResource(rightIcon)
            }
            iv.setVisibleIf(rightIcon != 0)
            binding.divider.hideView()
        }
        // The click listener is set even when the binding is null.
        holder.itemView.setThrottledClickListener { LambdaDispatcher(menu, 22)(it) }
    }
}
