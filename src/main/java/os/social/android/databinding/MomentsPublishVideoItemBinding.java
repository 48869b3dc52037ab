package os.social.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holder for one publish video item: a thumbnail, play and select icons, and a frame container.
 */
public final class MomentsPublishVideoItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ImageView selectIcon;

    @NonNull
    public final ShapeableImageView thumbnailImage;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The argument order differs from the field order. Callers pass the root, thumbnail, play
     * icon, select icon, then the container.
     */
    public MomentsPublishVideoItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView thumbnailImage, @NonNull ImageView playIcon,
            @NonNull ImageView selectIcon, @NonNull FrameLayout frameContainer) {
        this.rootView = rootView;
        this.thumbnailImage = thumbnailImage;
        this.playIcon = playIcon;
        this.selectIcon = selectIcon;
        this.frameContainer = frameContainer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
