/*
 * Supplies one FamilyGiftApi from ClientFactory, created on first value access under a lock so all
 * threads share it.
 */
package app.family3

import app.network.ClientFactory
import kotlin.LazyThreadSafetyMode

// 以同步方式延迟创建的接口实例
object ApiHolder {
    @JvmField
    val api: Lazy<FamilyGiftApi> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ClientFactory.createService(FamilyGiftApi::class.java) }
}
