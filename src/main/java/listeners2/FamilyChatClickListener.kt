/*
 * Handles clicks in the family chat by kind: kind 0 resolves the clicked row's item and binder
 * from a binder adapter, and any other kind opens the family detail screen for the view model's
 * family id, tagged from_family_chat.
 */
package listeners2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.binder.QuickItemBinder
import com.os.third_lib.adapter.base.BinderTypeAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import app.family.chat.FamilyChatViewConfig
import os.social.android.family.activity.FamilyDetailActivity
import os.social.android.family.view.FamilyChatView
import os.social.android.family.viewmodel.FamilyChatViewModel

class FamilyChatClickListener(
    val owner: Any,
    val helper: Any,
    val kind: Int,
    val data: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val holder = owner as BaseViewHolder
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val helper = helper as BinderTypeAdapterHelper<*>
                    // A stale position past the end returns without doing anything.
                    val item = helper.data.getOrNull(position) ?: return
                    val binder = data as QuickItemBinder<*, *>
                }
            }
            else -> {
                val context = (owner as FamilyChatView).context
                // The context comes from the chat view, so the view must still be attached to a
                // context when clicked.
                FamilyDetailActivity.start(context, (helper as FamilyChatViewModel).familyId, from = "from_family_chat")
            }
        }

    }
}
