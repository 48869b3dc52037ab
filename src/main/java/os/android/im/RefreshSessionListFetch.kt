package os.android.im

import b7.u_2
import os.android.im.bean.OSIMSession
import os.android.im.v1.ImClientState
import os.social.android.family.domain.IMFamilyConfigInitializer

/**
 * 从 [ImClientState] 当前配置中取出 [IMFamilyConfigInitializer]，以当前协程作用域生成请求并获取会话。
 * 未注册 [IMFamilyConfigInitializer] 时返回 null。
 */
internal suspend fun u_2.fetchSessionFromConfig(): OSIMSession? {
    // A missing owner or a null delegate gives null; otherwise the receiver scope is handed to the
    // initializer to build the request.
    val callback = ImClientState.get().config.owner ?: return null
    val initializer = callback.delegate as IMFamilyConfigInitializer? ?: return null
    return initializer.invoke(this).invoke()
}
