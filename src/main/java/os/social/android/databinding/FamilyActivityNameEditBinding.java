package os.social.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the family name edit screen. It has the same field shape as the announcement
 * edit screen, with nameEdt in place of announcementInput.
 */
public abstract class FamilyActivityNameEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText nameEdt;

  @NonNull
  public final TextView inputCountText;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  public FamilyActivityNameEditBinding(DataBindingComponent _bindingComponent, View _root,
      EditText nameEdt, TextView inputCountText, TextView saveTv,
      View dividerView, TextView titleText) {
    // The 0 tells the base class there are no observable fields.
    super((Object) _bindingComponent, _root, 0);
    this.nameEdt = nameEdt;
    this.inputCountText = inputCountText;
    this.saveTv = saveTv;
    this.dividerView = dividerView;
    this.titleText = titleText;
  }
}
