package app.family4;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewBackgroundTarget extends b2.c_2 {
    public final View view;

    public ViewBackgroundTarget(View view) {
        this.view = view;
    }

    @Override
    public final void g(@Nullable Drawable drawable) {
    }

    /**
     * Sets the loaded drawable as the background with no tag check, so a late result replaces the
     * current background.
     */
    @Override
    public final void i(@NonNull Object resource, @Nullable c2.d_2 transition) {
        Drawable drawable = (Drawable) resource;
        this.view.setBackground(drawable);
    }
}
