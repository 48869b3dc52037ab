package androidx.core.content.res

import os.social.android.quick_reply.tool.MessageScrollManager
import os.social.android.setting.fragment.AvatarFrameFragment

/**
 * A runnable merged by R8: [kind] picks what runs on [target] with [position]. 2 scrolls the avatar
 * frame list to the active frame; 3 scrolls the chat list to the first unread message.
 */
class a_2(private val position: Int, private val target: Any, private val kind: Int) : Runnable {
    constructor(target: Any, position: Int, kind: Int) : this(position, target, kind)

    override fun run() {
        when (kind) {
            2 -> (target as AvatarFrameFragment).dataBinding.frameList.scrollToPosition(position)
            3 -> (target as MessageScrollManager).recyclerView.smoothScrollToPosition(position)
        }
    }
}
