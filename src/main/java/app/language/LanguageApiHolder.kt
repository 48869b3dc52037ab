/*
 * Builds the LanguageApi service once, on first use, under a lock.
 */
package app.language

import app.network.ClientFactory

object LanguageApiHolder {
    val service = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) { ClientFactory.createService(LanguageApi::class.java) }
}
