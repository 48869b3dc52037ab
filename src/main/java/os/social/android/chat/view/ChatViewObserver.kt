/*
 * Adapts a plain function to a lifecycle Observer by passing each changed value to the handler.
 */
package os.social.android.chat.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ChatViewObserver(
    val handler: (Any?) -> Any?
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        handler.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = handler

    /**
     * Observers are equal when they wrap the same delegate function, so separate wrappers around
     * one handler count as one observer; hashCode uses the same delegate to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
            other is FunctionAdapter &&
            (getFunctionDelegate() == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
