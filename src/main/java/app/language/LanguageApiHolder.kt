package app.language

import app.family.chat.ServiceSupplier

object LanguageApiHolder {
    /**
     * SYNCHRONIZED makes concurrent first reads share one created service.
     */
    val service = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ServiceSupplier<LanguageApi>(23)
    )
}
