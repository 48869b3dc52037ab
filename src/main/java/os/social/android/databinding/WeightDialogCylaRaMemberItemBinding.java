package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds a member row's avatar, role image and root layout as given.
 */
public abstract class WeightDialogCylaRaMemberItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ShapeableImageView roleImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * avatarImage and roleImage share a type, so swapping them compiles silently; the Impl passes
   * them by position.
   */
  public WeightDialogCylaRaMemberItemBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeableImageView avatarImage, ShapeableImageView roleImage,
      ConstraintLayout rootLayout) {
    // Zero local fields: no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.avatarImage = avatarImage;
    this.roleImage = roleImage;
    this.rootLayout = rootLayout;
  }
}
