package app.network2

import app.factory.ApiServiceDelegate
import kotlin.LazyThreadSafetyMode

object ApiHolder {
    /**
     * Created on first access under a lock, so concurrent callers all get one shared instance.
     */
    val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ApiServiceDelegate(19))
}
