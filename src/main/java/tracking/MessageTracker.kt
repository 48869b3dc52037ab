/*
 * Reports a click on the chat quick-reply popup's add button as a stats event.
 */
package tracking

import app.stats.StatsReporter

/** Stats events of the chat's quick-reply panel. */
object MessageTracker {
    fun trackQuickReplyPopupSaveClicked() {
        val params = mutableMapOf("button_name" to "quick_reply_popup_add", "popup_name" to "quick_reply_popup_show")
        // page_name is added only when one is mapped.
        StatsReporter.pageNameFor("ChatActivity")?.let { params["page_name"] = it }
        StatsReporter.reportEvent("app_popups_buttonclick", params)
    }
}
