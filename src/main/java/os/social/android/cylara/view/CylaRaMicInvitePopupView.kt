/*
 * A bottom popup that hosts the mic-invite fragment in its container and tears that fragment down
 * when its host activity is destroyed. It registers for activity lifecycle events as soon as it is
 * built. On create it adds a fragment tagged "CylaRaMicInviteFragment" with the session id, and
 * that tag lets the destroy and show handlers find it again. sessionId must be set before the
 * popup is created.
 */
package os.social.android.cylara.view

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.lifecycle.ActivityLifecycleBridge
import os.android.lib.pop.core.BottomPopupView
import os.social.android.R
import os.social.android.cylara.fragment.CylaRaMicInviteFragment

class CylaRaMicInvitePopupView(context: Context) : BottomPopupView(context),
    ActivityLifecycleBridge.ActivityLifecycleListener {
    /**
     * sessionId is read in onCreate and onShow, so it has to be assigned before the popup is
     * shown.
     */
    lateinit var sessionId: String

    override fun onBackground() {
    }

    override fun onFocused(activity: String) {
    }

    override fun onStarted(activity: String) {
    }

    override fun onFront() {
    }

    /**
     * Only the destruction of the activity that is this popup's context is handled; other
     * activities' events are ignored.
     */
    override fun onDestroyed(uuid: Int, activity: String, key: Any) {
        if (key == context) {
            if (isShow) {
                dismiss()
                val hostActivity = context as? AppCompatActivity
                if (hostActivity != null) {
                    val fragment =
                        hostActivity.supportFragmentManager.findFragmentByTag("CylaRaMicInviteFragment") as? CylaRaMicInviteFragment
                    if (fragment != null) {
                        // The allowing-state-loss commit is used because the host may already have
                        // saved its state while being destroyed.
                        hostActivity.supportFragmentManager.beginTransaction().run {
                            remove(fragment)
                            commitNowAllowingStateLoss()
                        }
                    }
                }
            }
            // The listener is removed whenever the host is destroyed, shown or not, so the popup
            // no longer receives lifecycle events from it.
            ActivityLifecycleBridge.removeListener(this)
        }
    }

    init {
        // Registering in init means every constructed popup listens until its host activity is
        // destroyed.
        ActivityLifecycleBridge.addListener(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_audio_room_mic_invite
    }

    override fun onCreate() {
        val activity = context as? AppCompatActivity ?: return
        val transaction = activity.supportFragmentManager.beginTransaction()
        val fragment = CylaRaMicInviteFragment()
        // An empty Bundle is set so that requireArguments does not throw.
        fragment.arguments = Bundle()
        fragment.requireArguments()
        // Whoever shows the popup sets sessionId first; read unset, it throws.
        fragment.roomSessionId = sessionId
        // The fragment is committed now, so it is in the container before onShow looks it up by
        // tag.
        transaction.add(R.id.fragmentContainer, fragment, "CylaRaMicInviteFragment").commitNowAllowingStateLoss()
    }

    override fun onShow() {
        // Focus is requested when the popup appears.
        requestFocus()
        val activity = context as? AppCompatActivity
        val fragment = activity?.supportFragmentManager?.findFragmentByTag("CylaRaMicInviteFragment")
        if ((fragment as? CylaRaMicInviteFragment) != null) {
            // throws while sessionId is uninitialized
            sessionId
        }
    }
}
