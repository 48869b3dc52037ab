/*
 * Holds one shared QuickReplyApi service, which ClientFactory creates on first access under a
 * lock.
 */
package app.chat.quickreply

import app.network.ClientFactory
import kotlin.LazyThreadSafetyMode

object QuickReplyApiHolder {

    val apiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ClientFactory.createService(QuickReplyApi::class.java)
    }
}
