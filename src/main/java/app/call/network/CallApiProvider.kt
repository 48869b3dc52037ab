/*
 * Holds one CallApi instance, created on the first getApi call under synchronized lazy
 * initialization.
 */
package app.call.network

import app.family.chat.AppDependencyFactory

object CallApiProvider {
    val lazyApi: Lazy<CallApi> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AppDependencyFactory(10)() as CallApi
    }

    fun getApi(): CallApi = lazyApi.value
}
