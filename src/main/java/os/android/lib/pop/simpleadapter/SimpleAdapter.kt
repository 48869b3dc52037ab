/*
 * Single-layout adapter: its init registers one binder under key 0, the size of the still-empty
 * binder map. That binder inflates layoutId and sends every bind to the subclass's bindItem.
 */
package os.android.lib.pop.simpleadapter

import android.util.SparseArray
import app.list.adapter.ViewHolderItemBinder

abstract class SimpleAdapter<T>(data:List<T>, val layoutId:Int) : MultiItemTypeAdapter<T>(data) {

    abstract fun bindItem(holder: ViewHolder, data:T, position: Int)

    init {
        val delegates = delegateManager.target as SparseArray<ViewHolderItemBinder<T>>
        delegates.put(delegates.size(),object:ViewHolderItemBinder<T>{
            override fun getLayoutRes(): Int {
                return layoutId
            }
            override fun bind(holder: ViewHolder, data: T, position: Int) {
                bindItem(holder,data, position)
            }
            override fun bindWithPayloads(
                holder: ViewHolder,
                data:T, position: Int, payloads: List<Any?>
            ) {
                // Payloads are ignored, so a partial update runs the same full bindItem.
                bindItem(holder,data, position)
            }
        })
    }
}
