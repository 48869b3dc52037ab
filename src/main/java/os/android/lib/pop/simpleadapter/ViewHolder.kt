/*
 * Row holder that caches child views by id in a SparseArray, so findViewById runs only on the
 * first request for an id; results are cast unchecked to the requested type.
 */
package os.android.lib.pop.simpleadapter

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewHolder constructor(view:View):RecyclerView.ViewHolder(view) {
    val views: SparseArray<View> = SparseArray()
    fun<T : View> getView(id: Int): T {
        var ret: View? = views[id]
        // A missing view is cached as null, so its lookup repeats on every call.
        if (ret == null) {
            ret = itemView.findViewById(id)
            views.put(id, ret)
        }
        return ret as T
    }

    fun<T : View> getViewOrNull(id: Int): T? {
        var ret: View? = views[id]
        if (ret == null) {
            ret = itemView.findViewById(id)
            views.put(id, ret)
        }
        return ret as T?
    }

    companion object{
        val DEFAULT_TYPE:Int=0
    }
}
