/*
 * Concrete binding for moments_fragment_status. mapBindings fills a five-slot array by the id
 * table, and the private constructor casts slots 0, 4, 2 and 3 into the base fields. It then
 * clears the root's tag, attaches this binding and queues one rebind, and that rebind only resets
 * mDirtyFlags.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;

public class MomentsFragmentStatusBindingImpl extends MomentsFragmentStatusBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Field names differ from these ids. tvMore in slot 2 becomes moreText, and viewMomentsEmpty
    // in slot 3 becomes emptyView.
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.tvMore, 2);
    sViewsWithIds.put(R.id.viewMomentsEmpty, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
  }


    /** Built from an inflated moments_fragment_status view as the data-binding compiler's generated constructor does: the views by their slots (root 0), bound views' tags cleared, one full invalidation. */
    public MomentsFragmentStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids in the table.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MomentsFragmentStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is rootLayout, recyclerView, moreText, emptyView, so the slots are read
        // as 0, 4, 2, 3. The slot 3 view must be a LinearLayout, or the cast throws.
        this(bindingComponent, root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[4], (TextView) bindings[2], (LinearLayout) bindings[3]);
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        // Sets the single dirty bit and requests the initial pass.
        invalidateAll();
    }

  /**
   * For callers that already hold the views. It neither tags the root nor queues a bind.
   */
  public MomentsFragmentStatusBindingImpl(DataBindingComponent bindingComponent, View root,
      ConstraintLayout rootLayout, RecyclerView recyclerView, TextView moreText,
      LinearLayout emptyView) {
    super(bindingComponent, root, rootLayout, recyclerView, moreText, emptyView);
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
    // Any id is accepted and nothing is stored, because there are no variables.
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
