/*
 * Whatever view is tapped, this launches checkAppVersionAndShow for the activity in the view
 * model's scope, so clearing the view model cancels it.
 */
package os.social.android.setting.activity

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SettingActivityClickListener(private val activity: SettingActivity) : (View) -> Unit {
    override fun invoke(view: View) {

        activity.viewModel.viewModelScope.launch {
            checkAppVersionAndShow(activity)
        }
    }
}
