package os.social.android.family.domain

import kotlinx.coroutines.CoroutineScope
import os.android.im.bean.OSIMSession

/**
 * IM家庭上下文配置初始化器
 */

open class IMFamilyConfigInitializer : suspend (CoroutineScope) -> OSIMSession? {

    /**
     * Forwards the caller's scope to initIMFamilyConfigAsync and returns its result as is.
     */
    override suspend operator fun invoke(coroutineScope: CoroutineScope): OSIMSession? {
        return initIMFamilyConfigAsync(coroutineScope)
    }

}
