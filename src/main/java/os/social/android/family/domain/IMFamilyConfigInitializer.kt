package os.social.android.family.domain

import kotlinx.coroutines.CoroutineScope

/**
 * IM家庭上下文配置初始化器
 */

class IMFamilyConfigInitializer : (CoroutineScope) -> Any {

    /**
     * Forwards the caller's scope to initIMFamilyConfigInner and returns its result as is.
     */
    override operator fun invoke(coroutineScope: CoroutineScope): Any {
        return initIMFamilyConfigInner(coroutineScope)
    }

}
