/*
 * Holds the views of a video row: the root and content layouts, a cover image, a play icon, a
 * FrameLayout container and a divider. Like the image row, it is filled only through its
 * constructor, and getRoot returns the root passed there.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MomentsListItemVideoBinding implements ViewBinding {

    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final ConstraintLayout contentLayout;

	@NonNull public final AppCompatImageView coverImage;
	@NonNull public final ImageView playIcon;
	@NonNull public final FrameLayout videoContainer;
	@NonNull public final View divider;

    /**
     * Both layout parameters are ConstraintLayout, so swapping rootLayout and contentLayout still
     * compiles and changes what getRoot returns. divider accepts any View.
     */
    public MomentsListItemVideoBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView coverImage,
            @NonNull ImageView playIcon,
            @NonNull FrameLayout videoContainer,
            @NonNull View divider
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.playIcon = playIcon;
        this.videoContainer = videoContainer;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

}
