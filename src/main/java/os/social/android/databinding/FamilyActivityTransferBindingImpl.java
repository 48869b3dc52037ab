/*
 * Builds the transfer-screen binding from an inflated layout. The public two-argument constructor
 * has the library fill a 4-slot view array, and the private one takes slot 3 as the list and slot
 * 1 as the status bar, then tags the root and requests a bind. The bind pass does no work beyond
 * resetting the dirty bits, since executeBindings touches no view.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;

public class FamilyActivityTransferBindingImpl extends FamilyActivityTransferBinding {

    /** The data-binding mapper's constructor: the views by their slots in the layout (root 0, ids and binding_N tags). */
    public FamilyActivityTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FamilyActivityTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 3 is the view with id rv and slot 1 is the status bar, per sViewsWithIds. That
        // static table is filled at class load, before any constructor runs, even though it is
        // declared further down.
        this(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.view.View) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusBar, 1);
    sViewsWithIds.put(R.id.appBar, 2);
    sViewsWithIds.put(R.id.rv, 3);
  }

  public long mDirtyFlags;

  public FamilyActivityTransferBindingImpl(DataBindingComponent bindingComponent, View root,
      RecyclerView recyclerView, View statusBar) {
    super(bindingComponent, root, recyclerView, statusBar);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Only resets the flags, so hasPendingBindings turns false after the first bind.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
