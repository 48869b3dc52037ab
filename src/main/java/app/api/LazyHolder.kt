/*
 * Builds the ApiService once, on first access, under a lock.
 */
package app.api

import app.network.ClientFactory

object LazyHolder {
    val instance: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ClientFactory.createService(ApiService::class.java)
    }
}
