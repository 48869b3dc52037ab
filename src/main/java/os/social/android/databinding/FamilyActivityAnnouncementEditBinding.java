/*
 * Abstract data binding base for the family announcement edit screen, holding the edit box, the
 * input counter, the save button, a divider and the title as public final fields. Subclasses pass
 * all five views to this constructor; the 0 tells ViewDataBinding that no observable fields are
 * tracked.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FamilyActivityAnnouncementEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText announcementEdt;

  @NonNull
  public final TextView inputCountText;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  public FamilyActivityAnnouncementEditBinding(DataBindingComponent _bindingComponent, View _root,
      EditText announcementEdt, TextView inputCountText,
      TextView saveTv, View dividerView, TextView titleText) {
    super((Object) _bindingComponent, _root, 0);
    this.announcementEdt = announcementEdt;
    this.inputCountText = inputCountText;
    this.saveTv = saveTv;
    this.dividerView = dividerView;
    this.titleText = titleText;
  }
}
