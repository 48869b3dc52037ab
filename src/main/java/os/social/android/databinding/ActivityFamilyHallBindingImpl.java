/*
 * Builds the binding for its layout. mapBindings locates eight slots from the root, six of them
 * reach the parent's fields, and the constructor finishes with invalidateAll. executeBindings
 * gives createTv a shape background with a resource color whenever dirty bit 0x1 is set. The three
 * methods that use mDirtyFlags read and write it only under the object's lock.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingadapter.ShapeStyler;
import os.social.android.R;

public class ActivityFamilyHallBindingImpl extends ActivityFamilyHallBinding {
  @Nullable
        public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
        // Slots 0 and 1 have no entry; the constructor reads them as the root and createTv.
        sViewsWithIds.put(R.id.statusBar, 2);
        // Ids map into slots 2 to 7, which must stay below the array size of 8 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.backIv, 3);
        sViewsWithIds.put(R.id.titleTv, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

  public ActivityFamilyHallBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // 8 is the highest slot, 7, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private ActivityFamilyHallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example of the ordering: createTv comes from slot 1, found by its tag, while backIv comes
    // from id slot 3.
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[3]
        , (os.social.android.family.view.FamilyHallBanner) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (os.social.widget.refresh.SmartRefreshLayout) bindings[6]
        , (android.view.View) bindings[2]
        );
    // Only createTv and the root carry binding tags, matching the single styled view.
    this.createTv.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Runs after the fields are assigned, so the scheduled bind can style createTv.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this binding uses.
        mDirtyFlags = 0x1L;
    }
    // The rebind is deferred, so createTv is styled only when executeBindings later runs.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work until the next executeBindings clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // With no variables, every id is claimed as set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so this never requests a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing under the lock consumes a pending bind exactly once; a later invalidateAll sets
      // it again.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: the first bind after construction sees 0x1 and resolves Navy001 against createTv's
    // context.
    if ((dirtyFlags & 0x1L) != 0) {
        // apply the layout's shape backgrounds
        ShapeStyler.setShapeBackground(this.createTv, getColorFromResource(this.createTv, R.color.Navy001), 0, 0.0f, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
