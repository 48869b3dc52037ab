package webbridge

import androidx.lifecycle.lifecycleScope
import app.media.EventFlowHolder
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import moments.event.MomentsEvent
import os.social.android.browser.BrowserActivity

/**
 * Sets the browser page up to follow the app's events while the screen lives: a third-party
 * payment that succeeded (a page's TpPaySuccess, [MomentsEvent.TpPaySucceedEvent]) reloads it.
 */
class PageInitializer(activity: BrowserActivity) {
    init {
        activity.lifecycleScope.launch {
            EventFlowHolder.eventSender.filterIsInstance<MomentsEvent.TpPaySucceedEvent>()
                .collect { activity.getBrowserView()?.reload() }
        }
    }
}
