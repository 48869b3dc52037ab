/*
 * ImFactory builds MomentsApi once, under a lock, on the first read of api; delegation lets
 * callers use api directly.
 */
package app.moments

import app.ui.dispatch.ImFactory

object MomentsApiHolder {
    val api: MomentsApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ImFactory.createApi(MomentsApi::class.java)
    }
}
