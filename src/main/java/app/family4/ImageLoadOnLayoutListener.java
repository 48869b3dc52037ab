/*
 * Defers a Glide load until the view has been laid out, so the request can be sized to the view's
 * measured dimensions. The drawable is center-cropped to that size without disk caching and set as
 * the view's background. It is applied only if the view still carries the same tag under
 * R.id.action_container.
 */
package app.family4;

import android.graphics.drawable.Drawable;
import android.view.View;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import os.social.android.R;

public final class ImageLoadOnLayoutListener implements View.OnLayoutChangeListener {
    public final View view;
    public final Drawable placeholder;
    public final String tag;

    public ImageLoadOnLayoutListener(View view, Drawable drawable, String str) {
        this.view = view;
        this.placeholder = drawable;
        this.tag = str;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing the listener first makes it one-shot; otherwise every later layout change would
        // start another load.
        this.view.removeOnLayoutChangeListener(this);
        RequestBuilder<Drawable> request = Glide.with(this.view).as(Drawable.class).load(this.placeholder);
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.NONE;
        // The measured size is read after layout, so the center crop fills exactly the area the
        // view occupies.
        RequestBuilder<Drawable> sized = request.apply(new RequestOptions().diskCacheStrategy(cacheStrategy)).transform(new CenterCrop()).override(this.view.getMeasuredWidth(), this.view.getMeasuredHeight());
        sized.into(new CustomTarget<Drawable>() {
            @Override
            public final void onLoadCleared(@Nullable Drawable drawable) {
            }

            @Override
            public final void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                View view = ImageLoadOnLayoutListener.this.view;
                // The view must hold a String tag under R.id.action_container when the load
                // finishes. A view that has been given a different tag since the request began
                // keeps its background.
                if (((String) view.getTag(R.id.action_container)).equals(ImageLoadOnLayoutListener.this.tag)) {
                    view.setBackground(resource);
                }
            }
        });
    }
}
