/*
 * Forwards IM logs to AppLog under a tag prefixed with "tag_im", and only when logging was enabled
 * when this object was initialized.
 */
package im.observer

import app.log.AppLog

internal object ImLog {
    /**
     * This is read once, when the object is initialized, so later changes to AppLog.enabled are
     * not seen.
     */
    val enabled = AppLog.enabled

    fun logDebug(tag: String, message: String) {
        if (enabled) {
            AppLog.debug("tag_im" + tag, message)
        }
    }

    fun logInfo(tag: String, message: String) {
        if (enabled) {
            AppLog.info("tag_im" + tag, message)
        }
    }

    fun logError(tag: String, message: String) {
        if (enabled) {
            AppLog.error("tag_im" + tag, message)
        }
    }
}
