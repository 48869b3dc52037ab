/*
 * Wraps the publish video tile. bind looks up the thumbnail, play icon, remove icon and player
 * container by id under a ConstraintLayout root, and inflate builds the tree unattached before
 * calling bind. Every field is set once, in the constructor.
 */
package os.social.android.databinding;

import os.social.android.R;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class MomentsPublishVideoItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ImageView ivRemoved;

    @NonNull
    public final ShapeableImageView ivImage;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The argument order differs from the field order: image, play icon, remove icon, then the
     * container; bind passes them in this order.
     */
    public MomentsPublishVideoItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivImage, @NonNull ImageView playIcon,
            @NonNull ImageView ivRemoved, @NonNull FrameLayout frameContainer) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.playIcon = playIcon;
        this.ivRemoved = ivRemoved;
        this.frameContainer = frameContainer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentsPublishVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent takes effect only with a non-null parent, and addView places the tile as
        // the parent's last child.
        View root = inflater.inflate(R.layout.moments_publish_video_item, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static MomentsPublishVideoItemBinding bind(@NonNull View root) {
        // ivPlay feeds playIcon and playerContainer feeds frameContainer; the root cast throws
        // ClassCastException for any other root type.
        return new MomentsPublishVideoItemBinding((ConstraintLayout) root, root.findViewById(R.id.ivImage), root.findViewById(R.id.ivPlay),
                root.findViewById(R.id.ivRemoved), root.findViewById(R.id.playerContainer));
    }
}
