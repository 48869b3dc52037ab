/*
 * Wraps a ChatView as a two-argument function reference, so a message and its view stub can be
 * passed to the view's translation method.
 */
package os.social.android.chat.view

import androidx.databinding.ViewStubProxy
import kotlin.jvm.internal.FunctionReferenceImpl
import os.android.im.bean.OSIMMessage

private class ChatViewMessageTranslateCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (OSIMMessage, ViewStubProxy) -> Any? {
    /**
     * Both arguments go through unchanged, but a receiver that is not a ChatView throws
     * ClassCastException.
     */
    override fun invoke(message: OSIMMessage, viewStub: ViewStubProxy) {
        (receiver as ChatView).translateMessage(message, viewStub)
    }
}
