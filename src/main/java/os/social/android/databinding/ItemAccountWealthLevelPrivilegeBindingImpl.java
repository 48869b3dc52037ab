/*
 * Concrete binding for the wealth-level privilege item with nothing to bind. It keeps a one-bit
 * dirty flag so the rebind cycle still runs, but executing the bindings only clears that flag.
 * Variables and observed-field changes are accepted and ignored.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class ItemAccountWealthLevelPrivilegeBindingImpl extends ItemAccountWealthLevelPrivilegeBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags;
  static {
    // Maps each listed view id to its slot number in the bindings array, counting from 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bgIv, 1);
    sViewsWithIds.put(R.id.iconIv, 2);
    sViewsWithIds.put(R.id.titleTv, 3);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Zero means no invalidation has happened since the last executeBindings, so nothing is
      // waiting.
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
    // The flag is set before requestRebind so the scheduled pass sees pending work, and the lock
    // makes the write visible to executeBindings, which reads under the same lock.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  public ItemAccountWealthLevelPrivilegeBindingImpl(View root, ImageView iconView, TextView titleView,
      DataBindingComponent bindingComponent) {
    super(root, iconView, titleView, bindingComponent);
  }

}
