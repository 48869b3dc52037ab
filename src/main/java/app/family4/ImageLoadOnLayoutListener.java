package app.family4;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import os.social.android.R;

/**
 * Starts an image load into the view's background once the view has been laid out, because the
 * request is sized from the measured width and height.
 */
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
        // Removed first so later layout passes do not start the load again.
        this.view.removeOnLayoutChangeListener(this);
        com.bumptech.glide.i_2 request = com.bumptech.glide.b_2.f(this.view).b(Drawable.class).K(this.placeholder);
        k1.g_2 cacheStrategy = k1.g_2.b;
        com.bumptech.glide.i_2 sized = (com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) request.b((a2.f_2) new a2.f_2().h(cacheStrategy)).A(new r1.i_2(), true)).p(this.view.getMeasuredWidth(), this.view.getMeasuredHeight());
        sized.J(new b2.c_2() {
            @Override
            public final void g(@Nullable Drawable drawable) {
            }

            @Override
            public final void i(@NonNull Object resource, @Nullable c2.d_2 transition) {
                Drawable drawable = (Drawable) resource;
                View view = ImageLoadOnLayoutListener.this.view;
                // The result is applied only if the view's action_container tag still equals the
                // tag captured here, so a view rebound in the meantime keeps its newer background.
                if (((String) view.getTag(R.id.action_container)).equals(ImageLoadOnLayoutListener.this.tag)) {
                    view.setBackground(drawable);
                }
            }
        }, null, sized, e2.d_2.a);
    }
}
