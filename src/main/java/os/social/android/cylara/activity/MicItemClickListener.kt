/*
 * Dispatches child clicks in the mic-seat list by view id. The seat image leads to a direct seat
 * action, a popup or a toast, chosen by occupancy, lock state, seat index and
 * CylaRaCenter.roomInfo.role. The love label opens a ranking web page. Popups get a list of string
 * resource ids, and the popup's callback later switches on those ids, so the ids chosen here fix
 * which actions the user can pick. Suspending actions run in the activity's lifecycleScope.
 */
package os.social.android.cylara.activity

import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.webbridge.H5Urls
import com.os.third_lib.adapter.base.CommonAdapterHelper
import kotlinx.coroutines.launch
import com.os.third_lib.adapter.listener.OnItemChildClickListener
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.browser.BrowserFragment
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.ToastUtils

/**
 * Routes child clicks on the mic-seat list. position indexes CylaRaCenter.roomInfo.mics, so the
 * adapter order must match that list.
 */
class MicItemClickListener(val activity: CylaRaActivity) : OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: CommonAdapterHelper<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.micIV -> {
                // The element itself may be null; a null seat falls through to the empty-seat
                // branch below, where the safe calls treat it as unlocked.
                val micInfo = CylaRaCenter.roomInfo.mics[position]
                //座位上有人
                micInfo?.userInfo?.let {
                    // Only role 0 combined with a false b_2.k result for the seat's userId goes
                    // straight to requestMicChange; every other occupied-seat click gets the
                    // profile and mic-off popup.
                    if (!androidx.media3.extractor.b_2.k(AccountCenter, micInfo.userId) && CylaRaCenter.roomInfo.role == 0) {
                        activity.requestMicChange(micInfo.userId)
                    } else {
                        val actions = arrayListOf<Int>()
                        actions.add(R.string.room_profile)
                        actions.add(R.string.room_mic_off)
                        activity.showMicOperationPopup(position, actions, view)
                    }
                } ?: run {
                    //麦位为空
                    if (CylaRaCenter.roomInfo.role == 1 || CylaRaCenter.roomInfo.role == 2) {
                        // For roles 1 and 2, seat 0 is handled apart from the others: it skips the
                        // popup and calls clickMicAction1 directly.
                        if (position == 0) {
                            activity.lifecycleScope.launch {
                                activity.clickMicAction1(position)
                            }
                        } else {
                            val actions = arrayListOf<Int>()
                            // A locked seat offers only unlock; an unlocked one offers invite,
                            // switch and lock, in that order.
                            if (micInfo?.locked == true) {
                                actions.add(R.string.room_unlock)
                            } else {
                                actions.add(R.string.mic_invitation)
                                actions.add(R.string.room_switch)
                                actions.add(R.string.room_lock_mic)
                            }
                            activity.showMicOperationPopup(position, actions, view)
                        }
                    } else {
                        // For any other role, seat 0 always shows the locked toast and reports
                        // code "3", whatever its locked flag.
                        if (position == 0) {
                            ToastUtils.show(activity.getString(R.string.the_microphone_is_locked))
                            activity.reportMicClick("3")
                        } else {
                            if (micInfo != null && micInfo.locked) {
                                //麦位已锁定
                                activity.reportMicClick("3")
                                ToastUtils.show(activity.getString(R.string.the_microphone_is_locked))
                            } else {
                                activity.lifecycleScope.launch {
                                    activity.clickMicAction2(position)
                                }
                            }
                        }
                    }
                }
            }

            // The ranking page opens only when b_2.k is true for the seat's userId; a null seat
            // element does nothing.
            R.id.micLoveTV -> {
                CylaRaCenter.roomInfo.mics[position]?.let { micInfo ->
                    if (androidx.media3.extractor.b_2.k(AccountCenter, micInfo.userId)) {
                        // Query example: gender 2 gives sex=2, a null userInfo gives the literal
                        // sex=null, and type is pk only while pkFeature.hasActivePk is true.
                        val url = Uri.parse(H5Urls.crushRankingUrl).buildUpon()
                            .appendQueryParameter("roomid", activity.roomId)
                            .appendQueryParameter("sid", activity.sessionId)
                            .appendQueryParameter("userid", micInfo.userId)
                            .appendQueryParameter("sex", "${micInfo.userInfo?.gender}")
                            .appendQueryParameter("type", if (activity.pkFeature.hasActivePk) "pk" else "normal")
                            .build().toString()
                        BrowserFragment.launcher.launch(url = url, context = activity)
                    }
                }
            }
        }
    }
}
