package app.family

import app.family.chat.ChatDependencyFactory
import kotlin.LazyThreadSafetyMode

object FamilyApiProvider {
    @JvmField
    val lazyApi = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ChatDependencyFactory(7))

    @JvmStatic
    val familyApi: FamilyApi get() = lazyApi.value as FamilyApi
}
