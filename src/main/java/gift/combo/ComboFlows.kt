package gift.combo

import app.flow.AppEventFlow
import app.flow.FlowFactory
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

object ComboFlows {

    val flow: MutableSharedFlow<Any> =
        FlowFactory.create(0, Int.MAX_VALUE, BufferOverflow.SUSPEND)

    /**
     * JvmStatic lets Java read this without going through INSTANCE.
     */
    @JvmStatic
    val sharedFlow = AppEventFlow(flow)
}
