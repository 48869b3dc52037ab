/*
 * Global event bus that carries untyped combo events. With no replay, late collectors miss earlier
 * events. The buffer is unbounded, so emitters never wait on slow collectors.
 */
package gift.combo

import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

object ComboFlows {

    val flow: MutableSharedFlow<Any> =
        MutableSharedFlow(0, Int.MAX_VALUE, BufferOverflow.SUSPEND)

    @JvmStatic
    val sharedFlow = flow.asSharedFlow()
}
