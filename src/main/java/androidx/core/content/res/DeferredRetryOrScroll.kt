package androidx.core.content.res

import app.adjust.AttributionReadListener
import com.adjust.sdk.Adjust
import os.social.android.quick_reply.tool.MessageScrollManager
import os.social.android.setting.fragment.AvatarFrameFragment

/**
 * A deferred scroll posted to a list once it has been laid out: kind 2 brings an AvatarFrameFragment's frames to
 * position [a]; kind 3 brings a MessageScrollManager's list to position [b].
 */
class DeferredRetryOrScroll(private val a: Any, private val b: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 1 asks Adjust again for the attribution, as retry [b] + 1.
            1 -> Adjust.getAttribution(AttributionReadListener((b as Int) + 1))
            2 -> (b as AvatarFrameFragment).dataBindingOrNull?.frameList?.scrollToPosition(a as Int)
            3 -> (a as MessageScrollManager).recyclerView.smoothScrollToPosition(b as Int)
        }
    }
}
