package unnamed

// The library halves of the merged callback MiscActionCallback: case 4 calls an obfuscated member of the Agora
// ByteDance beauty API, case 12 the statistics SDK's client and report task, which are not served. Nothing in the
// app builds MiscActionCallback with these cases, so they stay in the exclusion file.

import app.threads.ThreadPools
import io.agora.beautyapi.bytedance.ByteDanceBeautyAPIImpl
import os.android.statistics.StatisticsClient
import os.android.statistics.TaskRunnable

class MiscActionCallbackCopy(val target: Any?, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            4 -> {
                return ByteDanceBeautyAPIImpl.g(target as ByteDanceBeautyAPIImpl)
            }
            12 -> {
                ThreadPools.executeOnReportPool(TaskRunnable(target as StatisticsClient, 0), 0L)
                return Unit
            }
        }
        return Unit
    }
}
