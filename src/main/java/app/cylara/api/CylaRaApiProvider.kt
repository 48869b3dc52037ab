/*
 * Lazily creates one shared CylaRaApi through ClientFactory; the SYNCHRONIZED lazy stops
 * concurrent first calls from building two.
 */
package app.cylara.api

import app.network.ClientFactory

object CylaRaApiProvider {

    val apiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ClientFactory.createService(CylaRaApi::class.java) }

    fun getApi(): CylaRaApi = apiLazy.value
}
