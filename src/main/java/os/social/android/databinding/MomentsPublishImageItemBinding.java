/*
 * Wraps the publish image tile. inflate builds the view tree and optionally attaches it, and bind
 * collects the root and its two children by id into final fields.
 */
package os.social.android.databinding;

import os.social.android.R;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class MomentsPublishImageItemBinding implements ViewBinding {

    @NonNull
    public final ImageView ivRemoved;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivImage;

    public MomentsPublishImageItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivImage, @NonNull ImageView ivRemoved) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivRemoved = ivRemoved;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentsPublishImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so parent only supplies layout params; attaching is done by hand
        // below, and a true flag with a null parent simply leaves the view detached.
        View root = inflater.inflate(R.layout.moments_publish_image_item, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static MomentsPublishImageItemBinding bind(@NonNull View root) {
        // The root must be a ConstraintLayout or the cast throws ClassCastException; ivImage and
        // ivRemoved are looked up inside root's subtree.
        return new MomentsPublishImageItemBinding((ConstraintLayout) root, root.findViewById(R.id.ivImage), root.findViewById(R.id.ivRemoved));
    }
}
