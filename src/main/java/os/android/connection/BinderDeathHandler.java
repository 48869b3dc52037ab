/*
 * Holds a binder, a client key and a kind, and when the remote side dies, binderDied picks the
 * cleanup call to run on that binder for that key by kind.
 */
package os.android.connection;

import android.os.Binder;
import android.os.IBinder;

import app.lifecycle.ActivityLifecycleBridge;

public final class BinderDeathHandler implements IBinder.DeathRecipient {
    public final int kind;

    public final Binder owner;
    public final String key;

    public BinderDeathHandler(Binder binder, String clientId, int kind) {
        this.kind = kind;
        this.owner = binder;
        this.key = clientId;
    }

    @Override
    public final void binderDied() {
        // Kind 0 needs owner to be an OSConnectionService.ConnectionBinder and every other kind
        // needs a LifecycleBinder; a mismatched owner throws ClassCastException here.
        switch (kind) {
            case 0:
                ((OSConnectionService.ConnectionBinder) owner).registerConnectionClientCallback((OSConnectionService.ConnectionBinder) owner, key);
                break;
            default:
                ActivityLifecycleBridge.LifecycleBinder.unregisterLocal((ActivityLifecycleBridge.LifecycleBinder) owner, key);
                break;
        }
    }
}
