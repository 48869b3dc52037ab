package app.stats2

import app.family.chat.ServiceSupplier
import kotlin.LazyThreadSafetyMode

// 以同步方式延迟创建的接口实例
object StatsApiHolder {
    /**
     * SYNCHRONIZED lets concurrent first callers share one created instance.
     */
    @JvmField
    val api: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceSupplier(14))
}
