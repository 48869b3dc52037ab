/*
 * Wraps a value callback so that it can be called as a suspending invocation.
 */
package os.social.android.ext

internal class RequestGlobalValue(val block: (Any?) -> Unit) {

    suspend operator fun invoke(value: Any?) {
        block.invoke(value)
    }
}
