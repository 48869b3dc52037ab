/*
 * Concrete login account row binding. The public constructor maps the layout's views into a
 * five-slot array, and the private one unpacks it, keeps the root ConstraintLayout, tags the root
 * and invalidates. The pass that follows paints the root with a shape background built from two
 * color resources. Dirty state is a single bit that invalidateAll sets and executeBindings clears.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class ItemLoginAccountRecordBindingImpl extends ItemLoginAccountRecordBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // avatarIV takes slot 1, accountTV 2, ivFlag 3 and idTV 4, and slot 0 holds the root layout.
    sViewsWithIds.put(R.id.avatarIV, 1);
    sViewsWithIds.put(R.id.accountTV, 2);
    sViewsWithIds.put(R.id.ivFlag, 3);
    sViewsWithIds.put(R.id.idTV, 4);
  }
  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * The root comes first and the component second here, the reverse of the private constructor's
   * order.
   */
  public ItemLoginAccountRecordBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // Receives the views found in the inflated layout, indexed as in sViewsWithIds
  private ItemLoginAccountRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order, so bindings[2] (accountTV) goes first and bindings[1]
    // (avatarIV) second.
    super(bindingComponent, root, (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[4],
        (ImageView) bindings[3]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // invalidateAll sets the dirty bit and schedules the first pass, so the background appears
    // without any variable being set.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {

        // Both colors are resolved through the root view on each pass rather than being cached.
        ShapeStyler.setShapeBackground(this.mboundView0,
            getColorFromResource(this.mboundView0, R.color.Gray150),
            getColorFromResource(this.mboundView0, R.color.Gray250),
            0.5f, 12.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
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
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
