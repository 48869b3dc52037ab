/*
 * Abstract data binding base for the family apply setting screen, holding two ConstraintLayout
 * rows with their ImageViews (review and auto) plus a status bar view. The subclass supplies all
 * five views; the 0 passed up means no observable fields are tracked.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FamilyActivityApplySettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout autoCl;

  @NonNull
  public final ImageView autoIv;

  @NonNull
  public final ConstraintLayout reviewCl;

  @NonNull
  public final ImageView reviewIv;

  @NonNull
  public final View statusBarView;

  public FamilyActivityApplySettingBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout autoCl, ImageView autoIv,
      ConstraintLayout reviewCl, ImageView reviewIv, View statusBarView) {
    super((Object) _bindingComponent, _root, 0);
    this.autoCl = autoCl;
    this.autoIv = autoIv;
    this.reviewCl = reviewCl;
    this.reviewIv = reviewIv;
    this.statusBarView = statusBarView;
  }
}
