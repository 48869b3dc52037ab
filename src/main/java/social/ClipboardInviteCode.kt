/*
 * Pulls an invite code out of the clipboard text and keeps the last one found in inviteCode.
 * Missing text, no match or any exception yields an empty string, and failures are logged.
 */
package social

import app.log.AppLog
import logging.logError
import os.social.android.MainApplication
import os.social.android.utils.ClipboardUtils

object ClipboardInviteCode {

    @JvmField
    var inviteCode: String = ""

    /**
     * Reads an invite code from the clipboard text.
     *
     * @return the invite code found, or an empty string
     */
    @JvmStatic
    fun readClipboardInviteCode(): String {
        return runCatching {
            val text = ClipboardUtils.getClipboardText(MainApplication.instance) ?: return@runCatching ""
            // Takes the first "Y" followed by seven uppercase letters or digits, even inside
            // longer text: "code YAB12CD3!" gives "YAB12CD3".
            val inviteCodePattern =  "Y[A-Z0-9]{7}".toRegex().toPattern()
            val matcher =  inviteCodePattern.matcher(text)
            val result = matcher.find()
            val code =  matcher.takeIf { result }?.let { _ -> matcher.group() } ?: return@runCatching ""
            if(code.isEmpty()){
                return@runCatching ""
            }
            // Only a match overwrites inviteCode; otherwise the earlier value stays.
            inviteCode = code
            AppLog.debug("tag_login", "find clipboard invite code: $inviteCode")
            inviteCode
        }.onFailure {
            "get clipboard invite code error: ".logError("tag_login", it)
        }.getOrDefault("")
    }
}
