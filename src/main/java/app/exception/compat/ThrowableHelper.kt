/*
 * Adds a suppressed exception through reflection. The holder looks up
 * Throwable.addSuppressed(Throwable) once, on first use, and addSuppressedSafely does nothing when
 * that lookup found no method.
 */
package app.exception.compat

import java.lang.reflect.Method

open class ThrowableHelper {

    object SuppressedMethodHolder {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            addSuppressedMethod = methods.firstOrNull {
                it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
            }
            // getSuppressed is looked up as well, but its result is not kept
            methods.firstOrNull { it.name == "getSuppressed" }
        }
    }

    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        // Any exception thrown by the invoked method reaches the caller wrapped in
        // InvocationTargetException.
        SuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }
}
