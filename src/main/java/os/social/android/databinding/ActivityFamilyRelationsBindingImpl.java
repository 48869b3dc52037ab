/*
 * Builds the binding for its layout. mapBindings fills five slots and three views reach the
 * parent. Nothing is styled, so executeBindings only clears the dirty flags. The flag protocol
 * matches the other bindings: invalidateAll sets 0x1 and schedules a rebind, and
 * hasPendingBindings reports it until the bind runs.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import os.social.android.R;

public class ActivityFamilyRelationsBindingImpl extends ActivityFamilyRelationsBinding {
  @Nullable
        public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
        // Every slot except 0, the root, comes from an id, so no child view carries a binding tag.
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.stlRelations, 3);
        sViewsWithIds.put(R.id.vpRelations, 4);
    }

  public ActivityFamilyRelationsBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // 5 is the highest slot, 4, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ActivityFamilyRelationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's order: root, statusBar from slot 1, the component, then the
    // pager from slot 4 before the tabs from slot 3.
    super(root
        , (android.view.View) bindings[1]
        , bindingComponent
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        , (os.social.tablayout.OSSlidingTabLayout) bindings[3]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Without this call hasPendingBindings would already be true from the field's all-ones initial
    // value. Calling it resets the flags to 0x1 and schedules the one bind that clears them.
    invalidateAll();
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
            // True until the scheduled executeBindings zeroes the flags.
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // No layout variables exist; every id is reported as set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no rebind is ever requested from here.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // There are no bindings to apply. Zeroing the flags is enough for hasPendingBindings to
      // return false afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
