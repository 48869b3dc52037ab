/*
 * Restarts the connection service after its web socket fails or closes, but only when it can first
 * claim state 1. The two modes differ only in the log line. The compare-and-set on the service's
 * shared state means that, among tasks racing from the same state, only one starts a connection.
 */
package os.android.connection;

import app.log.AppLog;

public final class WebSocketReconnectTask implements Runnable {
    public WebSocketReconnectTask(OSConnectionService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    // Mode 0 reacts to a web socket failure, any other mode to a closed web socket.
    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                OSConnectionService service = this.service;
                int state = service.state.get();
                // If state is already 1, or another thread changed it between get and
                // compareAndSet, this run neither logs nor reconnects.
                if (state != 1 && service.state.compareAndSet(state, 1)) {
                    AppLog.INSTANCE.warn("OSConnection", "Reconnect by web socket failure");
                    service.startConnection();
                }
                return;
            }
            default: {
                OSConnectionService service = this.service;
                int state = service.state.get();
                if (state != 1 && service.state.compareAndSet(state, 1)) {
                    AppLog.INSTANCE.warn("OSConnection", "Reconnect by web socket closed");
                    service.startConnection();
                }
                return;
            }
        }
    }

    public final int mode;
    public final OSConnectionService service;
}
