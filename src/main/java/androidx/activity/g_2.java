/*
 * Runnable that carries an int and two objects and, by the kind code in a, hands them to one of
 * four static methods: the activity result registry (0), ListenerSet (1), DeviceProfileWriter (2)
 * or ActivityLifecycleBridge.LifecycleBinder.post (any other kind).
 */
package androidx.activity;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.media3.common.util.ListenerSet;
import androidx.profileinstaller.DeviceProfileWriter;

import java.util.concurrent.CopyOnWriteArraySet;

import app.lifecycle.ActivityLifecycleBridge;

public final class g_2 implements Runnable {
    public final int a;
    public final int b;
    public final Object c;
    public final Object d;

    public g_2(Object target, int value, Object argument, int kind) {
        this.a = kind;
        this.c = target;
        this.b = value;
        this.d = argument;
    }

    /**
     * Fixes the kind to 3 so run takes the default branch, which is why both objects here are
     * Strings.
     */
    public g_2(int value, String first, String second) {
        this.a = 3;
        this.b = value;
        this.c = first;
        this.d = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                ActivityResultContract.SynchronousResult synchronousResult = (ActivityResultContract.SynchronousResult) this.d;
                ComponentActivity$activityResultRegistry$1.c((ComponentActivity$activityResultRegistry$1) this.c, this.b, synchronousResult);
                break;
            case 1:
                // The set in c is the listeners to notify and b the event id passed along with the
                // event in d.
                ListenerSet.a((CopyOnWriteArraySet) this.c, this.b, (ListenerSet.Event) this.d);
                break;
            case 2:
                DeviceProfileWriter.a((DeviceProfileWriter) this.c, this.b, this.d);
                break;
            // Any kind other than 0, 1 or 2 reaches this branch, so c and d must hold Strings or
            // null whatever constructor built the object.
            default:
                String second = (String) this.d;
                ActivityLifecycleBridge.LifecycleBinder.post(this.b, (String) this.c, second);
                break;
        }
    }
}
