/*
 * Defers a plain Glide load, with no transformation, until the view has been laid out, and
 * requests it at the view's measured size. The drawable is applied as the background only if the
 * R.id.action_container tag still matches.
 */
package app.family4;

import android.graphics.drawable.Drawable;
import android.view.View;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import os.social.android.R;

public final class TaggedImageLoadOnLayoutListener implements View.OnLayoutChangeListener {
    public final Drawable drawable;
    public final String tag;
    public final View view;

    public TaggedImageLoadOnLayoutListener(View view, Drawable drawable, String str) {
        this.view = view;
        this.drawable = drawable;
        this.tag = str;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself before loading limits it to one request per registration.
        this.view.removeOnLayoutChangeListener(this);
        RequestBuilder<Drawable> sized = Glide.with(this.view).load(this.drawable).override(this.view.getMeasuredWidth(), this.view.getMeasuredHeight());
        sized.into(new CustomTarget<Drawable>() {
            @Override
            public final void onLoadCleared(@Nullable Drawable drawable) {
            }

            @Override
            public final void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                View view = TaggedImageLoadOnLayoutListener.this.view;
                // The guard drops results meant for a view that has since been retagged; a String
                // tag must exist under that key.
                if (((String) view.getTag(R.id.action_container)).equals(TaggedImageLoadOnLayoutListener.this.tag)) {
                    view.setBackground(resource);
                }
            }
        });
    }
}
