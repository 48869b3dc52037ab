/*
 * Lifecycle observer that passes each lifecycle event it receives, along with the dispatcher and
 * activity captured at construction, to the static ComponentActivity.w.
 */
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class e implements LifecycleEventObserver {
    public final OnBackPressedDispatcher a;
    public final ComponentActivity b;

    public e(ComponentActivity componentActivity, OnBackPressedDispatcher onBackPressedDispatcher) {
        this.a = onBackPressedDispatcher;
        this.b = componentActivity;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Note that the dispatcher goes first here although the constructor takes the activity
        // first.
        ComponentActivity.w(this.a, this.b, lifecycleOwner, event);
    }
}
