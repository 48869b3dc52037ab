/*
 * Builds the concrete binding for the new-message layout. The public two-argument constructor
 * delegates with zero local fields, tags the root and marks the binding dirty. Because no views
 * are collected into fields and no data is bound, the dirty flag is the only state, and
 * executeBindings simply resets it.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import os.social.android.R;

public class FamilyChatItemMessageNewBindingImpl extends FamilyChatItemMessageNewBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps R.id.contentTv to slot 1 in a static table that exists alongside the constructors
    // below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentTv, 1);
  }

  public long mDirtyFlags;

  /** The data-binding mapper's constructor (the content text has no field; the delegate finds it by id). */
  public FamilyChatItemMessageNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // No mapBindings walk happens on this path, so the constructor collects no child views.
    this(bindingComponent, root, 0);
    setRootTag(root);
    // The root is tagged first so the binding can be found from its view, and then one rebind is
    // scheduled.
    invalidateAll();
  }

  public FamilyChatItemMessageNewBindingImpl(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Setting the flag under the lock keeps the flag consistent with concurrent calls to
        // hasPendingBindings or executeBindings.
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
    synchronized(this) {
      // Clearing the flag completes the rebind, because this layout binds nothing.
      mDirtyFlags = 0;
    }
  }
}
