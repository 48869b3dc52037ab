/*
 * Holds one GameCodeService client, created on first access under a lock.
 */
package game.code

import app.ui.dispatch.ImFactory
import kotlin.LazyThreadSafetyMode

object GameCodeApiHolder {
    val api by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ImFactory.createApi(GameCodeService::class.java)
    }
}
