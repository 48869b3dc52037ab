package os.social.android.account.activity.viewmodel

import androidx.lifecycle.ViewModel

/**
 * 登录界面数据
 */
class LoginViewModel : ViewModel()
