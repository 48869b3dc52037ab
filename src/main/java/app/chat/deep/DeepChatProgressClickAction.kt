/*
 * Handles a click on the deep-chat progress view: any type other than 0 posts, through
 * postWithSafeBinding, a type 0 action that toggles the view, and type 0 must get the view's
 * binding or its cast throws.
 */
package app.chat.deep

import os.social.android.chat.deep_chat.DeepChatProgressView
import os.social.android.databinding.ChatDeepProgressViewBinding

class DeepChatProgressClickAction(
    val view: DeepChatProgressView,
    val type: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (type) {
            0 -> {
                view.toggle(arg as ChatDeepProgressViewBinding)
            }
            else -> {
                view.postWithSafeBinding { DeepChatProgressClickAction(view, 0).invoke(this) }
                Unit
            }
        }
    }
}
