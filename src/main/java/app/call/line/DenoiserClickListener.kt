/*
 * Click handler for the video enhancement dialog, with behavior fixed by which constructor is
 * used. The single-argument form forwards the click to firstImageView. The two-argument form
 * toggles the video denoiser: it sends an enable/disable JSON to the RTC engine's clear-vision
 * extension, stores the resulting state in LineCenter, refreshes the second toggle and reports a
 * button-click event.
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

class DenoiserClickListener : (View) -> Unit {

    val binding: LayoutVideoEnhancementDialogBinding
    val kind: Int

    constructor(binding: LayoutVideoEnhancementDialogBinding) {
        this.binding = binding
        this.kind = 0
    }

    constructor(binding: LayoutVideoEnhancementDialogBinding, dialog: VideoEnhanceConfigDialog) {
        this.binding = binding
        this.kind = 1
    }

    override fun invoke(arg: View) {
        when (kind) {
            0 -> {
                val it = arg as View
                binding.firstImageView.performClick()
            }

            else -> {
                val it = arg as View
                // The selected state is read as "currently on", so a selected view sends enable 0
                // and an unselected one sends enable 1.
                val selected = binding.thirdTextView.isSelected
                val json = JSONObject()
                json.put("enable", if (selected) 0 else 1)
                json.put("mode", 0)
                json.put("level", 0)
                // A null engine is handled like a failed call and yields -1.
                val ret = RtcCenter.engine?.setExtensionProperty(
                    "agora_video_filters_clear_vision",
                    "clear_vision",
                    "video_denoiser_option",
                    json.toString()
                ) ?: -1
                // The denoiser counts as on only if the engine returned 0 and this click was
                // turning it on. For example, unselected with ret 0 gives true, while any nonzero
                // ret gives false, even if the request was to disable.
                LineCenter.denoiserOn = (ret == 0 && !selected)
                VideoEnhanceConfigDialog.updateSecondToggle(binding)
                val currentCall = LineCenter.currentCall
                // With no active call the channel is null and call_id is reported as an empty
                // string.
                val channel = currentCall?.channel
                val eventProperties = LinkedHashMap<String, Any?>()
                eventProperties["call_type"] = 2
                LanguageDetector.putPair(eventProperties, "call_id", channel ?: "", 4, "pagename")
                eventProperties["button_name"] = "9"
                StatsReporter.reportEvent(
                    "videochat_buttonclick",
                    eventProperties
                )
            }
        }
    }
}
