/*
 * Holds a view binding for the system-tips layout, exposing no views and leaving the local field
 * count to the subclass.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FamilyChatItemMessageSystemTipsBinding extends ViewDataBinding {
  public FamilyChatItemMessageSystemTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
