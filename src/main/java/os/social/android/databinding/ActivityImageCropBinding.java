package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.widget.AppBar;
import com.canhub.cropper.CropImageView;

/**
 * Holds the status bar, app bar and crop view of the crop screen.
 */
public abstract class ActivityImageCropBinding extends ViewDataBinding {
  @NonNull
  public final AppBar appBar;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final View statusBar;

  /**
   * The order must match the subclass's super call.
   */
  public ActivityImageCropBinding(DataBindingComponent _bindingComponent, View _root,
      AppBar appBar, CropImageView cropImageView, View statusBar) {
    super((Object) _bindingComponent, _root, 0);
    this.appBar = appBar;
    this.cropImageView = cropImageView;
    this.statusBar = statusBar;
  }
}
