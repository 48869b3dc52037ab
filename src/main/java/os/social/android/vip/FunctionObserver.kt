/*
 * Wraps a CallbackDispatcher as a lifecycle Observer that passes each value to it; equality and
 * hash follow the delegate, so any FunctionAdapter observer with an equal delegate counts as the
 * same observer.
 */
package os.social.android.vip

import actions.CallbackDispatcher
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val callback: CallbackDispatcher) :
    Observer<Any>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any) {
        callback.invoke(t)
    }
}
