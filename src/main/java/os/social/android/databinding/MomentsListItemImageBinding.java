/*
 * Holds the root layout, a content layout and one image view for an image row. It has no inflate
 * or bind of its own, so callers build it through the constructor from views they already found,
 * and getRoot returns the root they passed.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MomentsListItemImageBinding implements ViewBinding {

    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final ConstraintLayout contentLayout;

    @NonNull public final AppCompatImageView imageView;

    public MomentsListItemImageBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView imageView
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
