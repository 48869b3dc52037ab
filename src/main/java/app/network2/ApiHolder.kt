/*
 * Lazily builds one shared SettingsApi, thread-safe on first access.
 */
package app.network2

import app.network.ClientFactory
import kotlin.LazyThreadSafetyMode

object ApiHolder {
    val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ClientFactory.createService(SettingsApi::class.java) }
}
