/*
 * On a greet result, launches a coroutine in the detail activity's lifecycle scope that creates a
 * GreetClickedAction and invokes it; the result itself is never read.
 */
package os.social.android.moments.detail

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import os.social.android.request.data.user.GreetResult

class GreetCallback(private val activity: MomentsDetailActivity) : (GreetResult) -> Unit {
    override fun invoke(result: GreetResult) {
        activity.lifecycleScope.launch {
            GreetClickedAction()()
        }
    }
}
