/*
 * Handles clicks, with field meanings that change by kind. In kinds 0 and 1, holder is a view
 * holder and helper an adapter helper, and the click only resolves the item at the current
 * position. Any other kind shows a confirmation dialog whose action ends the PK described by
 * target, using helper as the room activity and holder as the PK view model.
 */
package listeners2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.binder.QuickItemBinder
import com.os.third_lib.adapter.base.BinderAdapterHelper
import com.os.third_lib.adapter.base.ProviderMultiAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.pk.data.CylaRaPkCommonParam
import os.social.android.cylara.pk.ui.CylaRaPkFeature
import os.social.android.cylara.pk.viewmodel.CylaRaPkViewModel
import os.social.android.utils.showCommonDialog
import os.social.android.utils.ResourceUtils
import com.os.third_lib.adapter.provider.BaseItemProvider

class AdapterPkClickListener(
    val holder: Any,
    val helper: Any,
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val holder = holder as BaseViewHolder
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val helper = helper as BinderAdapterHelper<*>
                    // A stale position past the end of the data returns quietly.
                    val item = helper.data.getOrNull(position) ?: return
                    val binder = target as QuickItemBinder<*, *>
                }
            }
            1 -> {
                val holder = holder as BaseViewHolder
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val helper = helper as ProviderMultiAdapterHelper<*>
                    // Direct indexing here throws when the position is out of range.
                    val item = helper.data[position]
                    val provider = target as BaseItemProvider<*>
                }
            }
            else -> {
                // Nothing is sent until the user confirms, and the casts and the pkId read run
                // inside the action, so they use the state at confirm time.
                showCommonDialog(
                    v.context,
                    ResourceUtils.getString2(R.string.prompt),
                    ResourceUtils.getString2(R.string.pk_confirm),
                    action = {
                        val activity = helper as CylaRaActivity
                        (holder as CylaRaPkViewModel).finishPk(
                            CylaRaPkCommonParam(activity.roomId, activity.sessionId, (target as CylaRaPkFeature).pkState.pkId)
                        )
                    },
                    bg = ResourceUtils.getDrawable(R.drawable.family_btn_common_12)
                )
            }
        }
    }

}
