package de

import app.stats.StatsReporter

/**
 * Reports each banner page shown ("ad_show") once, until the shown ids are cleared when the list
 * leaves view.
 */
class AdClickTracker {
    val trackedItems = HashSet<String>()

    fun pageSelected(id: String, url: String) {
        if (trackedItems.add(id)) {
            StatsReporter.reportEvent("ad_show", mutableMapOf("ad_type" to "image", "ad_id" to id, "ad_url" to url))
        }
    }
}
