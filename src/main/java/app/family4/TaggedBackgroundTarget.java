/*
 * Glide target that sets the loaded drawable as the view's background, but only while the view's
 * R.id.action_container tag equals the tag given at construction.
 */
package app.family4;

import android.graphics.drawable.Drawable;
import android.view.View;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import os.social.android.R;

public final class TaggedBackgroundTarget extends CustomTarget<Drawable> {
    public final View view;
    public final String tag;

    public TaggedBackgroundTarget(View view, String str) {
        this.view = view;
        this.tag = str;
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable drawable) {
    }

    @Override
    public final void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        View view = this.view;
        // A missing tag or a non-String tag under that key makes the cast or equals call fail, so
        // callers must tag the view before loading.
        if (((String) view.getTag(R.id.action_container)).equals(this.tag)) {
            view.setBackground(resource);
        }
    }
}
