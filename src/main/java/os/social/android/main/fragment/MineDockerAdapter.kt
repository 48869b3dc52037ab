/*
 * Binds MineDocker items to icon-and-title rows and routes each row click to a LambdaDispatcher
 * built from that item.
 */
package os.social.android.main.fragment

import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import ui.util2.setThrottledClickListener
import app.mine.MineDocker
import app.ui.listeners.LambdaDispatcher
import os.social.android.R
import os.social.android.databinding.MineItemDockerBinding

class MineDockerAdapter :
    CommonAdapterHelper<MineDocker, BaseDataBindingHolder<MineItemDockerBinding>>(R.layout.mine_item_docker, null) {
    /**
     * binding is null-checked, so a holder without data binding still gets its click listener
     * below.
     */
    override fun convert(holder: BaseDataBindingHolder<MineItemDockerBinding>, item: MineDocker) {
        val binding = holder.dataBinding
        binding?.apply {
            // item.icon is a drawable resource id.
            dockerIcon.setImageResource(item.icon)
            dockerText.text = item.title
        }
        // Holders are recycled, so rebinding replaces the previous item's listener. A null
        // action makes the click do nothing.
        holder.itemView.setThrottledClickListener { LambdaDispatcher(item, 21)(it) }
    }
}
