/*
 * Wraps a FamilyActionListener so that callbacks reach it only while its LifecycleOwner is not
 * destroyed. Building a wrapper adds it to the shared listeners set and registers it as a
 * lifecycle observer. On destroy it removes itself from both.
 */
package os.social.android.family.data

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.family.chat.FamilyActionListener

class FamilyListenerWrapper(
    val owner: LifecycleOwner,
    val listener: FamilyActionListener,
    val listeners: LinkedHashSet<FamilyListenerWrapper>
) : DefaultLifecycleObserver, FamilyActionListener {

    init {
        listeners.add(this)
        owner.lifecycle.addObserver(this)
    }

    override fun onRefresh() {
        if (isActive()) {
            listener.onRefresh()
        }
    }

    override fun onClose() {
        if (isActive()) {
            listener.onClose()
        }
    }

    override fun onSubmit() {
        if (isActive()) {
            listener.onSubmit()
        }
    }

    override fun onCancel() {
        if (isActive()) {
            listener.onCancel()
        }
    }

    override fun setLoading(isLoading: Boolean) {
        if (isActive()) {
            listener.setLoading(isLoading)
        }
    }

    override fun onError(userId: String) {
        if (isActive()) {
            listener.onError(userId)
        }
    }

    /**
     * Each forwarding method checks this, so a callback that reaches a wrapper whose owner is
     * destroyed is dropped instead of reaching the wrapped listener.
     */
    fun isActive(): Boolean {
        return owner.lifecycle.currentState != Lifecycle.State.DESTROYED
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Unregistering drops the lifecycle's and the set's references to this wrapper. Since the
        // class overrides no equals, removal matches only this exact instance.
        owner.lifecycle.removeObserver(this)
        listeners.remove(this)
    }
}
