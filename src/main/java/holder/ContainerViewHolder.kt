/*
 * Wraps a view and keeps a private, int-keyed SparseArray of views.
 */
package holder

import android.util.SparseArray
import android.view.View

class ContainerViewHolder(val view: View) {

    private val viewArray = SparseArray<View>()
}
