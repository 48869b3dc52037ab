package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Row binding with a single TextView, timeView, and no variables.
 */
public abstract class FamilyChatItemMessageTimeBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  @NonNull
  public final TextView timeView;

  static {
    DEFAULT_FLAGS = 0;
  }

  public FamilyChatItemMessageTimeBinding(DataBindingComponent _bindingComponent, View _root,
      TextView timeView) {
    // Zero local fields, so nothing is observed.
    super((Object) _bindingComponent, _root, 0);
    this.timeView = timeView;
  }
}
