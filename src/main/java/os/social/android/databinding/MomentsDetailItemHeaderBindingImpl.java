/*
 * Concrete binding for moments_detail_item_header. A three-slot array from mapBindings supplies
 * the root, viewLine and tvTitle to the base class. The constructor clears the root's tag,
 * attaches this binding and queues one rebind, and that rebind only resets mDirtyFlags.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class MomentsDetailItemHeaderBindingImpl extends MomentsDetailItemHeaderBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // viewLine takes slot 1 and tvTitle slot 2. The private constructor therefore reads them as 2
    // then 1, to match the base parameter order (tvTitle, viewLine).
    sViewsWithIds.put(R.id.viewLine, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
  }


    /** Built from an inflated moments_detail_item_header view as the data-binding compiler's generated constructor does: the views by their slots (root 0), bound views' tags cleared, one full invalidation. */
    public MomentsDetailItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two ids above.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MomentsDetailItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[2], (View) bindings[1]);
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        // Sets bit 0x1 and requests a rebind, so a pass is pending right after construction.
        invalidateAll();
    }

  /**
   * For callers that already hold the views. It neither tags the root nor queues a bind.
   */
  public MomentsDetailItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      ConstraintLayout rootLayout, TextView tvTitle, View viewLine) {
    super(bindingComponent, root, rootLayout, tvTitle, viewLine);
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
    // Returns true for every id and stores nothing, since no variables exist.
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
