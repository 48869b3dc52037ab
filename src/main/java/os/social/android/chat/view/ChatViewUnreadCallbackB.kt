/*
 * Wraps a ChatView as a Boolean-taking function reference that, when invoked, calls the view's
 * audio-completed handler.
 */
package os.social.android.chat.view

import kotlin.jvm.internal.FunctionReferenceImpl

private class ChatViewUnreadCallbackB(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Boolean) -> Any? {
    /**
     * The Boolean is ignored, and a receiver that is not a ChatView throws ClassCastException.
     */
    override fun invoke(result: Boolean) {
        (receiver as ChatView).onAudioIsCompleted()
    }
}
