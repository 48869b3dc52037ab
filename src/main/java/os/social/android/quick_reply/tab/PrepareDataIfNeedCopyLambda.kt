package os.social.android.quick_reply.tab

import app.sessionui.SessionItem
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference
import os.android.im.bean.OSIMSession
import os.android.im.v1.SessionCategory

/**
 * Coroutine block used by prepareDataIfNeedCopy: merges the current session snapshot into the
 * given list and reports either the merged list or the error together with the original list.
 */
internal fun prepareDataIfNeedCopyBlock(
  sessionsRef: AtomicReference<List<SessionItem<OSIMSession>>>,
  category: SessionCategory,
  sessions: ArrayList<OSIMSession>
): suspend CoroutineScope.() -> QuickReplySessionPageHelper.TabLoadResult = {
		try {
			// Read the reference once so the map and the merge work on the same snapshot even if
			// it is replaced meanwhile.
			val snapshot = sessionsRef.get()
			val map = QuickReplySessionPageHelper.buildSessionMap(snapshot)
			val list = QuickReplySessionPageHelper.mergeSessions(category, sessions, map)
			QuickReplySessionPageHelper.TabLoadResult.LoadSuccess(list)
		} catch (e: Exception) {
			QuickReplySessionPageHelper.logError("Error in prepareDataIfNeedCopy", e)
			// The error result carries the unmerged input list rather than nothing.
			QuickReplySessionPageHelper.TabLoadResult.LoadError(e, sessions)
		}
}
