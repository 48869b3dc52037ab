/*
 * Base binding for the moments_detail layout that holds only its root ConstraintLayout as
 * rootLayout. The zero passed to ViewDataBinding means no fields are observed, and the subclass
 * supplies the view lookup and dirty tracking.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MomentsDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public MomentsDetailBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout) {
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
