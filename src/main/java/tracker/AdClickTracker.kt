package tracker

import app.stats.StatsReporter
import listener.BannerEventListener

/** Reports each banner of the room list once while the list stays in view ([records]: the banners reported). */
class AdClickTracker : BannerEventListener {
    val records = mutableSetOf<String>()

    override fun onBannerEvent(id: String, skipUrl: String) {
        if (records.add(id)) {
            StatsReporter.reportEvent("room_banner", mapOf("id" to id, "url" to skipUrl))
        }
    }
}
