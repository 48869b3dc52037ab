/*
 * Abstract data binding that holds the icon and title views of a wealth-level privilege item,
 * leaving the binding logic to a subclass.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAccountWealthLevelPrivilegeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  public ItemAccountWealthLevelPrivilegeBinding(View _root, ImageView iconView, TextView titleView,
      DataBindingComponent _bindingComponent) {
    // Zero is the count of observed local fields, since this item watches no observable data.
    super((Object) _bindingComponent, _root, 0);
    this.iconView = iconView;
    this.titleView = titleView;
  }

}
