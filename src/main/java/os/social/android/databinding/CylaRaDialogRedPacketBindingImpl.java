/*
 * Supplies the concrete binding for the red packet layout. mapBindings fills a three-slot array,
 * with slot 0 the root and slots 1 and 2 the ids in viewIdMap. The private constructor passes
 * closeIv and redPacketView to the base class, clears the root's tag, tags the binding on the root
 * and calls invalidateAll. With nothing to bind, executeBindings just resets the dirty flag that
 * hasPendingBindings reads.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketView;

public class CylaRaDialogRedPacketBindingImpl extends CylaRaDialogRedPacketBinding {
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.redPacketView, 1);
    viewIdMap.put(R.id.closeIv, 2);
  }

    public long dirtyFlags = -1L;

  public CylaRaDialogRedPacketBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
  }

  // bindings holds the views found by mapBindings, indexed as in viewIdMap
  private CylaRaDialogRedPacketBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order is the reverse of the base constructor's parameter order: closeIv is slot 2
    // and redPacketView slot 1, as viewIdMap sets them.
    super(bindingComponent, root
, (ImageView) bindings[2], (CylaRaRedPacketView) bindings[1]      );

    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }


  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
