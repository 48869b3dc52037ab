/*
 * Loads the drawable at the view's measured size once the first layout pass has run, shaping it
 * with the supplied RoundedCornersTransformation. The result becomes the view's background only if
 * the view's R.id.action_container tag still matches the tag captured here.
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

public final class RoundedTagImageLoadOnLayoutListener implements View.OnLayoutChangeListener {
    public final Drawable drawable;
    public final String tag;
    /**
     * Any radii or bitmap pool set on this instance are read when Glide runs transform, not when
     * the listener is built.
     */
    public final RoundedCornersTransformation transformation;
    public final View view;

    public RoundedTagImageLoadOnLayoutListener(View view, Drawable drawable, RoundedCornersTransformation roundedCornersTransformation, String str) {
        this.view = view;
        this.drawable = drawable;
        this.transformation = roundedCornersTransformation;
        this.tag = str;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        this.view.removeOnLayoutChangeListener(this);
        // The override sizes become the transformation's outWidth and outHeight, so its center
        // crop follows the view's aspect ratio.
        RequestBuilder<Drawable> sized = Glide.with(this.view).load(this.drawable).transform(this.transformation).override(this.view.getMeasuredWidth(), this.view.getMeasuredHeight());
        sized.into(new CustomTarget<Drawable>() {
            @Override
            public final void onLoadCleared(@Nullable Drawable drawable) {
            }

            @Override
            public final void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                View view = RoundedTagImageLoadOnLayoutListener.this.view;
                // The view must carry a String tag under R.id.action_container when the load
                // completes. A mismatch means the view now shows other content, and the drawable
                // is dropped.
                if (((String) view.getTag(R.id.action_container)).equals(RoundedTagImageLoadOnLayoutListener.this.tag)) {
                    view.setBackground(resource);
                }
            }
        });
    }
}
