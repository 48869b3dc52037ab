package app.translate

import app.family.chat.ServiceSupplier

import kotlin.LazyThreadSafetyMode

object TranslateApiHolder {
    /**
     * SYNCHRONIZED means the service is created once even under concurrent first access.
     */
    val api = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServiceSupplier(18).invoke() as TranslateApi }
}
