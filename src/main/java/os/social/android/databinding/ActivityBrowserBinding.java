/*
 * Holds typed references to the browser screen's views: the app bar, the content frame, the root
 * ConstraintLayout and the status bar view. Each reference is final and is set once from the
 * constructor.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.widget.AppBar;

public abstract class ActivityBrowserBinding extends ViewDataBinding {
  @NonNull
  public final AppBar appBar;

  @NonNull
  public final FrameLayout containerFL;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View statusBar;

  public ActivityBrowserBinding(DataBindingComponent _bindingComponent, View _root,
      AppBar appBar, FrameLayout containerFL, ConstraintLayout rootLayout, View statusBar) {
    // The 0 tells ViewDataBinding that this layout has no observable local fields to track.
    super((Object) _bindingComponent, _root, 0);
    this.appBar = appBar;
    this.containerFL = containerFL;
    this.rootLayout = rootLayout;
    this.statusBar = statusBar;
  }
}
