/*
 * Builds ChatApi through ImFactory once, on the first getApi call, under a lock.
 */
package app.chat.api

import app.ui.dispatch.ImFactory

@Suppress("unused")
object ChatApiHolder {
    val apiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ImFactory.createApi(ChatApi::class.java)
    }

    inline fun getApi(): ChatApi = apiLazy.value
}
