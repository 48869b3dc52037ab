/*
 * Handles long clicks on provider-based rows by reading the row's position, view type, provider
 * and item, and never consumes the event.
 */
package listeners2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.os.third_lib.adapter.base.ProviderMultiAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import com.os.third_lib.adapter.provider.BaseItemProvider

class ProviderLongClickListener(
    val holder: BaseViewHolder,
    val helper: ProviderMultiAdapterHelper<*>
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            val itemViewType = holder.itemViewType
            // Providers are looked up by the holder's view type; a missing entry becomes null and
            // makes the !! below throw NullPointerException.
            val provider = helper.providers.value[itemViewType] as BaseItemProvider<*>?
            helper.data[position]
            // a provider must be registered for this view type
            provider!!
        }
        // Returns false on every path, so other long-click handling still runs.
        return false

    }
    
}
