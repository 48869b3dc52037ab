/*
 * Chains through dispatchStateWithDefaults. Mode 0 passes its ApiState a mode-1 instance, which
 * fills the recipient avatar and nickname from a UserInfo. Any other mode dispatches to
 * CallbackAction code 7.
 */
package actions

import listeners.CallbackAction
import os.social.android.databinding.FragmentCylaRaGiftBinding
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchStateWithDefaults
import os.social.android.request.data.user.UserInfo
import os.social.android.utils.loadCircleImage

class UserInfoCallback(
    val binding: FragmentCylaRaGiftBinding,
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (mode == 0)
        {
            p1 as ApiState<*>
            // Each call builds a new instance that shares this binding.
            p1.dispatchStateWithDefaults(UserInfoCallback(binding, 1))
            return Unit
        }
        else if (mode == 1)
        {
            p1 as UserInfo
            val userInfo = p1
            binding.toAvatarIV.loadCircleImage(userInfo.avatar)
            binding.toNicknameTV.text = userInfo.nickname
            return Unit
        }
        else{
            p1 as ApiState<Any>
            p1.dispatchStateWithDefaults(CallbackAction(binding, 7))
            return Unit
        }
    }
}
