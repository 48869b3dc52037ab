/*
 * Holds one lazily built shared instance and a volatile initialized flag.
 */
package app.config

import app.family.chat.AppDependencyFactory

object LazyHolder {
    @Volatile
    var initialized = false

    val instance = lazy(AppDependencyFactory(18))
}
