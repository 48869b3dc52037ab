/*
 * Declares the four views of a browser dialog: a close image, a content frame, a loading animation
 * view and an outer frame. The constructor sets each once and tells ViewDataBinding that no fields
 * are observed; a generated subclass locates the views and drives rebinds.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.widget.lottie.BrowserLottieView;

public abstract class DialogBrowserBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIV;

  @NonNull
  public final FrameLayout containerFL;

  @NonNull
  public final BrowserLottieView loadingLAV;

  /**
   * Taken from slot 0 of the mapped views, which has no entry in the subclass's id table.
   */
  @NonNull
  public final FrameLayout rootContainer;

  /**
   * Zero, matching the field count given to the superclass.
   */
  public static final int localFieldCount = 0;

  /**
   * containerFL and rootContainer are both FrameLayout, so swapping them compiles but binds
   * each to the other's frame.
   */
  public DialogBrowserBinding(DataBindingComponent component, View view, AppCompatImageView closeIV, FrameLayout containerFL, BrowserLottieView loadingLAV, FrameLayout rootContainer) {
    super((Object) component, view, 0);
    this.closeIV = closeIV;
    this.containerFL = containerFL;
    this.loadingLAV = loadingLAV;
    this.rootContainer = rootContainer;
  }
}
