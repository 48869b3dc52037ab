/*
 * Supplies one StatsReportApi from ClientFactory, created on first value access under a lock so
 * all threads share it.
 */
package app.stats2

import app.network.ClientFactory
import kotlin.LazyThreadSafetyMode

// 以同步方式延迟创建的接口实例
object StatsApiHolder {
    @JvmField
    val api: Lazy<StatsReportApi> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ClientFactory.createService(StatsReportApi::class.java) }
}
