package app.translate

import app.network.ClientFactory

import kotlin.LazyThreadSafetyMode

object TranslateApiHolder {
    val api = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ClientFactory.createService(TranslateApi::class.java) }
}
