package os.social.android.main.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import os.social.android.home.view.GuideTipsView

class HomeGuideTipsCallback(val homeFragment: HomeFragment) : (GuideTipsView.Data) -> Unit {

    override fun invoke(data: GuideTipsView.Data) {
        // Runs only while an activity is attached. The work is cancelled when the fragment's view
        // is destroyed.
        homeFragment.activity?.let { context ->
            homeFragment.viewLifecycleOwner.lifecycleScope.launch {
                HomeLocationSettingCoroutine(context).guideTips()
            }
        }
    }
}
