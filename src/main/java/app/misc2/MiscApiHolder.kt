/*
 * Creates the MiscApi service once, through ClientFactory, on first use.
 */
package app.misc2

import app.network.ClientFactory

object MiscApiHolder {
    @JvmField
    val lazyMiscApi = lazy {
        ClientFactory.createService(MiscApi::class.java)
    }

    @JvmStatic
    val miscApi: MiscApi by lazyMiscApi
}
