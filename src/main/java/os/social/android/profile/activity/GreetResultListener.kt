package os.social.android.profile.activity

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import os.social.android.request.data.user.GreetResult

class GreetResultListener(val activity: ProfileActivity) : (GreetResult) -> Unit {
    override fun invoke(result: GreetResult) {
        val a = activity
        // Marks the profile greeted locally so updateCallIcon reflects it without a reload.
        a.accountInfo?.greeted = true
        a.bindingOrNull?.btnGreet?.playGreetAnimation()
        a.updateCallIcon()
        // Skipped when viewModel is null.
        a.viewModel?.viewModelScope?.launch(block = GreetGiftDelay())
    }
}
