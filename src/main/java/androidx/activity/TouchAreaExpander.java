/*
 * Enlarges a FamilyAvatarView's tappable region by installing a TouchDelegate on the view stored
 * in d, but only when the kind code is 2; any other kind makes run do nothing. The constructor
 * keeps the kind in a, the avatar in c, the pixel amount in b and the parent in d, and run must
 * execute after layout so the hit rectangle is real.
 */
package androidx.activity;

import android.content.IntentSender;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import androidx.profileinstaller.ProfileInstaller;

import os.social.android.family.view.FamilyAvatarView;

import app.lifecycle.ActivityLifecycleBridge;

public final class TouchAreaExpander implements Runnable {
    public final int a;
    public final int b;
    public final Object c;
    public final Object d;

    public TouchAreaExpander(Object target, int value, Object argument, int kind) {
        this.a = kind;
        this.c = target;
        this.b = value;
        this.d = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 2:
                // Widens the avatar's touch area by b pixels on every side.
                Object parent = this.d;
                Rect rect = new Rect();
                FamilyAvatarView familyAvatarView = (FamilyAvatarView) this.c;
                // getHitRect reports bounds in the parent's coordinates, which is why the delegate
                // is installed on the parent rather than on the avatar.
                familyAvatarView.getHitRect(rect);
                int left = rect.left;
                int expansion = this.b;
                // For a hit rect of (10, 10, 50, 50) and b = 8 the result is (2, 2, 58, 58); a
                // negative b would shrink the area instead.
                rect.left = left - expansion;
                rect.top -= expansion;
                rect.right += expansion;
                rect.bottom += expansion;
                // A view holds a single touch delegate, so this replaces any delegate the parent
                // already had.
                TouchDelegate touchDelegate = new TouchDelegate(rect, familyAvatarView);
                ((View) parent).setTouchDelegate(touchDelegate);
                break;
        }
    }
}
