/*
 * A floating view that inflates its own layout, records the current room and acts as its own
 * lifecycle owner. The first setupRoom call does the one-time setup, and release2 cancels its
 * pending request.
 */
package os.social.android.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import floating.FloatViewCallback
import os.social.android.databinding.LayoutMemberInLiveFloatBinding
import os.social.android.widget.FloatView
import app.task2.RequestManager
import ui.util2.setThrottledClickListener
import ui.util2.hideView

class LiveFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FloatView(context, attrs, defStyleAttr, defStyleRes), LifecycleOwner {

    val binding = LayoutMemberInLiveFloatBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts empty and is replaced on every setupRoom call.
     */
    var roomID = ""

    fun hide() = hideView()

    /**
     * After the superclass releases, it cancels the task registered under this view's name; if
     * there is no such task, nothing happens.
     */
    override fun release2() {
        super.release2()
        RequestManager.getTask("LiveFloatView")?.cancel()
    }

    fun setupRoom(roomID: String) {
        this.roomID = roomID
        // The created flag makes the click listener and the ON_CREATE event happen only on the
        // first call; later calls only update roomID.
        if (!created) {
            created = true
            binding.rootLayout.setThrottledClickListener(FloatViewCallback(this, 2))
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        }
    }
}
