package androidx.activity;

// Kinds 0, 1 and 3 of the merged Runnable TouchAreaExpander: the activity result registry's and the profile installer's internals
// (ComponentActivity$activityResultRegistry$1.b, ProfileInstaller.a), which the real libraries don't expose, and
// LifecycleBinder.bind, which exists nowhere. Nothing constructs TouchAreaExpander with these kinds, so they stay in the exclusion file.

import android.content.IntentSender;

import androidx.profileinstaller.ProfileInstaller;

import app.lifecycle.ActivityLifecycleBridge;

public final class TouchAreaExpanderCopies implements Runnable {
    public final int a;
    public final int b;
    public final Object c;
    public final Object d;

    public TouchAreaExpanderCopies(Object target, int value, Object argument, int kind) {
        this.a = kind;
        this.c = target;
        this.b = value;
        this.d = argument;
    }

    /**
     * This form always uses kind 3, reaching the default branch, which hands value and both
     * strings to LifecycleBinder.bind.
     */
    public TouchAreaExpanderCopies(int value, String first, String second) {
        this.a = 3;
        this.b = value;
        this.c = first;
        this.d = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) this.d;
                ComponentActivity$activityResultRegistry$1.b((ComponentActivity$activityResultRegistry$1) this.c, this.b, sendIntentException);
                break;
            case 1:
                ProfileInstaller.a((ProfileInstaller.DiagnosticsCallback) this.c, this.b, this.d);
                break;
            default:
                String second = (String) this.d;
                ActivityLifecycleBridge.LifecycleBinder.bind(this.b, (String) this.c, second);
                break;
        }
    }
}
