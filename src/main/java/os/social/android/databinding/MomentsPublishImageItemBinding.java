package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holder for one publish image item. There is no binding pass, and the views are fixed at
 * construction.
 */
public final class MomentsPublishImageItemBinding implements ViewBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView shapeImage;

    public MomentsPublishImageItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView shapeImage, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.shapeImage = shapeImage;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // rootView is the ConstraintLayout passed first to the constructor.
        return rootView;
    }

}
