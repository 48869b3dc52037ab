/*
 * Binds the main screen's bottom banner to the view model's banner stream while the activity's
 * lifecycle scope is active.
 */
package os.social.android.main.domain

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.social.android.databinding.ActivityMainBinding
import os.social.android.home.viewmodel.MainViewModel
import os.social.android.main.activity.MainActivity
import ui.util2.hideSafely
import ui.util2.showView

object MainBottomBannerFeature {

    fun createObserver(
        activity: MainActivity,
        viewModel: MainViewModel?,
        binding: ActivityMainBinding?
    ) {
        activity.lifecycleScope.launch {
            // A null view model or flow means nothing is collected; collectLatest cancels handling
            // of an older banner once a newer one arrives.
            viewModel?.bannerFlow?.collectLatest { banner ->
                if (banner.isEmpty()) binding?.bottomBanner.hideSafely() else {
                    // The banner is made visible before its data is set; an empty banner hides it
                    // instead.
                    binding?.bottomBanner.showView()
                    binding?.bottomBanner?.setData(banner)
                }
            }
        }
    }

}
