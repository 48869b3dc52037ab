/*
 * Handles the connection service process dying: it logs the wait, and unless ConnectionManager is
 * already in state 2 it sets state 2, records a reason and schedules reconnectRunnable on the
 * connect pool after reconnectInterval.
 */
package os.android.connection;

import android.os.IBinder;

import app.log.AppLog;
import app.threads.ThreadPools;

public final class ConnectionDeathRecipient implements IBinder.DeathRecipient {
    @Override
    public final void binderDied() {
        AppLog.INSTANCE.warn("OSConnection", "Service process dead, will try to reconnect after "
                + ((float) ConnectionManager.reconnectInterval / 1000.0f) + " seconds");
        if (ConnectionManager.connectionState != 2) {
            ConnectionManager.connectionState = 2;
            // A null or blank server URI or token gives the rebind reason; only when both are
            // present is it the reconnect reason.
            ConnectionManager.reconnectReason =
                    ConnectionManager.mqttServerUri == null
                            || kotlin.text.StringsKt.isBlank(ConnectionManager.mqttServerUri)
                            || ConnectionManager.mqttToken == null
                            || kotlin.text.StringsKt.isBlank(ConnectionManager.mqttToken)
                            ? "Rebind by process dead" : "Reconnect by process dead";
            ThreadPools.INSTANCE.executeOnConnectPool(
                    ConnectionManager.reconnectRunnable,
                    ConnectionManager.reconnectInterval);
        }
    }
}
