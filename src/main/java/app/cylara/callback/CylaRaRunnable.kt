/*
 * Runs one of two actions when posted, chosen by kind. For 0 the target is a CylaRaActivity and
 * millis is a count shown on its messageUnreadTV badge. For any other kind the target is a room id
 * and millis seeds a RebindTimer that is stored on ConnectionManager and started.
 */
package app.cylara.callback

import android.view.View
import os.android.connection.ConnectionManager
import os.android.connection.RebindTimer
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.databinding.ActivityCylaRaBinding

/**
 * Runnable dispatching 2 distinct actions on `kind`.
 *
 * @param kind 0 = update the unread message badge, other = start the reconnect timer
 */
class CylaRaRunnable(
    val target: Any,
    val millis: Long,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> handleRedDotNum()
            else -> connectToRoom()
        }
    }

    private fun handleRedDotNum() {
        val activity = target as CylaRaActivity
        // Here millis is used as a count, not a duration; zero or below hides the badge.
        activity.requireBinding().messageUnreadTV.visibility = if (millis > 0) View.VISIBLE else View.GONE
        // Counts above 99 are capped: 42 shows "42", 150 shows "99+".
        activity.requireBinding().messageUnreadTV.text = if (millis <= 99) millis.toString() else "99+"
    }

    private fun connectToRoom() {
        val roomId = target as String
        val timer = RebindTimer(roomId, millis, ConnectionManager.maxReconnectInterval)
        // The new timer is stored on ConnectionManager before start, overwriting any earlier
        // reference.
        ConnectionManager.reconnectTimer = timer
        timer.start()
    }

}
