package app.family4;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewBackgroundTargetSecond extends b2.c_2 {
    public final View view;

    public ViewBackgroundTargetSecond(View view) {
        this.view = view;
    }

    @Override
    public final void g(@Nullable Drawable drawable) {
    }

    /**
     * Sets every delivered drawable as the background with no tag comparison, so the latest
     * delivery decides.
     */
    @Override
    public final void i(@NonNull Object resource, @Nullable c2.d_2 transition) {
        Drawable drawable = (Drawable) resource;
        this.view.setBackground(drawable);
    }
}
