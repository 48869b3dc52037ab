package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.widget.AppBar;
import os.social.android.widget.crop.CropImageView;

/**
 * Holds the app bar, crop view and footer of the crop screen.
 */
public abstract class ActivityImageCropBinding extends ViewDataBinding {
  @NonNull
  public final AppBar appBar;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final View footerView;

  /**
   * The order must match the subclass's super call. footerView is typed View and accepts any view.
   */
  public ActivityImageCropBinding(DataBindingComponent _bindingComponent, View _root,
      AppBar appBar, CropImageView cropImageView, View footerView) {
    super((Object) _bindingComponent, _root, 0);
    this.appBar = appBar;
    this.cropImageView = cropImageView;
    this.footerView = footerView;
  }
}
