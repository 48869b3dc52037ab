/*
 * Concrete binding for the menu text item that tracks one dirty bit so invalidation and rebind
 * scheduling work, although executing the bindings changes no view.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemCylaRaMenuBindingImpl extends ItemCylaRaMenuBinding  {

  public long mDirtyFlags;

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flag under the lock makes hasPendingBindings report false once this pass has
      // run.
      mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind is called outside the lock, so scheduling the pass never holds this binding's
    // monitor.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  public ItemCylaRaMenuBindingImpl(DataBindingComponent bindingComponent, View root,
      TextView textView) {
    super(bindingComponent, root, textView);
  }

}
