/*
 * Click handler for the video enhancement dialog whose behavior depends on the constructor used.
 * Here the two-argument form toggles low-light enhancement, and the single-argument form forwards
 * the click to thirdImageView. The toggle sends an enable/disable JSON to the RTC engine's
 * clear-vision extension, stores the result in LineCenter, refreshes the first toggle and reports
 * a button-click event.
 */
package app.call.line

import android.view.View
import app.call.RtcCenter
import app.stats.StatsReporter
import app.callback.LanguageDetector
import org.json.JSONObject
import os.social.android.databinding.LayoutVideoEnhancementDialogBinding
import os.social.android.line.view.VideoEnhanceConfigDialog
import os.social.android.rtc.LineCenter

class VideoEnhanceClickListener : (View) -> Unit {

    val binding: LayoutVideoEnhancementDialogBinding
    val kind: Int

    /**
     * Note the kinds are the reverse of DenoiserClickListener: this single-argument form gets kind
     * 1, the forwarding branch.
     */
    constructor(binding: LayoutVideoEnhancementDialogBinding) {
        this.binding = binding
        this.kind = 1
    }

    constructor(binding: LayoutVideoEnhancementDialogBinding, dialog: VideoEnhanceConfigDialog) {
        this.binding = binding
        this.kind = 0
    }

    override fun invoke(arg: View) {
        when (kind) {
            0 -> {
                val it = arg as View
                // A selected view means low-light is currently on, so the request disables it
                // (enable 0); an unselected view sends enable 1.
                val selected = binding.secondTextView.isSelected
                val json = JSONObject()
                json.put("enable", if (selected) 0 else 1)
                json.put("mode", 0)
                json.put("level", 1)
                // A null engine yields -1 and is treated as a failed call.
                val ret = RtcCenter.engine?.setExtensionProperty(
                    "agora_video_filters_clear_vision",
                    "clear_vision",
                    "lowlight_enhance_option",
                    json.toString()
                ) ?: -1
                // On only if the engine returned 0 and this click was enabling. For example,
                // unselected with ret 0 gives true; ret -1 gives false.
                LineCenter.lowLightOn = (ret == 0 && !selected)
                VideoEnhanceConfigDialog.updateFirstToggle(binding)
                val currentCall = LineCenter.currentCall
                // With no current call, call_id is reported as an empty string.
                val channel = currentCall?.channel
                val eventProperties = LinkedHashMap<String, Any?>()
                eventProperties["call_type"] = 2
                LanguageDetector.putPair(eventProperties, "call_id", channel ?: "", 4, "pagename")
                eventProperties["button_name"] = "10"
                StatsReporter.reportEvent(
                    "videochat_buttonclick",
                    eventProperties
                )
            }

            else -> {
                val it = arg as View
                binding.thirdImageView.performClick()
            }
        }
    }
}
