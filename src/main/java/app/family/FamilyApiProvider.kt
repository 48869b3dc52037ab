/*
 * Builds the FamilyApi service once on first access, under a lock, so concurrent first callers all
 * share one instance.
 */
package app.family

import app.network.ClientFactory
import kotlin.LazyThreadSafetyMode

object FamilyApiProvider {
    @JvmField
    val lazyApi = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ClientFactory.createService(FamilyApi::class.java) }

    @JvmStatic
    val familyApi: FamilyApi get() = lazyApi.value as FamilyApi
}
