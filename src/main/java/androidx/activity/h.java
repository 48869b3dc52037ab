package androidx.activity;

import android.content.IntentSender;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import androidx.profileinstaller.ProfileInstaller;

import os.social.android.family.view.FamilyAvatarView;

import app.lifecycle.ActivityLifecycleBridge;

/**
 * The kind picks the branch, and c and d are cast to that branch's types, so mismatched objects
 * throw ClassCastException when run.
 */
public final class h implements Runnable {
    public final int a;
    public final int b;
    public final Object c;
    public final Object d;

    public h(Object target, int value, Object argument, int kind) {
        this.a = kind;
        this.c = target;
        this.b = value;
        this.d = argument;
    }

    /**
     * This form always uses kind 3, reaching the default branch, which hands value and both
     * strings to LifecycleBinder.bind.
     */
    public h(int value, String first, String second) {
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
            case 2:
                // Widens the avatar's touch area by b pixels on every side.
                Object parent = this.d;
                Rect rect = new Rect();
                FamilyAvatarView familyAvatarView = (FamilyAvatarView) this.c;
                // getHitRect gives parent coordinates, which TouchDelegate expects; e.g. a hit
                // rect of (10,10,50,50) with b = 8 becomes (2,2,58,58).
                familyAvatarView.getHitRect(rect);
                int left = rect.left;
                int expansion = this.b;
                rect.left = left - expansion;
                rect.top -= expansion;
                rect.right += expansion;
                rect.bottom += expansion;
                TouchDelegate touchDelegate = new TouchDelegate(rect, familyAvatarView);
                ((View) parent).setTouchDelegate(touchDelegate);
                break;
            default:
                String second = (String) this.d;
                ActivityLifecycleBridge.LifecycleBinder.bind(this.b, (String) this.c, second);
                break;
        }
    }
}
