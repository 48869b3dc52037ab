/*
 * Final handler for results that need little or no follow-up, chosen by mode. Most modes only cast
 * the argument and discard it, and the cast still throws if the value is null or of another type;
 * mode 26 alone accepts anything. A few modes act on views or on a Remote Config builder. Modes 8,
 * 9, 11 and 12 return a value computed from the argument, and every other mode returns Unit.
 */
package app.callbacks

import android.view.View
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import os.android.connection.OSConnectionQueue
import os.social.android.databinding.DialogGiftChatBinding
import os.social.android.databinding.LayoutEntryTreasureBoxBinding
import os.social.android.databinding.LayoutEntryTreasureCrownBinding
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchStateWithDefaults
import os.social.android.request.data.cylara.CylaRaMember
import os.social.android.request.data.cylara.RoomPunishBase
import os.social.android.request.data.user.AccountProfile
import os.social.android.request.error.ApiException
import ui.util2.hideView

class ResultSinkCallback(val mode:Int):(Any?) -> Any{
    override fun invoke(p1: Any?): Any {
        when(mode){
            0->{
                val profile = p1 as AccountProfile
            }
            1->{
                val configBuilder = p1 as FirebaseRemoteConfigSettings.Builder
                // Remote Config values are fetched at most once per 3600 seconds, which is one
                // hour.
                configBuilder.setMinimumFetchIntervalInSeconds(3600)
            }
            2->{
                val binding = p1 as LayoutEntryTreasureCrownBinding
                // Only makes the crown animation view visible; playback is not started here.
                binding.lottieView.visibility = View.VISIBLE
            }
            3->{
                val binding = p1 as LayoutEntryTreasureBoxBinding
                val view = binding.lottieView
                // The animation is cancelled only while running, then progress goes back to frame
                // zero and the listeners are removed, so a later reuse starts at the beginning and
                // earlier listeners no longer fire.
                if (view.isAnimating) {
                    view.cancelAnimation()
                }
                view.setProgress(0.0f)
                view.removeAllAnimatorListeners()
                view.removeAllUpdateListeners()
                view.visibility = View.GONE
            }
            4->{
                val binding = p1 as LayoutEntryTreasureBoxBinding
                binding.entryView.hideView()
            }
            5->{
                // The value is cast to Int and discarded, so a non-Int argument throws.
                val second = p1 as Int
            }
            6->{
                val progress = p1 as Int
            }
            7->{
                val exception = p1 as ApiException
            }
            8->{
                val binding = p1 as DialogGiftChatBinding
                // The caller receives the gift frame view from the binding instead of Unit.
                return binding.giftFrame
            }
            9->{
                val result = p1 as Map.Entry<*,*>
                // Formats the entry as key/value; for example, key 5 with value 2 gives "5/2".
                return """${result.key}/${result.value}"""
            }

            10->{
                val exception = p1 as ApiException
            }
            11->{
                val queue = p1 as OSConnectionQueue
                // Returns true only for a queue of type DISCONNECT; mode 12 behaves identically.
                return queue.type == OSConnectionQueue.Type.DISCONNECT
            }
            12->{
                val queue = p1 as OSConnectionQueue
                return queue.type == OSConnectionQueue.Type.DISCONNECT
            }
            13->{
                val view = p1 as View
            }

            14->{
                val exception = p1 as ApiException
            }
            15->{
                val exception = p1 as ApiException
            }
            16->{
                val state = p1 as ApiState<*>
                // Success is handed to mode 26, which ignores it; no error handler is passed.
                dispatchStateWithDefaults(
                    state = state,
                    onSuccess = ResultSinkCallback(26),
                   onError = null
                )
            }
            17->{
                val result = p1 as RoomPunishBase
            }
            18->{
                val result = p1 as RoomPunishBase
            }
            19->{
                val list = p1 as CylaRaMember
            }
            20->{
                val exception = p1 as ApiException
            }
            21->{
                val exception = p1 as ApiException
            }
            22->{
                val ret = p1 as Boolean
            }
            23->{
                val ret = p1 as Boolean
            }
            24->{
                val exception = p1 as ApiException
            }
            25->{
                val exception = p1 as ApiException
            }
            // There is no cast, so any value, null included, is accepted without error.
            26->{
            }
            27->{
                val exception = p1 as ApiException
            }
            28->{
                val exception = p1 as ApiException
            }
            else->{
                // Unlisted modes, including negatives, still require an ApiException.
                val exception = p1 as ApiException
            }
        }
        return Unit
    }

}
