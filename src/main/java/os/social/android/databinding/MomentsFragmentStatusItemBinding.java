/*
 * View binding for moments_fragment_status_item without the data-binding runtime. inflate builds
 * the view tree, bind looks up the image view by id, and getRoot returns the root
 * ConstraintLayout.
 */
package os.social.android.databinding;

import os.social.android.R;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class MomentsFragmentStatusItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView ivImage;

  public MomentsFragmentStatusItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShapeableImageView ivImage) {
    this.rootLayout = rootLayout;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

    @NonNull
    public static MomentsFragmentStatusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the view only when asked and a parent exists. With
        // attachToParent true and a null parent, it returns an unattached binding.
        View root = inflater.inflate(R.layout.moments_fragment_status_item, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static MomentsFragmentStatusItemBinding bind(@NonNull View root) {
        // The root must be a ConstraintLayout, or the cast throws. findViewById searches the
        // root's tree for ivImage, and the result is stored as returned.
        return new MomentsFragmentStatusItemBinding((ConstraintLayout) root, root.findViewById(R.id.ivImage));
    }
}
