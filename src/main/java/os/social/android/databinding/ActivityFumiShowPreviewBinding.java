/*
 * Holds three plain Views of one layout (control bar, status bar and video mask) in final public
 * fields that a subclass's super call sets.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFumiShowPreviewBinding extends ViewDataBinding {
  @NonNull
  public final View controlBarView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final View videoMaskView;

  public ActivityFumiShowPreviewBinding(DataBindingComponent _bindingComponent, View _root,
      View controlBarView, View statusBar, View videoMaskView) {
    // A local field count of zero; the fields below are then assigned in parameter order.
    super((Object) _bindingComponent, _root, 0);
    this.controlBarView = controlBarView;
    this.statusBar = statusBar;
    this.videoMaskView = videoMaskView;
  }
}
