package os.social.android.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

// On pause, passes the owner's activity to a helper; type picks which helper.
class ActivityPauseObserver(private val type: Int) : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // Type 0 uses KeyboardUtils and any other value uses ActivityKeyboardHider. Both act
            // only on ON_PAUSE.
            when (type) {
                0 -> {
                    if (event == Lifecycle.Event.ON_PAUSE) {
                        if (source is Activity) {
                            source.hideKeyboard()
                        } else if (source is Fragment) {
                            // requireActivity throws if the fragment is not attached to an
                            // activity.
                            source.requireActivity().hideKeyboard()
                        }
                    }
                }
                else -> {
                    if (event == Lifecycle.Event.ON_PAUSE) {
                        if (source is Activity) {
                            source.hideKeyboard()
                        } else if (source is Fragment) {
                            source.requireActivity().hideKeyboard()
                        }
                    }
                }
            }
        }
    }
