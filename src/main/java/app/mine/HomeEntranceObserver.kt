/*
 * Function object that fills the home screen's entrance strip from an API result. Kind 0 passes an
 * ApiState to dispatchState and hands each value it yields to a new kind-1 instance for the same
 * fragment. Any other kind casts its argument to HomeEntranceList and shows the collapsing toolbar
 * with the list, or hides the toolbar when the list is empty.
 */
package app.mine

import android.view.View
import os.social.android.databinding.FragmentHomeBinding
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchState
import os.social.android.main.fragment.HomeFragment
import os.social.android.request.data.home.HomeEntranceList

class HomeEntranceObserver(
    val fragment: HomeFragment,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> dispatchState(o as ApiState<HomeEntranceList>, { HomeEntranceObserver(fragment, 1)(it) })
            else -> {
                val entranceList = (o as HomeEntranceList)
                if (entranceList.list.isNotEmpty()) {
                    // The calls are null-safe, so nothing changes once the fragment's binding is
                    // gone.
                    fragment.dataBindingOrNull?.collapsingToolbar?.setVisibility(View.VISIBLE)
                    fragment.dataBindingOrNull?.entranceAdapter?.setList(entranceList.list)
                } else {
                    fragment.dataBindingOrNull?.collapsingToolbar?.setVisibility(View.GONE)
                }
            }
        }
    }
}
