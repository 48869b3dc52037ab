package os.android.connection;

// Kind 1 of BinderDeathHandler: the statistics service's binder (os.android.statistics.OSStatisticsService), which
// exists nowhere in the app; nothing constructs BinderDeathHandler with this kind, so it stays in the exclusion file.

import android.os.Binder;
import android.os.IBinder;

import os.android.statistics.OSStatisticsService;

public final class BinderDeathHandlerCopies implements IBinder.DeathRecipient {
    public final int kind;
    public final Binder owner;
    public final String key;

    public BinderDeathHandlerCopies(Binder binder, String clientId, int kind) {
        this.kind = kind;
        this.owner = binder;
        this.key = clientId;
    }

    @Override
    public final void binderDied() {
        switch (kind) {
            case 1:
                OSStatisticsService.OSStatisticsServiceStub.scheduleUnregister(
                        (OSStatisticsService.OSStatisticsServiceStub) owner, key);
                break;
        }
    }
}
