/*
 * Switches the chat input between text and voice modes and reports a button-click stats event for
 * the mode chosen.
 */
package os.social.android.chat.view

import android.Manifest
import android.view.View
import os.social.android.R
import os.social.android.utils.hideImeForEditText
import os.social.android.utils.showKeyboard
import permission.request.requestPermissions
import app.stats.StatsReporter

// Switches between text input and voice recording; voice recording needs the record permission.
internal suspend fun ChatView.toggleAudioInput() {
    // A visible record button means voice mode is active, so this branch returns to text mode.
    if (binding.audioRecordButton.visibility == View.VISIBLE) {
        binding.audioRecordButton.visibility = View.GONE
        binding.audioIcon.setImageResource(R.drawable.chat_ic_audio)
        binding.frameLayout.visibility = View.VISIBLE
        binding.inputEditText.requestFocus()
        host?.let { binding.inputEditText.showKeyboard(it.window) }
        binding.sendIcon.visibility = View.VISIBLE
        // The quick-reply icon comes back only when the config enables quick replies and the
        // status bar is not hidden.
        if ((quickReplyConfig?.quickReply == true) && (statusBarHidden.not())) {
            binding.quickIcon.visibility = View.VISIBLE
        }
        recordTextButtonStats()
    } else {
        // With no host activity, the function returns without changing any view.
        val activity = host?.hostActivity ?: return
        // The voice layout is applied only when this call returns true; otherwise the input stays
        // in text mode and no stats event is sent.
        if (requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), 0, 0)) {
            binding.inputEditText.clearFocus()
            host?.let { binding.inputEditText.hideImeForEditText(it.window) }
            binding.quickReplyView.hide()
            binding.audioRecordButton.visibility = View.VISIBLE
            binding.audioIcon.setImageResource(R.drawable.chat_ic_keyboard)
            binding.quickIcon.visibility = View.GONE
            // INVISIBLE, unlike GONE, keeps the text frame's layout space while the record button
            // is shown.
            binding.frameLayout.visibility = View.INVISIBLE
            binding.sendIcon.visibility = View.GONE
            recordVoiceButtonStats()
        }
    }
}

/**
 * Always reports the text-button event; page_name is added only when a page name is found for the
 * host activity's simple class name.
 */
private fun ChatView.recordTextButtonStats() {
    val params = mutableMapOf<String, String>()
    params["button_name"] = "send_text_button"
    host?.hostActivity?.apply {
        StatsReporter.pageNameFor(this::class.java.simpleName)?.let {
            params["page_name"] = it
        }
    }
    StatsReporter.reportEvent("app_buttonclick", params)
}

/**
 * Same as the text report, except the button_name is send_voice_button.
 */
private fun ChatView.recordVoiceButtonStats() {
    val params = mutableMapOf<String, String>()
    params["button_name"] = "send_voice_button"
    host?.hostActivity?.apply {
        StatsReporter.pageNameFor(this::class.java.simpleName)?.let {
            params["page_name"] = it
        }
    }
    StatsReporter.reportEvent("app_buttonclick", params)
}
