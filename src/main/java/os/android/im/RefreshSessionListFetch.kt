package os.android.im

import kotlinx.coroutines.CoroutineScope
import os.android.im.bean.OSIMSession
import os.android.im.v1.ImClientState
import os.social.android.family.domain.IMFamilyConfigInitializer

/**
 * 从 [ImClientState] 当前配置中取出 [IMFamilyConfigInitializer]，以当前协程作用域生成请求并获取会话。
 * 未注册 [IMFamilyConfigInitializer] 时返回 null。
 */
internal suspend fun CoroutineScope.fetchSessionFromConfig(): OSIMSession? {
    // A null family config gives null; otherwise the receiver scope is handed to the
    // initializer to build the request.
    val callback = ImClientState.instance.contactCache
    val initializer = callback.config as IMFamilyConfigInitializer? ?: return null
    return initializer.invoke(this)
}
