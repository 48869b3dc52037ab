package os.social.android

import androidx.lifecycle.ViewModel

/**
 * 应用级ViewModel
 */
class AppViewModel : ViewModel()
