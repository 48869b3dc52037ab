/*
 * Glide target that always sets the loaded drawable as the view's background, without the tag
 * check that TaggedBackgroundTarget makes.
 */
package app.family4;

import android.graphics.drawable.Drawable;
import android.view.View;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewBackgroundTargetSecond extends CustomTarget<Drawable> {
    public final View view;

    public ViewBackgroundTargetSecond(View view) {
        this.view = view;
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable drawable) {
    }

    @Override
    public final void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        this.view.setBackground(resource);
    }
}
