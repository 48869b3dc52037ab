/*
 * Builds the TranslateApi service once, on first access, under a lock shared by all threads.
 */
package app.translate

import app.network.ClientFactory

import kotlin.LazyThreadSafetyMode

object TranslateApiHolder {
    val api = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ClientFactory.createService(TranslateApi::class.java) }
}
