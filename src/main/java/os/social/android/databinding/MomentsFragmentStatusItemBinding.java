package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Plain ViewBinding, with no dirty flags, variables or rebinding. getRoot returns the rootLayout
 * passed in.
 */
public final class MomentsFragmentStatusItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView imageView;

  public MomentsFragmentStatusItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShapeableImageView imageView) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
