/*
 * Concrete binding for moments_detail, with no variables and no observed fields. The two-argument
 * constructor maps the root into a two-slot array and hands slot 0 to the base class as
 * rootLayout. It then clears the root's tag, attaches this binding to the root and queues one
 * rebind. That rebind only clears mDirtyFlags, because no view is bound to data.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class MomentsDetailBindingImpl extends MomentsDetailBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.recyclerView, 1);
  }


    /** Built from an inflated moments_detail view as the data-binding compiler's generated constructor does: the views by their slots (root 0), bound views' tags cleared, one full invalidation. */
    public MomentsDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Routed through BindingAccess with two slots, of which slot 0 is the root view itself.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private MomentsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 must be a ConstraintLayout, or this cast throws ClassCastException.
        this(bindingComponent, root, (ConstraintLayout) bindings[0]);
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }

  /**
   * This public constructor neither tags the root nor invalidates. mDirtyFlags therefore stays at
   * its default of zero, and hasPendingBindings reports false until invalidateAll is called.
   */
  public MomentsDetailBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout) {
    super(bindingComponent, root, rootLayout);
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
    // Returns true for every id while storing nothing, since the layout declares no variables.
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  public  long mDirtyFlags;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
