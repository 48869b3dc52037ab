package app.family4;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import os.social.android.R;

/**
 * Background target that drops results for a view that has been rebound to another tag.
 */
public final class TaggedBackgroundTarget extends b2.c_2 {
    public final View view;
    public final String tag;

    public TaggedBackgroundTarget(View view, String str) {
        this.view = view;
        this.tag = str;
    }

    @Override
    public final void g(@Nullable Drawable drawable) {
    }

    @Override
    public final void i(@NonNull Object resource, @Nullable c2.d_2 transition) {
        Drawable drawable = (Drawable) resource;
        View view = this.view;
        // The drawable is set only if the view's action_container tag still equals the tag given
        // at construction; otherwise it is discarded.
        if (((String) view.getTag(R.id.action_container)).equals(this.tag)) {
            view.setBackground(drawable);
        }
    }
}
