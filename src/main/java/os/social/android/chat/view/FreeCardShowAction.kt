package os.social.android.chat.view

import android.view.View

/** Clicks on the free call card: it closes and is remembered as used in this session. */
class FreeCardShowAction(
    private val cardView: ChatFreeCard1View,
    private val feature: ChatFreeCardFeature,
    private val used: MutableMap<String, Long>,
    private val sessionId: String,
) : (View) -> Unit {
    override fun invoke(clicked: View) {
        cardView.visibility = View.GONE
        feature.freeCallCard?.let { feature.saveFreeCard1Used(used, sessionId, it.freeCard1Id) }
    }
}
