/*
 * Handles results for room applications in two roles, chosen by which public constructor is used.
 * The activity form (kind 0) reacts to an ApiException by entering or leaving the room. The
 * fragment form (kind 1) loads a page of CylaRaMemberList into the fragment's adapter and updates
 * the count, page index, confirm button and empty state. reportExposure has a different meaning in
 * each form.
 */
package app.cylara.callback

import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.fragment.CylaRaApplyMembersFragment
import os.social.android.request.data.cylara.CylaRaMemberList
import os.social.android.request.error.ApiException
import os.social.android.rtc.CylaRaCenter
import app.stats.StatsReporter

class CylaRaApplyHandler private constructor(
    val target: Any,
    val reportExposure: Boolean,
    val kind: Int,
) : (Any?) -> Any {
  constructor(activity: CylaRaActivity, reportExposure: Boolean) : this(
      activity,
      reportExposure,
      0
  )

  constructor(fragment: CylaRaApplyMembersFragment, reportExposure: Boolean) : this(
      fragment,
      reportExposure,
      1
  )

  override fun invoke(o: Any?): Any {
    when (kind) {
      0 -> {
        val exception = o as ApiException
        // Only error code 100002 has an effect, and all other codes are ignored. reportExposure
        // then picks enterRoom when true and exitRoom when false.
        if (exception.code == 100002) {
          val activity = target as CylaRaActivity
          if (reportExposure) activity.enterRoom() else activity.exitRoom()
        }
      }
      else -> {
        val fragment = target as CylaRaApplyMembersFragment
        val shouldReport = reportExposure
        val roomMemberList = o as CylaRaMemberList
        // Page 0 replaces the list and later pages append to it. The page index is then taken from
        // the response, so the next request continues from there.
        if (fragment.pageIndex == 0) {
          fragment.adapter.setList(roomMemberList.list)
          // rank is 1-based. For example, rank 3 with 5 items scrolls to position 2, while rank 7
          // with 5 items does not scroll.
          if (roomMemberList.rank <= roomMemberList.list.size) {
            fragment.dataBinding.rvMember
                .scrollToPosition(roomMemberList.rank - 1)
          }
          if (shouldReport) {
            // on_mic is "true" only when rank > 0. identity is role + 1, so role 0 is reported as
            // "1".
            val onMic = (roomMemberList.rank > 0).toString()
            StatsReporter.reportEvent(
                eventKey = "exposure_wheat_sorting_list",
                eventValue =
                    mapOf(
                        "on_mic" to onMic,
                        "room_id" to fragment.roomId,
                        "identity" to (CylaRaCenter.roomInfo.role + 1).toString(),
                    )
            )
          }
        } else {
          fragment.adapter.addData(roomMemberList.list)
        }
        fragment.onCountChanged.invoke(roomMemberList.total)
        fragment.pageIndex = roomMemberList.index
        // The confirm button state follows rank > 0 on every page, not only on the first.
        fragment.updateConfirmButton(roomMemberList.rank > 0)
        fragment.refreshEmptyState()
      }
    }
    return Unit
  }
}
