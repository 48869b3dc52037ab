/*
 * View holder bound to the online manager row layout; VIEW_TYPE 0 identifies it.
 */
package os.social.android.cylara.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.CylaRaItemUserOnlineManagerBinding

/**
 * 房间成员、管理员 view holder
 */
class ManagerViewHolder(itemView: View) : BaseDataBindingHolder<CylaRaItemUserOnlineManagerBinding>(itemView) {
    companion object {
        /** 房间成员、管理员 VIEW_TYPE */
        const val VIEW_TYPE = 0
    }
}
