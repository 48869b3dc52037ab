package app.family4;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewBackgroundTargetAlt extends b2.c_2 {
    public final View view;

    public ViewBackgroundTargetAlt(View view) {
        this.view = view;
    }

    @Override
    public final void g(@Nullable Drawable drawable) {
    }

    /**
     * Applies every loaded drawable as the background unconditionally. With no tag check, a late
     * load wins.
     */
    @Override
    public final void i(@NonNull Object resource, @Nullable c2.d_2 transition) {
        Drawable drawable = (Drawable) resource;
        this.view.setBackground(drawable);
    }
}
