package os.social.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the new-message row. It declares no view fields.
 */
public abstract class FamilyChatItemMessageNewBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
  }

  public FamilyChatItemMessageNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
