/*
 * Callers read apiLazy.value; ClientFactory builds ChatApi once, under a lock, on the first read.
 */
package app.chat2

import app.network.ClientFactory

object ChatApiHolder {
    val apiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ClientFactory.createService(ChatApi::class.java)
    }
}
