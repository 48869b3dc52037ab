package os.social.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the family name edit screen. It has the same field shape as the announcement
 * edit screen, with nameEdit in place of announcementInput.
 */
public abstract class FamilyActivityNameEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView inputCountText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  public FamilyActivityNameEditBinding(DataBindingComponent _bindingComponent, View _root,
      EditText nameEdit, TextView inputCountText, TextView submitText,
      View dividerView, TextView titleText) {
    // The 0 tells the base class there are no observable fields.
    super((Object) _bindingComponent, _root, 0);
    this.nameEdit = nameEdit;
    this.inputCountText = inputCountText;
    this.submitText = submitText;
    this.dividerView = dividerView;
    this.titleText = titleText;
  }
}
