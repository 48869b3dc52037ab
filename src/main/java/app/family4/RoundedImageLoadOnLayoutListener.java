/*
 * Waits for the view's first layout, then loads the drawable through Glide at the view's measured
 * size. The image is center-cropped and then given uniform rounded corners. It is set as the
 * background only if the view's R.id.action_container tag still equals the tag captured at
 * construction.
 */
package app.family4;

import android.graphics.drawable.Drawable;
import android.view.View;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import os.social.android.R;

public final class RoundedImageLoadOnLayoutListener implements View.OnLayoutChangeListener {
    public final Drawable drawable;
    public final float radius;
    public final String tag;
    public final View view;

    public RoundedImageLoadOnLayoutListener(View view, Drawable drawable, float f, String str) {
        this.view = view;
        this.drawable = drawable;
        this.radius = f;
        this.tag = str;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself keeps this a single load; otherwise each later relayout would issue a
        // new request.
        this.view.removeOnLayoutChangeListener(this);
        // The order matters: cropping first means the corners are rounded on the final-size image.
        // The float radius is truncated to an int, so 12.7 becomes 12.
        RequestBuilder<Drawable> sized = Glide.with(this.view).load(this.drawable).transform(new CenterCrop(), new RoundedCorners((int) this.radius)).override(this.view.getMeasuredWidth(), this.view.getMeasuredHeight());
        sized.into(new CustomTarget<Drawable>() {
            @Override
            public final void onLoadCleared(@Nullable Drawable drawable) {
            }

            @Override
            public final void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                View view = RoundedImageLoadOnLayoutListener.this.view;
                // A String tag must be present under R.id.action_container. If the view was
                // retagged while loading, the result is discarded.
                if (((String) view.getTag(R.id.action_container)).equals(RoundedImageLoadOnLayoutListener.this.tag)) {
                    view.setBackground(resource);
                }
            }
        });
    }
}
