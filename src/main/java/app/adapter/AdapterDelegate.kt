/*
 * Contract for one RecyclerView item type: create its view holder, then bind items to it.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface AdapterDelegate<T, VH> {
    fun createViewHolder(parent: ViewGroup): VH
    fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any, pos: Int)
}
