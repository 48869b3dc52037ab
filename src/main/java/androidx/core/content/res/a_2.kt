package androidx.core.content.res

import os.social.android.quick_reply.tool.MessageScrollManager

/** A deferred scroll posted to a list: kind 3 brings a MessageScrollManager's list to [arg], a position. */
class a_2(private val target: Any, private val arg: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> (target as MessageScrollManager).recyclerView.smoothScrollToPosition(arg as Int)
        }
    }
}
