package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding exposing only the statusBar view. The 0 passed to super means no fields are
 * observed.
 */
public abstract class ActivityPicturePreviewBinding extends ViewDataBinding {

  @NonNull
  public final View statusBar;

  public ActivityPicturePreviewBinding(DataBindingComponent _bindingComponent, View _root, View statusBar) {
    super((Object) _bindingComponent, _root, 0);
    this.statusBar = statusBar;
  }
}
