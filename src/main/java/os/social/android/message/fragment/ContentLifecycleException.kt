/*
 * Exceptions raised by the binding guards of BaseContainerSheetFragment, split into thread, state
 * and binding failures so each kind can be logged differently.
 */
package os.social.android.message.fragment

abstract class ContentLifecycleException(message: String?) :
    Exception(message ?: "") {

    /**
     * Each message starts with obj's simple class name followed by the failure kind.
     */
    class ThreadException(obj: Any, message: String) : ContentLifecycleException("${obj.javaClass.simpleName} thread error: $message")

    class StateException(obj: Any, message: String) : ContentLifecycleException("${obj.javaClass.simpleName} state error: $message")

    class BindingException(obj: Any, message: String) : ContentLifecycleException("${obj.javaClass.simpleName} binding error: $message")
}
