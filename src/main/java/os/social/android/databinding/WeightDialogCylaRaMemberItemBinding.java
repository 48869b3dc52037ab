/*
 * Abstract data binding for a member item, holding the root ConstraintLayout and two
 * ShapeableImageViews, ivAvatar and ivRole. The concrete subclass supplies all three views through
 * the constructor.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class WeightDialogCylaRaMemberItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivRole;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * ivAvatar and ivRole share a type, so swapping them compiles silently; the Impl passes
   * them by position.
   */
  public WeightDialogCylaRaMemberItemBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeableImageView avatarImage, ShapeableImageView roleImage,
      ConstraintLayout rootLayout) {
    // Zero observable local fields, so ViewDataBinding watches nothing for this layout.
    super(_bindingComponent, _root, 0);
    this.ivAvatar = avatarImage;
    this.ivRole = roleImage;
    this.rootLayout = rootLayout;
  }
}
