/*
 * Builds TreasureBoxApi once, under a lock, on the first read of api; the Lazy itself stays
 * private.
 */
package app.treasurebox

import app.network.ClientFactory

object TreasureBoxApiHolder {
    private val apiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ClientFactory.createService(TreasureBoxApi::class.java)
    }

    val api: TreasureBoxApi by apiLazy
}
