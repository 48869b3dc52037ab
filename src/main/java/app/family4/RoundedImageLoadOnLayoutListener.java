package app.family4;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import os.social.android.R;

/**
 * Loads the drawable at the view's measured size after layout and sets it as the background. The
 * radius is truncated to int, so 7.8 becomes 7.
 */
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
        // Detaches itself so only the first layout change triggers a load.
        this.view.removeOnLayoutChangeListener(this);
        com.bumptech.glide.i_2 sized = (com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) com.bumptech.glide.b_2.f(this.view).l(this.drawable).C(new r1.i_2(), new r1.s_2((int) this.radius))).p(this.view.getMeasuredWidth(), this.view.getMeasuredHeight());
        sized.J(new b2.c_2() {
            @Override
            public final void g(@Nullable Drawable drawable) {
            }

            @Override
            public final void i(@NonNull Object resource, @Nullable c2.d_2 transition) {
                Drawable drawable = (Drawable) resource;
                View view = RoundedImageLoadOnLayoutListener.this.view;
                // Skips the result when the view's action_container tag has changed since the load
                // began.
                if (((String) view.getTag(R.id.action_container)).equals(RoundedImageLoadOnLayoutListener.this.tag)) {
                    view.setBackground(drawable);
                }
            }
        }, null, sized, e2.d_2.a);
    }
}
